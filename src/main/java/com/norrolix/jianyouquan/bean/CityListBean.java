/*
 * Wraps a list of cities. Each MsgBean holds an int id, a first string, a short name and
 * coordinate strings. Only first and shortname have setters, so those two fields alone can be
 * changed after filling.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class CityListBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private int id;
        private String first;
        private String shortname;
        /**
         * Latitude and longitude are strings and must be parsed before use as numbers.
         */
        private String lat;
        private String lng;

        public int getId() {
            return id;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
