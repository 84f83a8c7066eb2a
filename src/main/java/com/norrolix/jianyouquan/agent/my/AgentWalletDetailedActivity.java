package com.norrolix.jianyouquan.agent.my;

import com.norrolix.jianyouquan.bean.BusinessWalletMsgBean;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserWalletDetailedActivity;

import rx.Observable;

/**
 * The agent's balance records: the job hunter's UserWalletDetailedActivity (month and type filters,
 * paging, a record opens its withdrawal status) on the agent's endpoint, api/listWalletDetailsRecord.
 * ButterKnife finds the parent's binding.
 */
public class AgentWalletDetailedActivity extends UserWalletDetailedActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected Observable<NetResult<BusinessWalletMsgBean>> records(String currPage, String pageSize, String year, String type) {
        // ListWalletDetailsRecordBean is a BusinessWalletMsgBean, so its results read as the parent's.
        return (Observable<NetResult<BusinessWalletMsgBean>>) (Observable<?>) NetWorkManager.getInstance().getService()
                .listWalletDetailsRecord(currPage, pageSize, year, type);
    }
}
