/*
 * Drives a wallet withdrawal screen. The balance, the fee rate and the stored payment password are
 * fetched over the network, and the results land in fields and views on the main thread. The
 * commit button runs a fixed order of steps. If no payment password is set it opens the reset
 * screen. Otherwise it obtains a WeChat openid first when the WeChat channel is selected, then
 * verifies the password in a bottom sheet. Only after that does commit check the amount and form
 * fields and post the record. The isZFB flag, chosen by the two channel rows, decides which inputs
 * commit reads and which channel code it sends.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.norrolix.jianyouquan.bean.RateBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.bean.UserWalletBean;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are bound by ButterKnife.bind in onCreate, so every bound field is null before that call.
 */
public class UserWithDrawActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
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
     * Starts true to match the Alipay row being selected. Only the rl_zfb and rl_wx clicks change
     * it, and onViewClicked and commit read it.
     */
    private boolean isZFB = true;
    /**
     * Filled asynchronously by getInfo and null until that reply arrives. An empty value or "0" is
     * treated as no password set.
     */
    private String payPassword;
    /**
     * A new instance is made on each confirmPwd call, and the fault callback writes its error text
     * here.
     */
    private PayPasswordView payPasswordView;
    /**
     * Upper limit for an amount. It stays 0 until getWallet answers, so commit rejects any
     * positive amount before then.
     */
    private double withdrawalMoney;
    @BindView(R.id.tv_withdraw_rate_notice)
    TextView tvWithdrawRateNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_with_draw);
        ButterKnife.bind(this);
        initData();
        // The fee notice is fetched once per creation, unlike the balance and password, which
        // onStart reloads.
        initRate();
    }

    private void initRate() {
        // Asks for the "ordiPound" rate. Failures fall through to MyNetObserver's default
        // handling, and the notice keeps its layout text.
        NetWorkManager.getInstance().getService().getCost("ordiPound")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<RateBean>() {
                    @Override
                    public void onSuccess(RateBean rateBean, NetResult<RateBean> netResult) {
                        String rateValue = rateBean.getRateValue();
                        if (!TextUtils.isEmpty(rateValue)) {
                            // The rate is a fraction scaled to a percentage before formatting,
                            // e.g. "0.006" times 100 gives about 0.6, shown inside the fee notice.
                            tvWithdrawRateNotice.setText("(收取" + (UIUtils.toMoneyFormat(Double.parseDouble(rateValue) * 100)) + "%手续费)");
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both requests run on every onStart, so coming back from the reset screen reloads the
        // password and refreshes the balance.
        getWallet();
        getInfo();
    }

    /**
     * Picks the payment password from the sub-object that matches the current role.
     */
    private void getInfo() {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean, NetResult<UserInfoBean2> netResult) {
                        int currentRole = userInfoBean.getCurrentRole();
                        // Role 1 reads the ordinary-user record and role 3 the business record.
                        // Any other role leaves payPassword as it was.
                        if (currentRole == 1) {
                            UserInfoBean2.UserOrdinaryBean userOrdinary = userInfoBean.getUserOrdinary();
                            payPassword = userOrdinary.getPayPassword();
                        } else if (currentRole == 3) {
                            UserInfoBean2.UserBusinessBean userBusiness = userInfoBean.getUserBusiness();
                            payPassword = userBusiness.getPayPassword();
                        }
                    }
                });
    }

    private void initData() {
        tvTitle.setText("提现");

        // Limits the amount field to two decimals and adds a leading zero before a bare decimal
        // point.
        etAmount.addTextChangedListener(new TextWatcher() {
            boolean isDeleteLast;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // more than two digits after the decimal point: drop the last one
                if (s.toString().contains(".")) {
                    // For "1.234", 5 - 1 - 1 = 3, so the flag is set. For "1.23" it gives 2 and is
                    // cleared. Text without a dot leaves the flag as it was.
                    isDeleteLast = s.length() - 1 - s.toString().lastIndexOf(".") >= 3;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // setText calls this watcher again with the shortened text. For "1.234" the nested
                // pass sees "1.23", clears the flag, and the repeat stops.
                if (isDeleteLast) {
                    etAmount.setText(s.toString().substring(0, s.toString().length() - 1));
                    etAmount.setSelection(etAmount.getText().length());
                }
                // Typing ".5" turns into "0.5", and the cursor moves to the end.
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0" + s);
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });
    }

    /**
     * Loads the withdrawable balance, shows it as text and keeps a numeric copy for the checks in
     * commit.
     */
    private void getWallet() {
        NetWorkManager.getInstance()
                .getService()
                .getOrdinaryMeWalleMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserWalletBean>() {
                    @Override
                    public void onSuccess(UserWalletBean ordinaryWallet, NetResult<UserWalletBean> netResult) {
                        String withdrawalMoney1 = ordinaryWallet.getWithdrawalMoney();
                        tvWithdrawNum.setText(withdrawalMoney1);
                        // parseDouble needs a numeric string here. The label shows the raw string,
                        // while the field holds the parsed value.
                        withdrawalMoney = Double.parseDouble(withdrawalMoney1);
                    }
                });
    }

    /**
     * One handler serves all seven bound clickable views and branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_wx, R.id.rl_zfb, R.id.tv_commit, R.id.tv_withdraw_all, R.id.rl_ZFB, R.id.rl_WX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wx:
                //点击微信
                isZFB = false;
                ivZfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                ivWx.setImageResource(R.mipmap.ic_recharge_check);
                rlWX.setVisibility(View.VISIBLE);
                rlZFB.setVisibility(View.GONE);
                break;
            case R.id.rl_zfb:
                //点击支付宝
                isZFB = true;
                ivZfb.setImageResource(R.mipmap.ic_recharge_check);
                ivWx.setImageResource(R.mipmap.ic_recharge_uncheck);
                rlWX.setVisibility(View.GONE);
                rlZFB.setVisibility(View.VISIBLE);
                break;
            // Without a password, only the reset screen opens. With one, Alipay goes straight to
            // password entry, and WeChat first fetches an openid, which then leads to the same
            // password entry.
            case R.id.tv_commit:
                //提现  验证   输入密码  ，提交记录
                if (TextUtils.isEmpty(payPassword) || payPassword.equals("0")) {
                    //未设置过密码  设置密码
                    Intent intent = new Intent(UserWithDrawActivity.this, ResetTransationPwdActivity.class);
                    // The reset screen receives the role as the string "1" on this path.
                    intent.putExtra("currentRole", "1");
                    startActivity(intent);
                } else {
                    if (isZFB) {
                        //支付宝提现
                        confirmPwd(null);
                    } else {
                        //微信提现
                        WxWithDraw();
                    }
                }
                break;
            case R.id.tv_withdraw_all:
                //全部提现
                DecimalFormat df = new DecimalFormat("0.00");
                // Fills the field with the balance at two decimals, e.g. 12.5 becomes "12.50". The
                // text watcher then sees two decimals and leaves it as is.
                String num = df.format(withdrawalMoney);
                etAmount.setText(num);
                break;
            // The detail containers are registered for clicks but do nothing, so taps inside them
            // are absorbed.
            case R.id.rl_ZFB:
                break;
            case R.id.rl_WX:
                break;
        }
    }

    /**
     * 确认密码
     */
    private void confirmPwd(String openid) {
        // openid is null for Alipay and carries the WeChat id otherwise, and it is passed on
        // unchanged to commit. Each call builds a new sheet and password view.
        payPasswordView = new PayPasswordView(this);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        if (!bottomSheetDialog.isShowing())
            bottomSheetDialog.show();
        payPasswordView.setWrongMsg("");
        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String pwd) {
                // The check uses the role id and user id kept in SpUtils preferences, not the
                // payPassword field, and the server does the actual comparison.
                int currentRole = SpUtils.getValueInt(getApplicationContext(), "roleId");
                String uid = SpUtils.getValue(getApplicationContext(), "userId");
                NetWorkManager.getInstance().getService()
                        .validationUserBeforePayPwd(uid, currentRole + "", pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String s, NetResult<String> netResult) {
                                // The amount and form are checked only after the password passes,
                                // so a rejected amount still closes the sheet.
                                commit(openid);
                                bottomSheetDialog.dismiss();
                            }

                            @Override
                            public void onFault(NetException e) {
                                super.onFault(e);
                                String message = e.getMessage();
                                // The fault message is read as a code. "1" to "3" appear as the
                                // number of attempts left, and any other value shows the locked
                                // text. Both branches clear the typed digits.
                                switch (message) {
                                    case "1":
                                    case "2":
                                    case "3":
                                        payPasswordView.setWrongMsg("支付密码不正确，您还可以输入" + message + "次");
                                        payPasswordView.clearPwd();
                                        break;
                                    case "4":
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
                // This reset path starts the reset screen without the currentRole extra that the
                // commit path sends.
                bottomSheetDialog.dismiss();
                startActivity(new Intent(UserWithDrawActivity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 提交记录
     */
    private void commit(String openid) {
        // Validates the amount against the balance and a minimum, then checks the fields of the
        // chosen channel and posts a record. Each failed check shows a toast and stops.
        String amount = etAmount.getText().toString().trim();
        try {
            // An empty field throws NumberFormatException here and lands in the catch block with
            // the "enter a valid amount" toast.
            double withdrawMoney = Double.parseDouble(amount);
            // Checks the balance first, then the minimum. With a balance of 5, "6" fails the first
            // check and "0.5" fails the second.
            if (withdrawMoney > withdrawalMoney) {
                ToastUtil.showShort(getApplicationContext(), "输入金额不能超过可提现金额");
                return;
            }
            if (withdrawMoney < 1f) {
                ToastUtil.showShort(getApplicationContext(), "最少提现金额为1元");
                return;
            }
        } catch (Exception e) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的提现金额");
            e.printStackTrace();
            return;
        }
        if (isZFB) {
            //点击了支付宝
            if (TextUtils.isEmpty(amount)) {
                return;
            }
            String realName = etRealName.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
                return;
            }
            String account = etZfbAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showShort(getApplicationContext(), "支付宝账号不能为空");
                return;
            }
            // Removes a trailing decimal point before sending, e.g. "12." becomes "12".
            if (amount.endsWith(".")) {
                amount = amount.replace(".", "");
            }
            // Channel code "2" is sent with the Alipay account and real name.
            NetWorkManager.getInstance().getService().getSaveOrdinaryWithRecord("2", amount, account, realName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<String>() {
                        @Override
                        public void onSuccess(String s, NetResult<String> netResult) {
                            //跳转到审核页面
                            Intent intent = new Intent(UserWithDrawActivity.this, BusinessWithDrawStatusActivity.class);
                            // The status screen receives the id returned in netResult.data,
                            // identity "1" and status "success".
                            intent.putExtra("withId", netResult.data);
                            intent.putExtra("identity", "1");
                            intent.putExtra("status", "success");
                            startActivity(intent);
                        }
                    });
        } else {
            //点击了微信
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.showShort(getApplicationContext(), "提现金额不能为空");
                return;
            }
            String realName = etRealNameWX.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
                return;
            }
            if (amount.endsWith(".")) {
                amount = amount.replace(".", "");
            }
            // Channel code "1" is sent with the WeChat openid in place of an account.
            NetWorkManager.getInstance().getService().getSaveOrdinaryWithRecord("1", amount, openid, realName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<String>() {
                        @Override
                        public void onSuccess(String s, NetResult<String> netResult) {
                            //跳转到审核页面
                            Intent intent = new Intent(UserWithDrawActivity.this, BusinessWithDrawStatusActivity.class);
                            intent.putExtra("withId", netResult.data);
                            intent.putExtra("identity", "1");
                            intent.putExtra("status", "success");
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Gets the WeChat user info through the UMeng share SDK, with authorization requested when
     * fetching it, and passes the openid on to password entry.
     */
    private void WxWithDraw() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(UserWithDrawActivity.this).setShareConfig(config);

        UMShareAPI.get(UserWithDrawActivity.this).getPlatformInfo(UserWithDrawActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Reads "openid" from the map the SDK returns. If the key is absent, null goes on
                // to the commit request.
                String openid = map.get("openid");
                //获取openid后确认密码
                confirmPwd(openid);
            }

            // Errors and cancellations do nothing, so the withdrawal stops without a message.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Builds a 15-character key from 10 time digits plus a random number padded to five digits.
     * Example: "0312154530" + "01234" gives "031215453001234".
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        // %05d zero-pads the random value, e.g. 42 becomes "00042". Locale.US keeps the digits
        // ASCII.
        key = key + String.format(Locale.US, "%05d", r.nextInt(100000));
        // Logs a second random draw, not the one appended to the key.
        Log.e("TAG", "" + r.nextInt());
        //前15位
        key = key.substring(0, 15);
        return key;
    }
}
