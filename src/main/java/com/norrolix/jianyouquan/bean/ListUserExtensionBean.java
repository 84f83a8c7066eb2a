/*
 * Wraps a list of promotion entries. Each ListBean holds a subset of
 * ExtensionPostListBean.ListBean's fields: product id, type code and name, double price, training
 * flag, promote name, address and way, and settle-accounts way. getList returns the stored list
 * itself.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ListUserExtensionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int ifProvideTrain;
        private String productId;
        /**
         * productPrice is a double, so a value such as 0.1 is stored inexactly; 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double productPrice;
        private int productType;
        private String productTypeName;
        private String promoteAddress;
        private String promoteName;
        /**
         * promoteWay and settleAccountsWay are int codes the class does not define; unset values
         * read 0.
         */
        private int promoteWay;
        private int settleAccountsWay;

        public int getIfProvideTrain() {
            return ifProvideTrain;
        }

        public String getProductId() {
            return productId;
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

        public String getPromoteAddress() {
            return promoteAddress;
        }

        public String getPromoteName() {
            return promoteName;
        }

        public int getPromoteWay() {
            return promoteWay;
        }

        public int getSettleAccountsWay() {
            return settleAccountsWay;
        }
    }
}
