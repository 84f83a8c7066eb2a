/*
 * Runs a checkout screen that pays one settlement, identified by the settleId and orderPrice
 * intent extras, by Alipay, WeChat Pay or wallet balance. onCreate fetches the wallet and, only
 * when that call succeeds, fills in the amount, enables or greys out the wallet option and wires
 * the payment-method and confirm listeners. confirm routes on the shared type field: Alipay and
 * WeChat first ask the server for a payment order, and wallet goes through the pay-password check
 * to commit, or to setPwdDialog when no password exists. Alipay results return through mHandler
 * and WeChat results through onMessageEvent, and every success path opens
 * ExtensionSettleStatusSuccessActivity with orderPrice.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.CommonDataBean;
import com.norrolix.jianyouquan.bean.EventBus.LoginOutBean;
import com.norrolix.jianyouquan.bean.EventBus.WxPayResultBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.PayResult;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.PayPasswordView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashiExtensionSettleStatusActivity extends BaseActivity {
    /**
     * Tags the message that the Alipay worker thread posts, so that mHandler can tell the payment
     * result apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_bond)
    TextView tv_bond;

    @BindView(R.id.tv_withdraw_type_title)
    TextView tvWithdrawTypeTitle;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.rl_zfb)
    RelativeLayout rl_zfb;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.iv_wallet_icon)
    ImageView iv_wallet_icon;
    @BindView(R.id.rl_wallet)
    RelativeLayout rl_wallet;
    @BindView(R.id.iv_wallet)
    ImageView iv_wallet;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;

    /**
     * Starts at 1, so tapping confirm without choosing a method pays by Alipay.
     */
    private int type = 1;//1支付宝 2微信 3账户余额


    private String orderPrice;//订单金额
    /**
     * Identifies the settlement on the server. It is sent unchanged with the Alipay order, the
     * WeChat order and the wallet commit.
     */
    private String settleId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_extension);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderPrice = intent.getStringExtra("orderPrice");
        settleId = intent.getStringExtra("settleId");

        //收银台
        tvTitle.setText("收银台");


        // Every listener below, including confirm, is attached only inside this success callback.
        // If the wallet request fails, taps on the method rows or the confirm button do nothing.
        NetWorkManager.getInstance().getService()
                .getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean data, NetResult<WalletBean> result) {
                        double walletMoney = data.getWithdrawalMoney();
                        // Requires orderPrice to be a numeric string. The parsed value is used
                        // both for the balance check and for the amount that confirm sends.
                        double money = Double.parseDouble(orderPrice);

                        // The wallet counts as enough only when it covers the full price. For
                        // example, price 50 with withdrawal money 30 gives false, so the wallet
                        // row is greyed out.
                        boolean enough = money <= walletMoney;

                        tv_pay_num.setText(UIUtils.toMoneyFormat(money));

                        tv_msg.setText("");

                        if (enough) {
                            tv_wallet.setTextColor(getResources().getColor(R.color.textColorCommon));
                            tv_wallet.setText("钱包(" + UIUtils.toMoneyFormat(walletMoney) + "元)");
                            iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_enough);
                            rl_wallet.setEnabled(true);
                        } else {
                            tv_wallet.setTextColor(getResources().getColor(R.color.textColorLight));
                            iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_no_enough);
                            tv_wallet.setText("钱包(余额不足)");
                            // A disabled view delivers no clicks, even after a listener is set
                            // below. This keeps type from ever becoming 3 when the balance is
                            // short.
                            rl_wallet.setEnabled(false);
                        }

                        //支付方式选择
                        rl_zfb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each row sets type and moves the check mark, leaving exactly one
                                // of the three icons checked. confirm reads type only when the
                                // button is pressed.
                                type = 1;
                                iv_zfb.setImageResource(R.mipmap.ic_recharge_check);
                                iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                                iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                            }
                        });

                        rl_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = 2;
                                iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                                iv_wx.setImageResource(R.mipmap.ic_recharge_check);
                                iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                            }
                        });
                        rl_wallet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = 3;
                                iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                                iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                                iv_wallet.setImageResource(R.mipmap.ic_recharge_check);
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关闭推广状态页
                                AppActivityManager.getInstance().finishActivity(JobExtensionStatusActivity.class);



                                // Passes the parsed double, not the original string, so confirm
                                // sends the amount in Double.toString form, for example "50.0" for
                                // an extra of "50".
                                confirm(money);
                            }
                        });

                        tv_bond.setText("");

                    }
                });

    }

    /**
     * 确认支付
     */
    private void confirm(double money) {
        // Types 1 and 2 go straight to a server order request. Type 3 first checks the locally
        // stored role and password flag.
        if (type == 1) {
            //支付宝
            rechargeZFB(money + "");
        } else if (type == 2) {
            //微信
            rechargeWX(money + "");
        } else if (type == 3) {
            //账户余额
            tvConfirm.setEnabled(false);
            // Both role branches read the same password flag. For a role other than 1 or 3, or a
            // flag other than "1" or "0", nothing is shown and the button stays disabled.
            int userType = SpUtils.getValueInt(getApplicationContext(), "roleId");
            if (userType == 1) {
                //先判断支付密码有没有
                String hasPsd = SpUtils.getValue(getApplicationContext(), "payPasswordBusiness");
                if (hasPsd.equals("1")) {
                    //有 直接弹出输入密码的框
                    tvConfirm.setEnabled(true);
                    confirmPwd();
                } else if (hasPsd.equals("0")) {
                    setPwdDialog();
                }
            } else if (userType == 3) {
                //先判断支付密码有没有
                String hasPsd = SpUtils.getValue(getApplicationContext(), "payPasswordBusiness");
                if (hasPsd.equals("1")) {
                    //有 直接弹出输入密码的框
                    tvConfirm.setEnabled(true);
                    confirmPwd();
                } else if (hasPsd.equals("0")) {
                    setPwdDialog();
                }
            }
        }
    }

    /**
     * 确认支付框
     */
    private PayPasswordView payPasswordView;
    /**
     * Opens a bottom-sheet password pad. Each entered password is checked on the server, and
     * commit runs only on code 200.
     */
    private void confirmPwd() {
        payPasswordView = new PayPasswordView(this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        payPasswordView.setWrongMsg("");

        // Role, user id and mobile are read once, when the sheet opens, and reused for every
        // password attempt in this sheet.
        final int currentRoleType = SpUtils.getValueInt(getApplicationContext(), "roleId");
        final String uid = SpUtils.getValue(getApplicationContext(), "userId");
        final String mobile = SpUtils.getValue(getApplicationContext(), "mobile");

        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String pwd) {
                //判断输入密码
                final Dialog loading = UIUtils.loading(CashiExtensionSettleStatusActivity.this);
                NetWorkManager
                        .getInstance()
                        .getService()
                        .judgeUserPayPwdNormal(uid, mobile, currentRoleType + "", pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonDataBean>() {
                            @Override
                            public void onCompleted() {
                                // The loading dialog is dismissed on completion or error.
                                loading.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loading.dismiss();
                                ToastUtil.showShort(getApplicationContext(), "网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(CommonDataBean commonDataBean) {
                                // Code 201 posts a logout event, 200 settles and closes the sheet,
                                // and 403 reports failed attempts. Any other code changes nothing,
                                // so the sheet stays open.
                                int dataCode = commonDataBean.getCode();
                                if (dataCode == 201) {
                                    EventBus.getDefault().post(new LoginOutBean());
                                } else if (dataCode == 200) {
                                    //密码在限制次数内 并且也正确
                                    commit();

                                    bottomSheetDialog.dismiss();
                                } else if (dataCode == 403) {
                                    //密码不正确或已超过限制次数

                                    String code = commonDataBean.getMsg();
                                    // The message carries the number of tries left. For example,
                                    // "2" produces the message with 2 in it and clears the pad.
                                    // Any other value, including exhausted tries, shows the
                                    // reset-password message.
                                    switch (code) {
                                        case "1":
                                        case "2":
                                        case "3":
                                            payPasswordView.setWrongMsg("支付密码不正确，您还可以输入"+code+"次");
                                            payPasswordView.clearPwd();
                                            break;
                                        default:
                                            payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                            payPasswordView.clearPwd();
                                            break;
                                    }

                                }
                            }
                        });
            }

            @Override
            public void reset() {
                bottomSheetDialog.dismiss();
                // Leaves for the password reset screen. The user must press confirm again
                // afterwards to pay.
                startActivity(new Intent(CashiExtensionSettleStatusActivity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Settles from the wallet by sending settleId and the original orderPrice string. On success
     * it opens the success screen with the "which" extra that tells it where the user came from.
     */
    private void commit() {
        NetWorkManager.getInstance()
                .getService()
                .updateBusiProductSettle(settleId,orderPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        ToastUtil.showShort(getApplicationContext(), "结算成功");
                        Intent intent = new Intent(CashiExtensionSettleStatusActivity.this, ExtensionSettleStatusSuccessActivity.class);
                        intent.putExtra("orderPrice", orderPrice);
                        intent.putExtra("which", "商家产品结算");//区别哪里跳过去的
                        startActivity(intent);
                    }
                });
    }

    /**
     * 微信充值
     */
    private void rechargeWX(String price) {
        // A fresh trade number is generated for every press, so retrying sends a different number
        // to the server.
        String outTradNo = getOutTradeNo();
        String peopleId = SpUtils.getValue(getApplicationContext(), "userId");
        NetWorkManager
                .getInstance()
                .getService()
                .toWXRecharge(outTradNo, price, peopleId, "3", "6", settleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(WXPayBean data, NetResult<WXPayBean> result) {
                        // The app is registered with the appid the server returns, and the same
                        // appid goes into the request, so the two always match.
                        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        iwxapi.registerApp(data.getAppid());

                        // Every field of the pay request is copied from the server response. The
                        // app does not compute or sign anything itself. The result arrives later
                        // as a WxPayResultBean handled by onMessageEvent.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PayReq request = new PayReq();
                                request.appId = data.getAppid();
                                request.partnerId = data.getPartnerid();
                                request.prepayId = data.getPrepayid();
                                request.packageValue = data.getPackageX();
                                request.nonceStr = data.getNoncestr();
                                request.timeStamp = data.getTimestamp();
                                request.sign = data.getSign();
                                iwxapi.sendReq(request);
                            }
                        }).start();
                    }
                });
    }

    /**
     * 支付宝充值
     */
    private void rechargeZFB(String price) {
        // Mirrors rechargeWX, but the server returns a ready order string for the Alipay SDK
        // instead of separate fields.
        final String outTradNo = getOutTradeNo();
        String peopleId = SpUtils.getValue(getApplicationContext(), "userId");
        NetWorkManager
                .getInstance()
                .getService()
                .toRecharge(outTradNo, price, peopleId, "3", "6",settleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(final String data, NetResult<String> result) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(CashiExtensionSettleStatusActivity.this);
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // a separate thread. Its result map is handed back to the main
                                // thread through mHandler.
                                Map<String, String> result = alipay.payV2(data, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }
                });
    }

    /**
     * Builds the trade number sent with both Alipay and WeChat orders from the current local time
     * and a random suffix.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + String.format(Locale.US, "%05d", r.nextInt(100000));
        // The key is the 10 characters of MMddHHmmss plus a random number padded to five digits,
        // 15 characters in all. For example, "0315142530" plus "01234" gives "031514253001234".
        key = key.substring(0, 15);
        return key;
    }

    @SuppressLint("HandlerLeak")
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus decides the outcome. The value returned by getResult is
                    // not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        ToastUtil.showShort(getApplicationContext(), "支付成功");
                        // Unlike commit, this path does not add the "which" extra.
                        Intent intent = new Intent(CashiExtensionSettleStatusActivity.this, ExtensionSettleStatusSuccessActivity.class);
                        intent.putExtra("orderPrice", orderPrice);
                        startActivity(intent);

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showShort(getApplicationContext(), "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                break;
        }
    }


    /**
     * 设置支付密码
     */
    private void setPwdDialog() {
        View viewLogot = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        dialog.setContentView(viewLogot);
        dialog.setCancelable(true);// 设置返回键可以取消Dialog

        dialog.show();

        TextView txt_title = (TextView) viewLogot.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) viewLogot.findViewById(R.id.txt_msg);
        Button btn_neg = (Button) viewLogot.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) viewLogot.findViewById(R.id.btn_pos);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Divides before multiplying in integer arithmetic. For example, 1080 px gives 1080/4*3 =
        // 810, and 1081 px also gives 810.
        p.width = dm.widthPixels / 4 * 3;    //宽度设置为屏幕的0.75
        dialog.getWindow().setAttributes(p);     //设置生效

        dialog.show();

        // Re-enables the confirm button that confirm disabled for the wallet path, so the user can
        // press it again even while this dialog is open.
        tvConfirm.setEnabled(true);

        txt_title.setText("设置支付密码");
        txt_msg.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");
        btn_neg.setText("取消");
        btn_pos.setText("设置密码");

        btn_neg.setTextColor(Color.parseColor("#b5bfda"));
        btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvConfirm.setEnabled(true);
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvConfirm.setEnabled(true);
                startActivity(new Intent(CashiExtensionSettleStatusActivity.this, ResetTransationPwdActivity.class));
            }
        });
        // Catches back-press and outside-tap dismissals too, so the confirm button is re-enabled
        // however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvConfirm.setEnabled(true);
            }
        });
    }


    /**
     * Receives the WeChat Pay outcome posted as an event. MAIN mode lets it show toasts and start
     * activities, provided this activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResultBean bean) {
        int status = bean.getStatus();
        // Status 0 is success, 1 is failure and 2 is cancel. Any other status is ignored, and no
        // extra besides orderPrice is passed on success.
        if (status == 0) {
            ToastUtil.showShort(getApplicationContext(), "支付成功");
            Intent intent = new Intent(this, ExtensionSettleStatusSuccessActivity.class);
            intent.putExtra("orderPrice",orderPrice);
            startActivity(intent);
        } else if (status == 1) {
            //支付失败
            ToastUtil.showShort(getApplicationContext(), "支付失败");
        } else if (status == 2) {
            //取消支付
            ToastUtil.showShort(getApplicationContext(), "支付取消");
        }
    }
}
