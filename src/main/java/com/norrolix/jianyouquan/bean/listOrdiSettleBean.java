/*
 * Carries one page of settlement rows: paging counters plus a list of ListBean entries, each
 * holding one settlement's identifiers, promotion name, status, amount, remark and time. Unlike
 * the other row classes, the amount here is a double and the status an int, while the identifiers
 * and promotion name are typed Object and accept any value. The counters and the list are stored
 * independently and never cross-checked.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class listOrdiSettleBean {

    /**
     * Counters are kept as given, so totalPage is not derived from totalCount and pageSize. With
     * 45 and 10, it stays at whatever was set.
     */
    private int totalCount;
    private int pageSize;
    private int totalPage;
    private int currPage;
    /**
     * The list is null until set, and getList returns the stored reference, so changes made
     * through it show in this object.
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

    public static class ListBean {

        /**
         * The identifiers are typed Object. Compare them with equals rather than ==, and note that
         * String.valueOf on an unset one yields "null".
         */
        private Object settleId;
        private Object enrollId;
        private Object productId;
        private Object promoteName;
        /**
         * settleStatus is an int that reads 0 until set, so an unset status looks the same as
         * status 0.
         */
        private int settleStatus;
        /**
         * sqSettleMoney is a double, so adding row amounts carries binary rounding: 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double sqSettleMoney;
        /**
         * remark and sqSettleTime are Strings here, while TaskExtensionListBean.ListBean types
         * fields of the same names as Object.
         */
        private String remark;
        private String sqSettleTime;
        private Object regId;
        private Object ordiUserId;

        public Object getSettleId() {
            return settleId;
        }

        public void setSettleId(Object settleId) {
            this.settleId = settleId;
        }

        public Object getEnrollId() {
            return enrollId;
        }

        public void setEnrollId(Object enrollId) {
            this.enrollId = enrollId;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getPromoteName() {
            return promoteName;
        }

        public void setPromoteName(Object promoteName) {
            this.promoteName = promoteName;
        }

        public int getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        public double getSqSettleMoney() {
            return sqSettleMoney;
        }

        public void setSqSettleMoney(double sqSettleMoney) {
            this.sqSettleMoney = sqSettleMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSqSettleTime() {
            return sqSettleTime;
        }

        public void setSqSettleTime(String sqSettleTime) {
            this.sqSettleTime = sqSettleTime;
        }

        public Object getRegId() {
            return regId;
        }

        public void setRegId(Object regId) {
            this.regId = regId;
        }

        public Object getOrdiUserId() {
            return ordiUserId;
        }

        public void setOrdiUserId(Object ordiUserId) {
            this.ordiUserId = ordiUserId;
        }
    }
}
