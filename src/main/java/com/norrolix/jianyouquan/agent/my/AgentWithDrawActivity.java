/*
 * Runs the agent withdrawal screen: it loads the withdrawable balance and the fee rate from the
 * server, lets the user enter an amount and choose the ZFB or WX payout branch, then checks a pay
 * password before submitting a withdrawal record. The submit path goes from onViewClicked (through
 * WxWithDraw first for WX, to get an openid) into confirmPwd, whose accepted password check calls
 * commit. The fields isZFB, withdrawalMoney and payPassword hold the chosen branch, the balance
 * and the saved password value that these steps read.
 */
package com.norrolix.jianyouquan.agent.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.GetAgentByWalletMsgBean;
import com.norrolix.jianyouquan.bean.RateBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessWithDrawStatusActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.PayPasswordView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentWithDrawActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_withdraw_rate_notice)
    TextView tvWithdrawRateNotice;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.tv_withdraw_num)
    TextView tvWithdrawNum;
    @BindView(R.id.tv_withdraw_type_title)
    TextView tvWithdrawTypeTitle;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.rl_ZFB)
    LinearLayout rlZFB;
    @BindView(R.id.et_realName_WX)
    EditText etRealNameWX;
    @BindView(R.id.rl_WX)
    RelativeLayout rlWX;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Starts true, so the ZFB branch is the default choice; only the rl_zfb and rl_wx clicks
     * change it, and commit reads it to pick the request type.
     */
    private boolean isZFB = true;
    /**
     * Stays 0 until getWallet succeeds, so before the balance arrives commit rejects any positive
     * amount as too large and withdraw-all fills in 0.00.
     */
    private double withdrawalMoney; //可提现金额
    private String payPassword;
    private PayPasswordView payPasswordView;

    /**
     * Binding must come before initData, which writes to tvTitle and etAmount; the fee rate is
     * fetched once here, while the balance is refreshed in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_with_draw);
        ButterKnife.bind(this);
        initData();
        initRate();
    }

    /**
     * Runs each time the screen becomes visible, so returning from the reset or status screens
     * reloads both the balance and the saved payPasswordAgent value that the tv_commit click
     * checks.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getWallet();
        payPassword = SpUtils.getValue(getApplicationContext(), "payPasswordAgent");
    }

    /**
     * Requests the wallet on an IO thread and handles the result on the main thread, so the
     * TextView update and the withdrawalMoney assignment happen on the UI thread.
     */
    private void getWallet() {
        NetWorkManager.getInstance().getService().getAgentByWalletMsg()
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new MyNetObserver<GetAgentByWalletMsgBean>(){
                    @Override
                    public void onSuccess(GetAgentByWalletMsgBean bean, NetResult<GetAgentByWalletMsgBean> result) {
                        // The same string is both shown and parsed, e.g. "150.5" is displayed as
                        // is and sets withdrawalMoney to 150.5.
                        String money = bean.getWithdrawalMoney();
                        tvWithdrawNum.setText(money);
                        withdrawalMoney = Double.parseDouble(money);
                    }
                });
    }

    /**
     * Fetches the cost entry keyed "agentPound"; the notice keeps its layout text when the
     * returned rate is empty.
     */
    private void initRate() {
        NetWorkManager.getInstance().getService().getCost("agentPound")
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new MyNetObserver<RateBean>(){
                    @Override
                    public void onSuccess(RateBean bean, NetResult<RateBean> result) {
                        String rateValue = bean.getRateValue();
                        if (!TextUtils.isEmpty(rateValue)){
                            // The rate is scaled by 100 before formatting, so a value of 0.006 is
                            // shown as a percentage of about 0.6.
                            tvWithdrawRateNotice.setText("(收取" + UIUtils.toMoneyFormat(Double.parseDouble(rateValue) * 100) + "%手续费)");
                        }
                    }
                });
    }

    private void initData() {
        tvTitle.setText("提现");



        //输入金额只能保留两位小数
        etAmount.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged; true means the text has three or
            // more digits after its last dot.
            boolean isDelete;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (str.contains(".")) {
                    // Counts the digits after the last dot: for "12.345" the length is 6 and the
                    // dot is at index 2, so 6 - 1 - 2 = 3 and the flag is set; for "12.34" the
                    // result is 2 and the flag is cleared.
                    isDelete = s.length() - 1 - str.lastIndexOf(".") >= 3;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null){
                    return;
                }
                // Drops the last character, e.g. "12.345" becomes "12.34", and moves the cursor to
                // the end; the setText call fires this watcher again, which then finds only two
                // decimals.
                if (isDelete) {
                    etAmount.setText(s.toString().substring(0, s.toString().length() - 1));
                    etAmount.setSelection(etAmount.getText().length());
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5"; the cursor is moved
                // to the end again because setText puts it back at the start.
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0" + s);
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });
    }

    /**
     * All seven bound clickable views route here; rl_ZFB and rl_WX are listed but have no case in
     * the switch, so clicking them does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_withdraw_all, R.id.rl_zfb, R.id.rl_wx, R.id.tv_commit,R.id.rl_ZFB,R.id.rl_WX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw_all:
                //全部提现
                DecimalFormat df = new DecimalFormat("0.00");
                String num = df.format(withdrawalMoney);
                etAmount.setText(num);
                break;
            case R.id.rl_zfb:
                //支付宝
                isZFB = true;
                ivZfb.setImageResource(R.mipmap.ic_recharge_check);
                ivWx.setImageResource(R.mipmap.ic_recharge_uncheck);
                rlWX.setVisibility(View.GONE);
                rlZFB.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_wx:
                //微信
                isZFB = false;
                ivZfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                ivWx.setImageResource(R.mipmap.ic_recharge_check);
                rlWX.setVisibility(View.VISIBLE);
                rlZFB.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                //提现
                if (TextUtils.isEmpty(payPassword) || payPassword.equals("0")){
                    Intent intent = new Intent(this, ResetTransationPwdActivity.class);
                    intent.putExtra("currentRole","1");
                    startActivity(intent);
                    return;
                }
                // ZFB goes straight to the password dialog with no openid, while WX first fetches
                // the platform user info and reaches confirmPwd from its callback.
                if (isZFB){
                    confirmPwd(null);
                }else {
                    WxWithDraw();
                }
                break;
        }
    }

    //密码验证
    private void confirmPwd(String openId) {
        payPasswordView = new PayPasswordView(this);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.dialog);
        dialog.setContentView(payPasswordView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()){
            dialog.show();
        }
        payPasswordView.setWrongMsg("");
        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String password) {
                // The password is checked on the server together with the saved userId and roleId,
                // with the int sent as a string.
                int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
                String userId = SpUtils.getValue(getApplicationContext(), "userId");
                NetWorkManager.getInstance().getService().validationUserBeforePayPwd(userId,roleId+"",password)
                        .subscribeOn(Schedulers.io())
                        .observeOn((AndroidSchedulers.mainThread()))
                        .subscribe(new MyNetObserver<String>(){
                            @Override
                            public void onSuccess(String data, NetResult<String> result) {
                                // The sheet is closed after commit returns, even when commit
                                // rejects the amount and sends nothing.
                                commit(openId);
                                dialog.dismiss();
                            }

                            @Override
                            public void onFault(NetException e) {
                                super.onFault(e);
                                String msg = e.getMessage();
                                // The error message is read as the remaining attempt count: "1" to
                                // "3" show that many tries left, while "4" and any other value
                                // show the three-failures message asking for a reset; every case
                                // clears the entered digits.
                                switch (msg) {
                                    case "1":
                                    case "2":
                                    case "3":
                                        payPasswordView.setWrongMsg("支付密码不正确，您还可以输入" + msg + "次");
                                        payPasswordView.clearPwd();
                                        break;
                                    case "4":
                                        payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                        payPasswordView.clearPwd();
                                        break;
                                    default:
                                        payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                        payPasswordView.clearPwd();
                                        break;
                                }
                            }
                        });
            }

            @Override
            public void reset() {
                dialog.dismiss();
                Intent intent = new Intent(AgentWithDrawActivity.this, ResetTransationPwdActivity.class);
                startActivity(intent);
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the typed amount against the balance and a minimum of 1, then checks the chosen
     * branch's own fields and posts the record; every rejection shows a toast and returns without
     * a request.
     */
    private void commit(String openId) {
        String amount = etAmount.getText().toString().trim();
        try {
            // Parsed as double and compared with the double balance at the same precision.
            double value = Double.parseDouble(amount);
            // With a balance of 100, "100" passes, "100.01" is rejected as too large and "0.5" as
            // below the minimum; an empty or non-numeric string throws and lands in the catch.
            if (value > withdrawalMoney){
                ToastUtil.showShort(getApplicationContext(),"输入金额不能超过可提现金额");
                return;
            }
            if (value < 1){
                ToastUtil.showShort(getApplicationContext(),"最少提现金额为1元");
                return;
            }
        }catch (Exception e){
            ToastUtil.showShort(getApplicationContext(),"请输入正确的提现金额");
            e.printStackTrace();
            return;
        }
        if (isZFB){
            if (TextUtils.isEmpty(amount)) return;
            String realName = etRealName.getText().toString().trim();
            if (TextUtils.isEmpty(realName)){
                ToastUtil.showShort(getApplicationContext(),"真实姓名不能为空");
                return;
            }
            String account = etZfbAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)){
                ToastUtil.showShort(getApplicationContext(),"支付宝账号不能为空");
                return;
            }
            // parseDouble accepts a trailing dot, so "12." passed the checks above; removing the
            // dot sends "12".
            if (amount.endsWith(".")) amount = amount.replace(".","");
            // Type "2" goes with the ZFB account; the WX branch below sends "1" with the openid in
            // the same position.
            NetWorkManager.getInstance().getService().saveAgentWithRecord("2", amount, account, realName)
                    .subscribeOn(Schedulers.io())
                    .observeOn((AndroidSchedulers.mainThread()))
                    .subscribe(new MyNetObserver<String>(){
                        @Override
                        public void onSuccess(String data, NetResult<String> result) {
                            // The server's returned data is passed on as withId for the status
                            // screen, with identity "1"; this screen is not finished and stays
                            // underneath.
                            Intent intent = new Intent(AgentWithDrawActivity.this, BusinessWithDrawStatusActivity.class);
                            intent.putExtra("withId",result.data);
                            intent.putExtra("identity","1");
                            intent.putExtra("status","success");
                            startActivity(intent);
                        }
                    });
        }else {
            if (TextUtils.isEmpty(amount)){
                ToastUtil.showShort(getApplicationContext(),"提现金额不能为空");
                return;
            }
            String realName = etRealNameWX.getText().toString().trim();
            if (TextUtils.isEmpty(realName)){
                ToastUtil.showShort(getApplicationContext(),"真实姓名不能为空");
                return;
            }
            if (amount.endsWith(".")) amount = amount.replace(".","");
            NetWorkManager.getInstance().getService().saveAgentWithRecord("1", amount, openId, realName)
                    .subscribeOn(Schedulers.io())
                    .observeOn((AndroidSchedulers.mainThread()))
                    .subscribe(new MyNetObserver<String>(){
                        @Override
                        public void onSuccess(String data, NetResult<String> result) {
                            Intent intent = new Intent(AgentWithDrawActivity.this, BusinessWithDrawStatusActivity.class);
                            intent.putExtra("withId",result.data);
                            intent.putExtra("identity","1");
                            intent.putExtra("status","success");
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Requests the WEIXIN user info through the share SDK with authorization required; the openid
     * from the result map goes to confirmPwd, and an error or a cancel ends the flow silently.
     */
    private void WxWithDraw() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(AgentWithDrawActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openId = map.get("openid");
                confirmPwd(openId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }
}
