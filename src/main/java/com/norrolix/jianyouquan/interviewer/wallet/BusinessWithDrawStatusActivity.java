/*
 * Shows one withdrawal record: it reads a record id and an optional status from the launching
 * intent, then picks one of three service calls from the stored "roleId" value. Each call runs on
 * the io scheduler, and its success callback on the main thread fills the amount, time, payment
 * channel, status and fee views. The back icon and the hardware back key share one rule. When
 * status is "success" they also close the related wallet and withdraw screens through
 * AppActivityManager; otherwise only this screen finishes.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.my.AgentWalletActivity;
import com.norrolix.jianyouquan.agent.my.AgentWalletDesActivity;
import com.norrolix.jianyouquan.agent.my.AgentWalletDetailedActivity;
import com.norrolix.jianyouquan.agent.my.AgentWithDrawActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.SelectAgentWithMsgBean;
import com.norrolix.jianyouquan.bean.WithDrawRecordedDesBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserWalletDesActivity;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserWithDrawActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessWithDrawStatusActivity extends BaseActivity {
    private String identity;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.tv_msg3)
    TextView tvMsg3;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;


    /**
     * Optional "status" extra. Only the exact value "success" changes what going back closes;
     * null, empty or any other value just finishes this screen.
     */
    private String status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_status);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String withId = intent.getStringExtra("withId");
          status = intent.getStringExtra("status");

        // roleId 1 calls user, 3 calls business and 2 calls agent. Any other value sends no
        // request, so the views keep their layout text.
        int val = SpUtils.getValueInt(getApplicationContext(), "roleId");
        if (val == 1){
            user(withId);
        }else if (val == 3){
            business(withId);
        }else if (val == 2){
            agent(withId);
            // Only the agent path changes the title, and it does so at once while the request is
            // still in flight.
            TextView title = findViewById(R.id.tv_title);
            title.setText("提现详情");

        }
    }

    /**
     * Fetches the agent record on the io scheduler and handles the result on the main thread,
     * which is needed before any view is touched.
     */
    private void agent(String withId) {
        NetWorkManager.getInstance().getService().selectAgentWithMsg(withId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SelectAgentWithMsgBean>() {
                    @Override
                    public void onSuccess(SelectAgentWithMsgBean bean, NetResult<SelectAgentWithMsgBean> result) {
                        String applyWithMoney = bean.getApplyWithMoney();
                        String applyWithTime = bean.getApplyWithTime();
                        String withIdnet = bean.getWithIdnet();
                        int waterType = bean.getWaterType();

                        // The amount comes as a string. A non-numeric value makes parseDouble
                        // throw before any view in this callback is updated.
                        double v = Double.parseDouble(applyWithMoney);
                        tvDate.setText(applyWithTime);
                        // Only waterType 1 and 2 have labels; any other value leaves tvType as the
                        // layout set it.
                        if(waterType == 1){
                            tvType.setText("微信");
                        }else if(waterType == 2){
                            tvType.setText("支付宝");
                        }
                        // withIdnet is compared as text: "0" means in progress, "1" credited and
                        // "2" failed. Other values leave tvStatus unchanged.
                        if(withIdnet.equals("0")){
                            tvStatus.setText("提现中");
                        }else if(withIdnet.equals("1")){
                            tvStatus.setText("已到账");
                        }else if(withIdnet.equals("2")){
                            tvStatus.setText("提现失败");
                        }
                        // INVISIBLE hides tvMsg2 but keeps its space, so the rows below do not
                        // shift.
                        tvMsg2.setVisibility(View.INVISIBLE);
                        // The parsed amount is shown through UIUtils.toMoneyFormat rather than as
                        // the raw string.
                        String s1 = UIUtils.toMoneyFormat(v);
                        tvWalletNum.setText(s1);

                        // The fee is shown as received with the unit 元 added; it is not passed
                        // through toMoneyFormat.
                        tvServiceCharge.setText(bean.getPoundage() + "元");
                    }

                });
    }

    /**
     * Same display logic as agent, but it uses a different endpoint and WithDrawRecordedDesBean.
     * Placing observeOn before subscribeOn still gives main-thread delivery, because subscribeOn
     * only picks where the subscription starts.
     */
    private void user(String withId) {

        NetWorkManager.getInstance().getService().getselectOrdiWithRecordMsg(withId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<WithDrawRecordedDesBean>() {
                    @Override
                    public void onSuccess(WithDrawRecordedDesBean bean, NetResult<WithDrawRecordedDesBean> result) {
                        String applyWithMoney = bean.getApplyWithMoney();
                        String applyWithTime = bean.getApplyWithTime();
                        String withIdnet = bean.getWithIdnet();
                        int waterType = bean.getWaterType();

                        double v = Double.parseDouble(applyWithMoney);
                        tvDate.setText(applyWithTime);
                        if(waterType == 1){
                            tvType.setText("微信");
                        }else if(waterType == 2){
                            tvType.setText("支付宝");
                        }
                        if(withIdnet.equals("0")){
                            tvStatus.setText("提现中");
                        }else if(withIdnet.equals("1")){
                            tvStatus.setText("已到账");
                        }else if(withIdnet.equals("2")){
                            tvStatus.setText("提现失败");
                        }
                        tvMsg2.setVisibility(View.INVISIBLE);
                        String s1 = UIUtils.toMoneyFormat(v);
                        tvWalletNum.setText(s1);

                        tvServiceCharge.setText(bean.getPoundage() + "元");
                    }
                });
    }

    /**
     * The business record shares the user bean type but uses its own endpoint.
     */
    private void business(String withId) {
        NetWorkManager.getInstance().getService().getselectBusiWithRecordMsg(withId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<WithDrawRecordedDesBean>() {
                    @Override
                    public void onSuccess(WithDrawRecordedDesBean bean, NetResult<WithDrawRecordedDesBean> result) {
                        String applyWithMoney = bean.getApplyWithMoney();
                         double v = Double.parseDouble(applyWithMoney);

                        String applyWithTime = bean.getApplyWithTime();
                        String withIdnet = bean.getWithIdnet();
                        int waterType = bean.getWaterType();

                        // The raw amount string is written first and then replaced by the
                        // formatted value at the end of this callback, so the formatted text is
                        // what stays on screen.
                        tvWalletNum.setText(applyWithMoney);
                        tvDate.setText(applyWithTime);
                        if(waterType == 1){
                            tvType.setText("微信");
                        }else if(waterType == 2){
                            tvType.setText("支付宝");
                        }
                        if(withIdnet.equals("0")){
                            tvStatus.setText("提现中");
                        }else if(withIdnet.equals("1")){
                            tvStatus.setText("已到账");
                        }else if(withIdnet.equals("2")){
                            tvStatus.setText("提现失败");
                        }
                        tvMsg2.setVisibility(View.INVISIBLE);
                        String s1 = UIUtils.toMoneyFormat(v);
                        tvWalletNum.setText(s1);

                        tvServiceCharge.setText(bean.getPoundage() + "元");
                    }
                });
    }

    /**
     * Uses the same rule as the hardware back key below, so both exits behave the same.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (TextUtils.isEmpty(status)){
            finish();
        }else {
            if (status.equals("success")){
                closeActivity();
            }else {
                finish();
            }
        }
    }
    /**
     * Finishes this screen first and then asks AppActivityManager to finish each listed wallet,
     * withdraw and record screen class for the business, user and agent flows. Going back from a
     * successful withdrawal therefore skips past the withdraw steps.
     */
    private void closeActivity(){
        finish();
        AppActivityManager instance = AppActivityManager.getInstance();
        instance.finishActivity(BusinessWalletDesActivity.class);
        instance.finishActivity(BusinessWithdrawActivity.class);
        instance.finishActivity(BusinessWithdrawRecordedActivity.class);

        instance.finishActivity(UserWalletDesActivity.class);
        instance.finishActivity(UserWithDrawActivity.class);

        instance.finishActivity(AgentWalletActivity.class);
        instance.finishActivity(AgentWalletDesActivity.class);
        instance.finishActivity(AgentWalletDetailedActivity.class);
        instance.finishActivity(AgentWithDrawActivity.class);

    }

    /**
     * Consumes the back key by returning true, so the default back handling does not run as well.
     * Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (TextUtils.isEmpty(status)){
                finish();
            }else {
                if (status.equals("success")){
                    closeActivity();
                }else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
