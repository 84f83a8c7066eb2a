/*
 * Carries one page of extension task records: four paging counters plus a list of ListBean rows,
 * each describing one enrollment's evaluation, promotion and settlement data. The counters and the
 * list are stored independently, so nothing checks that the list size matches pageSize or that
 * totalPage fits totalCount. ListBean is a static nested class, so its rows can be created without
 * an outer instance.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class TaskExtensionListBean {

    /**
     * The paging counters are stored exactly as given. For example, setting totalCount to 45 with
     * pageSize 10 leaves totalPage at its last set value, or 0, rather than 5, because this class
     * derives nothing.
     */
    private int totalCount;
    private int pageSize;
    private int totalPage;
    private int currPage;
    /**
     * The list is null until setList is called. getList returns the stored reference itself, so
     * adding to or removing from the returned list changes this object's contents.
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
     * Holds one row of the page. Its fields are set and read one by one with no cross-checks, for
     * example between evalStatus and evalScore.
     */
    public static class ListBean {

        private String evalContent;
        private String evalLabel;
        private String evalScore;
        private String evalStatus;
        private String evalTime;
        private String regId;
        private String enrollId;
        private String productId;
        private String busiUserId;
        private String ordiUserId;
        /**
         * productType, settleStatus, remark and sqSettleTime are typed Object, so they can hold a
         * value of any type. A reader must test with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object productType;
        private String promoteName;
        /**
         * promoteWay, ifProvideTrain and settleAccountsWay are ints that read 0 until set, with no
         * range enforced.
         */
        private int promoteWay;
        private int ifProvideTrain;
        private int settleAccountsWay;
        private Object settleStatus;
        /**
         * sqSettleMoney is a String here, while listOrdiSettleBean.ListBean keeps a field of the
         * same name as a double, so values moved between them need parsing or formatting.
         */
        private String sqSettleMoney;
        private Object remark;
        private Object sqSettleTime;
        private String enrollTime;

        /**
         * setSettleStatus is overloaded: this version takes any Object, and a String overload
         * appears further down. A String argument, or a bare null, selects the String version
         * because it is more specific, but both store into the same Object field.
         */
        public void setSettleStatus(Object settleStatus) {
            this.settleStatus = settleStatus;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public void setEvalContent(String evalContent) {
            this.evalContent = evalContent;
        }

        public String getEvalLabel() {
            return evalLabel;
        }

        public void setEvalLabel(String evalLabel) {
            this.evalLabel = evalLabel;
        }

        public String getEvalScore() {
            return evalScore;
        }

        public void setEvalScore(String evalScore) {
            this.evalScore = evalScore;
        }

        public String getEvalStatus() {
            return evalStatus;
        }

        public void setEvalStatus(String evalStatus) {
            this.evalStatus = evalStatus;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public void setEvalTime(String evalTime) {
            this.evalTime = evalTime;
        }

        public String getRegId() {
            return regId;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public String getEnrollId() {
            return enrollId;
        }

        public void setEnrollId(String enrollId) {
            this.enrollId = enrollId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBusiUserId() {
            return busiUserId;
        }

        public void setBusiUserId(String busiUserId) {
            this.busiUserId = busiUserId;
        }

        public String getOrdiUserId() {
            return ordiUserId;
        }

        public void setOrdiUserId(String ordiUserId) {
            this.ordiUserId = ordiUserId;
        }

        public Object getProductType() {
            return productType;
        }

        public void setProductType(Object productType) {
            this.productType = productType;
        }

        public String getPromoteName() {
            return promoteName;
        }

        public void setPromoteName(String promoteName) {
            this.promoteName = promoteName;
        }

        public int getPromoteWay() {
            return promoteWay;
        }

        public void setPromoteWay(int promoteWay) {
            this.promoteWay = promoteWay;
        }

        public int getIfProvideTrain() {
            return ifProvideTrain;
        }

        public void setIfProvideTrain(int ifProvideTrain) {
            this.ifProvideTrain = ifProvideTrain;
        }

        public int getSettleAccountsWay() {
            return settleAccountsWay;
        }

        public void setSettleAccountsWay(int settleAccountsWay) {
            this.settleAccountsWay = settleAccountsWay;
        }

        public Object getSettleStatus() {
            return settleStatus;
        }

        /**
         * Stores the String in the Object-typed field, so getSettleStatus returns it as Object and
         * callers must cast back to String.
         */
        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public String getSqSettleMoney() {
            return sqSettleMoney;
        }

        public void setSqSettleMoney(String sqSettleMoney) {
            this.sqSettleMoney = sqSettleMoney;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getSqSettleTime() {
            return sqSettleTime;
        }

        public void setSqSettleTime(Object sqSettleTime) {
            this.sqSettleTime = sqSettleTime;
        }

        public String getEnrollTime() {
            return enrollTime;
        }

        public void setEnrollTime(String enrollTime) {
            this.enrollTime = enrollTime;
        }
    }
}
