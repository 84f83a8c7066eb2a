/*
 * Fetches the agent's wallet figures with getAgentByWalletMsg on every start. It shows the
 * withdrawable and frozen amounts as sent, plus their sum as the balance. The request runs on an
 * io thread, and onSuccess fills the TextViews bound in onCreate on the main thread. The two links
 * open AgentWalletDetailedActivity and AgentWithDrawActivity; coming back from either restarts
 * this screen and reloads the figures.
 */
package com.norrolix.jianyouquan.agent.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.GetAgentByWalletMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The agent's balance: withdrawable and frozen amounts, with links to the record list and to
 * withdrawing. Mirrors the job hunter's UserWalletDesActivity; agents have no recharge.
 */
public class AgentWalletDesActivity extends BaseActivity {

    /**
     * The three views are bound in onCreate and written only from onSuccess.
     */
    private TextView tvWalletNum;
    private TextView tvWithdrawalMoney;
    private TextView tvFrozenMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_wallet_des);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的余额");
        tvWalletNum = findViewById(R.id.tv_wallet_num);
        tvWithdrawalMoney = findViewById(R.id.tv_withdrawal_money);
        tvFrozenMoney = findViewById(R.id.tv_frozen_money);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_withdraw_recorded).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AgentWalletDesActivity.this, AgentWalletDetailedActivity.class));
            }
        });
        findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AgentWalletDesActivity.this, AgentWithDrawActivity.class));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        NetWorkManager.getInstance().getService()
                .getAgentByWalletMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<GetAgentByWalletMsgBean>() {
                    @Override
                    public void onSuccess(GetAgentByWalletMsgBean bean, NetResult<GetAgentByWalletMsgBean> result) {
                        // The balance is what can be withdrawn plus what is frozen.
                        double all = parse(bean.getWithdrawalMoney()) + parse(bean.getFrozenMoney());
                        // The sum is formatted to two decimals in the default locale. For example,
                        // "120.5" and "30.25" give 150.75, shown as "150.75". A part that cannot
                        // be parsed counts as 0, so "abc" with "30" shows "30.00".
                        tvWalletNum.setText(String.format("%.2f", all));
                        // Both parts are shown as the raw strings from the response, not
                        // reformatted, so their decimals can differ from the total's.
                        tvWithdrawalMoney.setText(bean.getWithdrawalMoney());
                        tvFrozenMoney.setText(bean.getFrozenMoney());
                    }
                });
    }

    /**
     * Turns a money string into a double, returning 0 for null, empty or non-numeric text.
     * Double.parseDouble would throw NullPointerException or NumberFormatException on those, which
     * would end onSuccess before any view is set.
     */
    private double parse(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }
}
