/*
 * Wraps a list of promotion posts. Each ListBean gathers the product (id, type, name, price,
 * picture, details, views, enroll count), its promotion and settlement terms, person and business
 * details (user id, role, company, contact, image, main business), and order state. Only getters
 * exist, so every field holds whatever was filled in from outside, or else the Java default: null
 * for strings and 0 for ints and doubles. getList returns the stored list reference, not a copy.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ExtensionPostListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The coordinates are strings and must be parsed before computing distances.
         */
        private String addressLat;
        private String addressLng;
        private String busiUserId;
        /**
         * businessRole is an int here but a String in BusinessInfoBean and BusinessAuthMsgBean.
         */
        private int businessRole;
        private String companyName;
        private String contactMobile;
        private String customRemark;
        /**
         * favoriteStatus is a String, unlike the int status fields beside it, so it has to be
         * compared as text.
         */
        private String favoriteStatus;
        private String fullName;
        /**
         * Int flags such as ifHiddenMobile and ifProvideTrain carry codes the class does not
         * define; they read 0 when unset.
         */
        private int ifHiddenMobile;
        private int ifProvideTrain;
        private String mainBusiness;
        /**
         * notSettleNum and yesSettleNum are held as strings, so adding them needs parsing; they
         * are null when unset.
         */
        private String notSettleNum;
        private String orderAuditFailureCause;
        /**
         * orderPrice and productPrice are doubles, so money sums can show binary rounding.
         */
        private double orderPrice;
        private int orderStatus;
        private String productDetails;
        /**
         * productEnrollNum and productViews are strings, not ints, so they cannot be compared
         * numerically without parsing.
         */
        private String productEnrollNum;
        private String productId;
        private String productPicture;
        private double productPrice;
        private int productType;
        private String productTypeName;
        private String productViews;
        private String promoteAddress;
        private String promoteName;
        private int promoteWay;
        private String regId;
        private int settleAccountsWay;
        /**
         * settlePercent and settleSalary are strings and need parsing before any arithmetic.
         */
        private String settlePercent;
        private String settleSalary;
        private String userImg;
        private String yesSettleNum;

        public String getAddressLat() {
            return addressLat;
        }

        public String getAddressLng() {
            return addressLng;
        }

        public String getBusiUserId() {
            return busiUserId;
        }

        public int getBusinessRole() {
            return businessRole;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getCustomRemark() {
            return customRemark;
        }

        public String getFavoriteStatus() {
            return favoriteStatus;
        }

        public String getFullName() {
            return fullName;
        }

        public int getIfHiddenMobile() {
            return ifHiddenMobile;
        }

        public int getIfProvideTrain() {
            return ifProvideTrain;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public String getNotSettleNum() {
            return notSettleNum;
        }

        public String getOrderAuditFailureCause() {
            return orderAuditFailureCause;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public String getProductEnrollNum() {
            return productEnrollNum;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductPicture() {
            return productPicture;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getProductViews() {
            return productViews;
        }

        public String getPromoteAddress() {
            return promoteAddress;
        }

        public String getPromoteName() {
            return promoteName;
        }

        public int getPromoteWay() {
            return promoteWay;
        }

        public String getRegId() {
            return regId;
        }

        public int getSettleAccountsWay() {
            return settleAccountsWay;
        }

        public String getSettlePercent() {
            return settlePercent;
        }

        public String getSettleSalary() {
            return settleSalary;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getYesSettleNum() {
            return yesSettleNum;
        }
    }
}
