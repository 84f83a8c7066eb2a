/*
 * Wraps a list of wallet entries. Each ListBean has a type label with an int type code, an amount,
 * a creation time and two id strings. ListWalletDetailsRecordBean extends this class unchanged.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class BusinessWalletMsgBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String consType;
        /**
         * consMoney is a double, so sums over many entries can pick up binary rounding error.
         */
        private double consMoney;
        private int consTypeIdent;
        private String creaTime;
        private String identifiers;
        private String publicId;

        public String getConsType() {
            return consType;
        }

        public double getConsMoney() {
            return consMoney;
        }

        public int getConsTypeIdent() {
            return consTypeIdent;
        }

        public String getCreaTime() {
            return creaTime;
        }

        public String getIdentifiers() {
            return identifiers;
        }

        public String getPublicId() {
            return publicId;
        }
    }
}
