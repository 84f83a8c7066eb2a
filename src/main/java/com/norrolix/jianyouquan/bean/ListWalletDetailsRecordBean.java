package com.norrolix.jianyouquan.bean;

/**
 * The agent's wallet records (api/listWalletDetailsRecord): the same list as BusinessWalletMsgBean.
 */
public class ListWalletDetailsRecordBean extends BusinessWalletMsgBean {
}
