/*
 * Shows the agent's total earnings, today's earnings and withdrawable balance, fetched with
 * getAgentByWalletMsg each time the screen starts. The request runs on an io thread, and
 * MyNetObserver's onSuccess fills the three TextViews on the main thread. Those fields are bound
 * in onCreate, which always runs before onStart. Tapping the wallet row opens
 * AgentWalletDesActivity, which calls the same endpoint in its own onStart.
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
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The agent's wallet overview: total and today's earnings and the withdrawable balance, with a
 * link to the balance screen.
 */
public class AgentWalletActivity extends BaseActivity {

    /**
     * These are filled only by onSuccess; until a response arrives they show whatever the layout
     * holds.
     */
    private TextView tvAllProfit;
    private TextView tvTodayProfit;
    private TextView tvAllMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_wallet);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的钱包");
        tvAllProfit = findViewById(R.id.tv_all_profit);
        tvTodayProfit = findViewById(R.id.tv_today_profit);
        tvAllMoney = findViewById(R.id.tv_all_money);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning from the balance screen restarts this one, so onStart reloads the figures.
        findViewById(R.id.rl_to_wallet_des).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AgentWalletActivity.this, AgentWalletDesActivity.class));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every return, so a withdrawal made meanwhile shows at once.
        NetWorkManager.getInstance().getService()
                .getAgentByWalletMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<GetAgentByWalletMsgBean>() {
                    @Override
                    public void onSuccess(GetAgentByWalletMsgBean bean, NetResult<GetAgentByWalletMsgBean> result) {
                        // The two earnings values go through toMoneyFormat, while the withdrawable
                        // amount goes through bigDecimalMoney, so the three figures are formatted
                        // by two different helpers.
                        tvAllProfit.setText(UIUtils.toMoneyFormat(bean.getSumEarnings()));
                        tvTodayProfit.setText(UIUtils.toMoneyFormat(bean.getTodayEarnings()));
                        tvAllMoney.setText(UIUtils.bigDecimalMoney(bean.getWithdrawalMoney()));
                    }
                });
    }
}
