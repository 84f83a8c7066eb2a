/*
 * Shows the business wallet's withdrawable amount and opens the withdrawal-record, recharge and
 * withdraw screens. onCreate inflates the layout and binds the views. onStart then requests the
 * wallet from the network service: the call runs on an io thread and its result comes back on the
 * main thread, where it is written to tvWalletNum. Every tap on a bound view goes through
 * onViewClicked.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Business balance with the recharge, withdraw and withdrawal-record entries. The business
 * counterpart of UserWalletDesActivity.
 */
public class BusinessWalletDesActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_withdraw_recorded)
    TextView tvWithdrawRecorded;
    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_wallet_des);
        // Binding must follow setContentView, because the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded each time the screen shows again, e.g. after a recharge or withdrawal.
        getWallet();
    }

    /**
     * Each call starts a new subscription, and the returned subscription is not kept.
     */
    private void getWallet() {
        NetWorkManager.getInstance().getService().getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean bean, NetResult<WalletBean> netResult) {
                        // Only the withdrawal money is shown, formatted by UIUtils.toMoneyFormat;
                        // this runs on the main thread because of observeOn above.
                        tvWalletNum.setText(UIUtils.toMoneyFormat(bean.getWithdrawalMoney()));
                    }
                });
    }

    /**
     * tv_wallet_num is bound to this method as well but has no action of its own.
     */
    @OnClick({R.id.iv_back, R.id.tv_withdraw_recorded, R.id.tv_wallet_num, R.id.tv_recharge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Ids without a case, such as tv_wallet_num, match nothing and the tap does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw_recorded:
                startActivity(new Intent(this, BusinessWithdrawRecordedActivity.class));
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, BusinessRechargeActivity.class));
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(this, BusinessWithdrawActivity.class));
                break;
        }
    }
}
