/*
 * Carries one page of money records: paging counters plus a list of ListBean rows. Each row is a
 * set of String values for one record's identifiers, type, amount, source name and creation time.
 * Because every row value is a String, amounts such as consMoney are neither parsed nor summed
 * here. The counters are stored as given and never checked against the list size.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class UserMoneyDesListBean {

    /**
     * currPage and the other counters default to 0, so an unset page number cannot be told apart
     * from a page explicitly set to 0.
     */
    private int totalCount;
    private int pageSize;
    private int totalPage;
    private int currPage;
    /**
     * The list is null until setList is called, and getList hands back that same reference rather
     * than a copy.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds one money record row. Its accessors store and return the Strings unchanged, so a null
     * set on any field comes back as null.
     */
    public static class ListBean {

        private String consId;
        private String ordiUserId;
        private String publicId;
        /**
         * consTypeIdent and consType are separate Strings, and nothing keeps them in agreement
         * when only one is set.
         */
        private String consTypeIdent;
        private String consType;
        private String identifiers;
        /**
         * consMoney is text, so sorting rows by it with String order is not numeric: "100.00"
         * sorts before "99" because '1' precedes '9'.
         */
        private String consMoney;
        private String tableName;
        private String creaTime;

        public String getConsId() {
            return consId;
        }

        public void setConsId(String consId) {
            this.consId = consId;
        }

        public String getOrdiUserId() {
            return ordiUserId;
        }

        public void setOrdiUserId(String ordiUserId) {
            this.ordiUserId = ordiUserId;
        }

        public String getPublicId() {
            return publicId;
        }

        public void setPublicId(String publicId) {
            this.publicId = publicId;
        }

        public String getConsTypeIdent() {
            return consTypeIdent;
        }

        public void setConsTypeIdent(String consTypeIdent) {
            this.consTypeIdent = consTypeIdent;
        }

        public String getConsType() {
            return consType;
        }

        public void setConsType(String consType) {
            this.consType = consType;
        }

        public String getIdentifiers() {
            return identifiers;
        }

        public void setIdentifiers(String identifiers) {
            this.identifiers = identifiers;
        }

        public String getConsMoney() {
            return consMoney;
        }

        public void setConsMoney(String consMoney) {
            this.consMoney = consMoney;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getCreaTime() {
            return creaTime;
        }

        public void setCreaTime(String creaTime) {
            this.creaTime = creaTime;
        }
    }
}
