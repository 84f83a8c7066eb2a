/*
 * Shows the user's wallet total, withdrawable amount and frozen amount, and opens the
 * withdraw-record, recharge and withdraw screens from its buttons. ButterKnife binds the annotated
 * views in onCreate. Each onStart calls getWallet, whose subscriber stores the returned values and
 * writes three of them to the text views on the main thread. The withdraw screen receives the
 * payPassword extra taken from the intent that opened this one.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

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
import com.norrolix.jianyouquan.bean.UserWalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserWalletDesActivity extends BaseActivity {
    /**
     * Last values from the wallet request; they are null until the first success and are
     * overwritten on each later one.
     */
    private String allMoney;
    private String allProfit;
    private String frozenMoney;
    private String todayProfit;
    private String withdrawalMoney;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_withdraw_recorded)
    TextView tvWithdrawRecorded;
    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet_des);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate reloads the amounts each time the screen
        // becomes visible again, for example after returning from the recharge or withdraw screens
        // opened below.
        getWallet();
    }

    private void getWallet() {
        NetWorkManager.getInstance().getService()
                .getOrdinaryMeWalleMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserWalletBean>() {

                    @Override
                    public void onSuccess(UserWalletBean bean, NetResult<UserWalletBean> data) {

                        allMoney = bean.getAllMoney();
                        allProfit = bean.getAllProfit();
                        frozenMoney = bean.getFrozenMoney();
                        todayProfit = bean.getTodayProfit();
                        withdrawalMoney = bean.getWithdrawalMoney();

                        // The strings are shown exactly as the server returned them, with no
                        // parsing or number formatting.
                        tvWalletNum.setText(allMoney);
                        tvWithdrawalMoney.setText(withdrawalMoney);
                        tvFrozenMoney.setText(frozenMoney);

                    }

                });
    }

    @OnClick({R.id.iv_back, R.id.tv_withdraw_recorded, R.id.tv_recharge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Picks the action by view id; the four ids checked are the same four listed in @OnClick,
        // and any other id does nothing.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_withdraw_recorded) {
            Intent intent1 = new Intent(UserWalletDesActivity.this, UserWalletDetailedActivity.class);
            startActivity(intent1);
        } else if (id == R.id.tv_recharge) {
            Intent intent2 = new Intent(UserWalletDesActivity.this, UserRechargeActivity.class);
            startActivity(intent2);
        } else if (id == R.id.tv_withdraw) {
            Intent intent = new Intent(UserWalletDesActivity.this, UserWithDrawActivity.class);
            // Forwards the payPassword extra from the launching intent; if it was absent,
            // getStringExtra yields null and the withdraw screen receives a null extra.
            intent.putExtra("payPassword", getIntent().getStringExtra("payPassword"));
            startActivity(intent);
        }
    }
}
