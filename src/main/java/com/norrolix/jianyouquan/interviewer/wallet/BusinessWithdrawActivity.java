/*
 * Lets a business user withdraw their wallet balance through one of two channels, ZFB or WX. On
 * creation it loads the withdrawable balance and a fee rate, and keeps the amount field to at most
 * two decimals. Submitting goes through a stored payment-password flag: either a prompt to set a
 * password, or a password sheet that the server checks before commit() runs. commit() validates
 * the amount against the loaded balance, then calls toCreateBusinessWithRecord. The ZFB branch
 * calls it directly; the WX branch first fetches an openid through UMShareAPI. On success the
 * status screen opens with the new record id.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessWithdrawActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_withdraw_num)
    TextView tvWithDrawNum;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.tv_withdraw_msg)
    TextView tvWithdrawMsg;
    /**
     * rlWX and rlZFB are the input groups for the WX and ZFB channels; onViewClicked shows one and
     * hides the other.
     */
    @BindView(R.id.rl_WX)
    RelativeLayout rlWX;
    @BindView(R.id.rl_ZFB)
    LinearLayout rlZFB;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_withdraw_recorded)
    TextView tvWithdrawRecorded;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.et_realName_WX)
    EditText etRealNameWX;
    @BindView(R.id.tv_withdraw_type_title)
    TextView tvWithdrawTypeTitle;
    /**
     * Selects which branch commit() takes. It starts true, so the ZFB channel is the default until
     * rl_wx is tapped.
     */
    private boolean isZFB = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_withdraw);
        // Binding must happen after setContentView and before initData, because initData attaches
        // a watcher to etAmount and would hit a null field otherwise.
        ButterKnife.bind(this);
        initData();
        initRate();
    }

    /**
     * Fetches the "busiPound" rate and rewrites the fee hint. This runs whichever channel is
     * selected, and a later tap on rl_wx or rl_zfb overwrites the hint with fixed text.
     */
    private void initRate() {
        NetWorkManager.getInstance()
                .getService()
                .getCost("busiPound")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<RateBean>() {

                    @Override
                    public void onSuccess(RateBean data, NetResult<RateBean> result) {

                        String rateValue = data.getRateValue();
                        if (!TextUtils.isEmpty(rateValue)) {
                            // rateValue is a fraction turned into a percentage, so "0.006" becomes
                            // 0.6 before UIUtils.toMoneyFormat formats it.
                            double v = Double.parseDouble(rateValue);
                            tvWithdrawMsg.setText("(收取" + UIUtils.toMoneyFormat(v * 100) + "%手续费)");
                        }

                    }
                });
    }

    /**
     * Stays 0 until getWallet succeeds. Until then "withdraw all" fills "0.00", and commit()
     * rejects any positive amount as over the limit.
     */
    private double withdrawalMoney;

    private void initData() {
        NetWorkManager.getInstance()
                .getService()
                .getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean data, NetResult<WalletBean> result) {
                        // Shown with two decimals, e.g. 123.4 displays as "123.40".
                        withdrawalMoney = data.getWithdrawalMoney();
                        DecimalFormat ss = new DecimalFormat("0.00");
                        String s = ss.format(withdrawalMoney);
                        tvWithDrawNum.setText(s);

                    }
                });
        etAmount.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged of the same edit, to mark that the
            // text has three or more digits after the last '.'.
            boolean delete;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // For "12.345" the length is 6 and the last '.' is at index 2, so 6 - 2 = 4
                    // sets delete.
                    delete = charSequence.length() - charSequence.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                // Drops the last character, so "12.345" becomes "12.34". setText re-enters this
                // watcher; for "12.34" the difference is 3, so delete turns false and the
                // recursion stops. setSelection puts the cursor back at the end.
                if (delete) {
                    etAmount.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    etAmount.setSelection(etAmount.getText().length());
                }


                // A leading '.' gets a zero in front, so ".5" becomes "0.5".
                if (editable.toString().startsWith(".")) {
                    etAmount.setText("0" + editable);
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_wx, R.id.rl_zfb, R.id.tv_withdraw_all, R.id.tv_withdraw_recorded, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Switching channel swaps the check icons, shows that channel's account inputs and
            // sets a fixed fee text. Only isZFB is read later, by commit().
            case R.id.rl_wx:
                isZFB = false;
                ivZfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                ivWx.setImageResource(R.mipmap.ic_recharge_check);
                rlWX.setVisibility(View.VISIBLE);
                rlZFB.setVisibility(View.GONE);
                tvWithdrawMsg.setText("(收取0.6%手续费)");
                break;

            case R.id.rl_zfb:
                isZFB = true;
                ivZfb.setImageResource(R.mipmap.ic_recharge_check);
                ivWx.setImageResource(R.mipmap.ic_recharge_uncheck);
                rlWX.setVisibility(View.GONE);
                rlZFB.setVisibility(View.VISIBLE);
                tvWithdrawMsg.setText("(收取0.1%手续费)");
                break;


            // Fills the amount with the loaded balance rounded to two decimals, so 123.456 becomes
            // "123.46".
            case R.id.tv_withdraw_all:
                DecimalFormat ss = new DecimalFormat("0.00");
                String s = ss.format(withdrawalMoney);
                etAmount.setText(s);
                break;

            case R.id.tv_commit:
                // A stored "1" opens the password sheet and "0" opens the set-password prompt. Any
                // other value leaves the tap with no effect.
                String hasRefundApplication = SpUtils.getValue(getApplicationContext(), "payPasswordBusiness");
                if (hasRefundApplication.equals("1")) {
                    confirmPwd();
                } else if (hasRefundApplication.equals("0")) {
                    setPwdDialog();
                }

                break;

            case R.id.tv_withdraw_recorded:
                startActivity(new Intent(BusinessWithdrawActivity.this, BusinessWithdrawRecordedActivity.class));
                break;

            default:
                break;
        }
    }

    private PayPasswordView payPasswordView;

    /**
     * A modal prompt telling the user to set a payment password first. Every way out of it
     * re-enables tvCommit.
     */
    private void setPwdDialog() {
        View view_dialog = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view_dialog);
        dialog.setCancelable(true);
        dialog.show();

        TextView title = view_dialog.findViewById(R.id.txt_title);
        TextView message = view_dialog.findViewById(R.id.txt_msg);
        Button back = view_dialog.findViewById(R.id.btn_neg);
        Button cancel = view_dialog.findViewById(R.id.btn_pos);
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        // The division happens first, so a 1080-pixel screen gives 1080 / 4 * 3 = 810.
        p.width = dm.widthPixels / 4 * 3; // 宽度为屏幕宽度的75%
        dialog.getWindow().setAttributes(p);
        dialog.show();
        title.setText("设置支付密码");
        message.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");

        back.setText("取消");
        cancel.setText("设置密码");
        back.setTextColor(Color.parseColor("#b5bfda"));
        cancel.setTextColor(getResources().getColor(R.color.textColorGreen));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvCommit.setEnabled(true);
            }
        });
        // Despite its name, cancel holds btn_pos, the "set password" button, which opens
        // ResetTransationPwdActivity after dismissing.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvCommit.setEnabled(true);
                startActivity(new Intent(BusinessWithdrawActivity.this, ResetTransationPwdActivity.class));
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvCommit.setEnabled(true);
            }
        });

    }

    /**
     * A fresh PayPasswordView and bottom sheet are built on every submit. The sheet's Sure
     * callbacks drive the flow, and commit() runs only after the server accepts the password.
     */
    private void confirmPwd() {
        payPasswordView = new PayPasswordView(BusinessWithdrawActivity.this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(BusinessWithdrawActivity.this, R.style.dialog);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        payPasswordView.setWrongMsg("");
        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String payPassword) {
                tvCommit.setEnabled(true);
                int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
                String userId = SpUtils.getValue(getApplicationContext(), "userId");
                // roleId is stored as an int but sent as a string. userId and roleId are read from
                // preferences at the moment of entry.
                NetWorkManager.getInstance()
                        .getService()
                        .validationUserBeforePayPwd(userId, roleId + "", payPassword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String data, NetResult<String> result) {
                                // The amount and account fields are validated only here, after the
                                // password is accepted. A rejected amount therefore costs a
                                // successful password entry, not a failed one.
                                bottomSheetDialog.dismiss();
                                commit();
                            }

                            @Override
                            public void onFault(NetException throwable) {
                                super.onFault(throwable);
                                String code = throwable.getMessage();
                                // The fault message carries a code. "1" to "3" fall through to one
                                // message that quotes the code as the remaining tries, e.g. "2"
                                // reads as two tries left.
                                switch (code) {
                                    case "1":

                                    case "2":

                                    case "3":
                                        payPasswordView.setWrongMsg("支付密码不正确，您还可以输入" + code + "次");
                                        payPasswordView.clearPwd();
                                        break;
                                    // "4" and any unrecognized code show the locked-out message
                                    // and clear the entered digits.
                                    case "4":
                                    default:
                                        payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                        payPasswordView.clearPwd();
                                        break;
                                }
                            }
                        });
            }

            // Opens the password reset screen so a locked-out user can set a new one.
            @Override
            public void reset() {
                tvCommit.setEnabled(true);
                bottomSheetDialog.dismiss();
                startActivity(new Intent(BusinessWithdrawActivity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                tvCommit.setEnabled(true);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvCommit.setEnabled(true);
            }
        });

    }

    /**
     * Reads the amount and checks it in order: it must parse, must not exceed withdrawalMoney and
     * must not be zero. With a balance of 50.00, "60" is rejected, as are "" and "abc" through the
     * catch. It then branches on isZFB.
     */
    private void commit() {

        String s = etAmount.getText().toString().trim();

        try {
            double account = Double.parseDouble(s);

            if (account > withdrawalMoney) {
                ToastUtil.showShort(getApplicationContext(), "输入金额不能超过可提现金额");
                return;
            }
            if (account == 0) {
                ToastUtil.showShort(getApplicationContext(), "请输入正确的提现金额");
                return;
            }
        } catch (Exception e) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的提现金额");
            e.printStackTrace();
            return;
        }


        // The ZFB branch needs a real name and an account, then sends channel "2" with a fresh
        // order number from getOutTradeNo.
        if (isZFB) {
            if (TextUtils.isEmpty(s)) {
                return;
            }

            String realName = etRealName.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
                return;
            }
            String zfbAccount = etZfbAccount.getText().toString().trim();
            if (TextUtils.isEmpty(zfbAccount)) {
                ToastUtil.showShort(getApplicationContext(), "支付宝账号不能为空");
                return;
            }
            // A trailing '.' is allowed while typing. Double.parseDouble accepts "12.", but the
            // value is sent as "12".
            if (s.endsWith(".")) {
                s = s.replace(".", "");
            }
            //2是支付宝  1是微信

            NetWorkManager.getInstance().getService()
                    .toCreateBusinessWithRecord("2", s, getOutTradeNo(), zfbAccount, realName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<String>() {
                        @Override
                        public void onSuccess(String data, NetResult<String> result) {
                            Intent i = new Intent(BusinessWithdrawActivity.this, BusinessWithDrawStatusActivity.class);
                            // result.data holds the id of the created record, passed on as
                            // "withId". The status screen is only opened on success here.
                            i.putExtra("withId", result.data);
                            i.putExtra("status", "success");
                            startActivity(i);
                        }
                    });

        } else {

            // The WX branch checks the amount and the WX real-name field, then hands off to
            // WxWithDraw. The request itself is sent from the UMShareAPI callback.
            if (TextUtils.isEmpty(s)) {
                ToastUtil.showShort(getApplicationContext(), "提现金额不能为空");
                return;
            }

            String realName = etRealNameWX.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
                return;
            }

            WxWithDraw();

        }


    }


    /**
     * Asks UMShareAPI for WX user info; with isNeedAuthOnGetUserInfo(true) this goes through
     * authorization first. Completion yields an openid, which is sent as the account of a channel
     * "1" record.
     */
    private void WxWithDraw() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(BusinessWithdrawActivity.this).setShareConfig(config);
        UMShareAPI.get(BusinessWithdrawActivity.this).getPlatformInfo(BusinessWithdrawActivity.this,
                SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }


                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                        // The openid from the platform map fills the account slot that the ZFB
                        // branch fills with zfbAccount.
                        String openid = map.get("openid");

                        // The fields are read again when authorization completes, so the request
                        // sends their contents at that moment. This may differ from the amount
                        // commit() validated if the text changed in between.
                        String amount = etAmount.getText().toString().trim();
                        if (TextUtils.isEmpty(amount)) {
                            ToastUtil.showShort(getApplicationContext(), "提现金额不能为空");
                            return;
                        }

                        String realName = etRealNameWX.getText().toString().trim();
                        if (TextUtils.isEmpty(realName)) {
                            ToastUtil.showShort(getApplicationContext(), "真实姓名不能为空");
                            return;
                        }
                        // Same trailing-dot handling as the ZFB branch: "12." is sent as "12".
                        if (amount.endsWith(".")) {
                            amount = amount.replace(".", "");
                        }

                        //2是支付宝  1是微信
                        NetWorkManager.getInstance().getService()
                                .toCreateBusinessWithRecord("1", amount, getOutTradeNo(), openid, realName)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MyNetObserver<String>() {
                                    @Override
                                    public void onSuccess(String data, NetResult<String> result) {
                                        Intent i = new Intent(BusinessWithdrawActivity.this, BusinessWithDrawStatusActivity.class);
                                        i.putExtra("withId", result.data);
                                        i.putExtra("status", "success");
                                        startActivity(i);
                                    }
                                });

                    }

                    // Errors and cancellation show nothing and create no record. The user stays on
                    // this screen and can submit again.
                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
    }

    /**
     * Builds the order number as the current time in MMddHHmmss (10 chars) followed by a random
     * number padded to five digits, cut to 15 chars. For example, "0312154501" + "12345" gives
     * "031215450112345". The logged random value is a separate draw, not the one appended.
     */
    private String getOutTradeNo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = dateFormat.format(date);

        java.util.Random r = new java.util.Random();
        Log.e("TAG", "" + r.nextInt());
        // r.nextInt(100000) gives 0 to 99999, so %05d always yields five characters, e.g. 42
        // becomes "00042". Locale.US keeps these padding digits ASCII whatever the device locale
        // is.
        key += String.format(Locale.US, "%05d", r.nextInt(100000));
        key = key.substring(0, 15);
        return key;
    }


}
