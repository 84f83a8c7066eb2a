/*
 * A parameter group: an id and a name, plus a nested list of child parameters, each with its own
 * id, name and description.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ShortPeroidListBean {

    private int paramId;
    private String paramName;
    /**
     * Null until filled or set; setSun replaces the whole list rather than adding to it.
     */
    private List<SunBean> sun;

    public int getParamId() {
        return paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public List<SunBean> getSun() {
        return sun;
    }

    public void setSun(List<SunBean> sun) {
        this.sun = sun;
    }

    /**
     * Child entry; only its name can be changed after loading, while its id and description stay
     * read-only.
     */
    public static class SunBean {
        private String paramDesc;
        private int paramId;
        private String paramName;

        public String getParamDesc() {
            return paramDesc;
        }

        public int getParamId() {
            return paramId;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }
    }
}
