package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ListWalletDetailsRecordBean {

    private List<BusinessWalletMsgBean.ListBean> list;

    public List<BusinessWalletMsgBean.ListBean> getList() {
        return list;
    }
}
