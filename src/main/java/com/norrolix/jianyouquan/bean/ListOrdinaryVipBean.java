/*
 * Pairs one user's role and two time strings with a list of offers, each a VipTypeBean holding an
 * id, a month count, a name, content, a price, a unit and discount values. Only getters and
 * setters exist, so nothing checks the end time against the open time or relates discountMoney to
 * vipMoney. The list is stored by the setter and returned as the same object.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ListOrdinaryVipBean {

    private String userId;
    private int ordinaryRole;
    /**
     * Both times are raw strings with no enforced format, so comparing them needs parsing by the
     * caller.
     */
    private String ordinaryOpenVipTime;
    private String ordinaryEndVipTime;
    /**
     * Null until setVipType is called; an empty list and a null list are different states here.
     */
    private List<VipTypeBean> vipType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrdinaryRole() {
        return ordinaryRole;
    }

    public void setOrdinaryRole(int ordinaryRole) {
        this.ordinaryRole = ordinaryRole;
    }

    public String getOrdinaryOpenVipTime() {
        return ordinaryOpenVipTime;
    }

    public void setOrdinaryOpenVipTime(String ordinaryOpenVipTime) {
        this.ordinaryOpenVipTime = ordinaryOpenVipTime;
    }

    public String getOrdinaryEndVipTime() {
        return ordinaryEndVipTime;
    }

    public void setOrdinaryEndVipTime(String ordinaryEndVipTime) {
        this.ordinaryEndVipTime = ordinaryEndVipTime;
    }

    public List<VipTypeBean> getVipType() {
        return vipType;
    }

    public void setVipType(List<VipTypeBean> vipType) {
        this.vipType = vipType;
    }

    public static class VipTypeBean {

        private String vipId;
        /**
         * Whole months as an int, 0 if never set.
         */
        private int vipMonths;
        private String vipName;
        private String vipContent;
        /**
         * vipMoney and discountMoney are ints while discount is a String, so no discounted price
         * is computed here and callers combine them themselves.
         */
        private int vipMoney;
        private String vipUnit;
        private String discount;
        private int discountMoney;

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        public int getVipMonths() {
            return vipMonths;
        }

        public void setVipMonths(int vipMonths) {
            this.vipMonths = vipMonths;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getVipContent() {
            return vipContent;
        }

        public void setVipContent(String vipContent) {
            this.vipContent = vipContent;
        }

        public int getVipMoney() {
            return vipMoney;
        }

        public void setVipMoney(int vipMoney) {
            this.vipMoney = vipMoney;
        }

        public String getVipUnit() {
            return vipUnit;
        }

        public void setVipUnit(String vipUnit) {
            this.vipUnit = vipUnit;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(int discountMoney) {
            this.discountMoney = discountMoney;
        }
    }
}
