/*
 * Runs a checkout screen that charges a product promotion fee by Alipay, WeChat Pay or the user's
 * wallet balance. On creation it reads the product id, price and type name from the intent and
 * fetches the wallet; only after that response arrives are the method rows and the confirm button
 * wired up. The field type holds the chosen method and confirm() dispatches on it. Alipay results
 * come back through mHandler, WeChat results through the WxPayResultBean event, and wallet
 * payments through a password check followed by commit(). Every success path opens
 * PublishExtensionSuccessActivity with the same three extras.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.LoginOutBean;
import com.norrolix.jianyouquan.bean.EventBus.WxPayResultBean;
import com.norrolix.jianyouquan.bean.UpdatePayProductOrderBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.bean.WalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionStatusActivity;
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

public class CashierActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_withdraw_type_title)
    TextView tvWithdrawTypeTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rl_zfb;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.iv_wallet)
    ImageView iv_wallet;
    @BindView(R.id.rl_wallet)
    RelativeLayout rl_wallet;
    @BindView(R.id.iv_wallet_icon)
    ImageView iv_wallet_icon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_bond)
    TextView tv_bond;
    /**
     * Selected payment method: 1 is Alipay, 2 is WeChat and 3 is the wallet. It starts at 1, so
     * confirming without tapping a row pays by Alipay.
     */
    private int type = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The what code that marks a Message in mHandler as an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read from the intent in initCashierView() and passed on to the server calls and to the
     * success screen on every success path.
     */
    private String productId;
    private String orderPrice;
    /**
     * A new instance is built on each confirmPwd() call, so this always refers to the password
     * sheet shown most recently.
     */
    private PayPasswordView payPasswordView;
    private String productTypeName;

    /**
     * This handler is created on the main thread when the activity is constructed. The Alipay
     * worker thread posts its result here, so the toast and the screen change run on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in rechargeZFB(). PayResult
                    // reads the status code from that map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(getApplicationContext(), "支付成功");
                        // After a successful Alipay payment, the same three extras are forwarded
                        // as in commit() and onMessageEvent(), so the success screen receives the
                        // same data whichever method paid.
                        Intent intent = new Intent(CashierActivity.this, PublishExtensionSuccessActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("orderPrice", orderPrice);
                        intent.putExtra("productTypeName", productTypeName);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "支付失败");
                    }
                    break;
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // The views must be bound before initCashierView() runs, because that method writes to
        // tvTitle straight away.
        ButterKnife.bind(this);
        //初始化View
        initCashierView();

    }

    @SuppressLint("CheckResult")
    private void initCashierView() {
        tvTitle.setText("收银台");
        // The product selection and job status screens are finished here, so the back stack no
        // longer leads to them.
        AppActivityManager.getInstance().finishActivity(PublishExtenSionProductActivity.class);
        AppActivityManager.getInstance().finishActivity(JobExtensionStatusActivity.class);
        productId = getIntent().getStringExtra("productId");
        orderPrice = getIntent().getStringExtra("orderPrice");
        productTypeName = getIntent().getStringExtra("productTypeName");

        NetWorkManager.getInstance().getService().getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WalletBean>() {
                    @Override
                    public void onSuccess(WalletBean result, NetResult<WalletBean> netResult) {
                        double withdrawalMoney = result.getWithdrawalMoney();
                        // Double.parseDouble throws if the orderPrice extra is null or not a
                        // number, and the callback then stops before any listener is set.
                        double orderPrice_double = Double.parseDouble(orderPrice);
                        boolean enough = false;
                        // An equal amount counts as enough. For example, a price of 50 with a
                        // withdrawable balance of 50 enables the wallet row.
                        if (orderPrice_double <= withdrawalMoney) {
                            enough = true;
                            //钱包金额充足
                        } else {
                            enough = false;
                            //钱包余额不足
                        }
                        tv_pay_num.setText(UIUtils.toMoneyFormat(orderPrice_double));
                        String str = "为保证各种文案，产品推广需要缴纳" + orderPrice + "元推广费，推广费为平台赚取";
                        SpannableString spannableString = new SpannableString(str);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.register));
                        // The fixed prefix before the price is 16 characters long, so the colour
                        // span starts exactly at the price text. For example, orderPrice "50.00"
                        // colours characters 16 to 21.
                        spannableString.setSpan(foregroundColorSpan, 16, 16 + orderPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_msg.setText(spannableString);

                        // The parsed price is copied into a final local so the anonymous confirm
                        // listener below can capture it.
                        final double finalOrderPrice_double = orderPrice_double;
                        if (enough) {
                            tv_wallet.setTextColor(getResources().getColor(R.color.textColorCommon));
                            tv_wallet.setText("钱包(" + UIUtils.toMoneyFormat(withdrawalMoney) + "元)");
                            iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_enough);
                            rl_wallet.setEnabled(true);
                        } else {
                            tv_wallet.setTextColor(getResources().getColor(R.color.textColorLight));
                            iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_no_enough);
                            tv_wallet.setText("钱包(余额不足)");
                            // Disabling the row stops its click listener, so type cannot become 3
                            // when the balance is short.
                            rl_wallet.setEnabled(false);
                        }

                        //支付宝ChooseThis
                        rl_zfb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = 1;
                                iv_zfb.setImageResource(R.mipmap.ic_recharge_check);
                                iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                                iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                            }
                        });
                        //微信ChooseThis
                        rl_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                type = 2;
                                iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                                iv_wx.setImageResource(R.mipmap.ic_recharge_check);
                                iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                            }
                        });
                        //钱包ChooseThis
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
                                // This finishes the job status screen again, as initCashierView()
                                // does, before the chosen payment starts.
                                AppActivityManager.getInstance().finishActivity(JobExtensionStatusActivity.class);
                                confirm(finalOrderPrice_double);
                            }
                        });
                        tv_bond.setText("");
                    }
                });

    }

    /**
     * 确定按钮
     *
     * @param i 支付金额
     */
    @SuppressLint("CheckResult")
    private void confirm(double i) {
        // The amount is turned into text with Double's string form, so a price of 50 is sent as
        // "50.0".
        if (type == 1) {//支付宝
            rechargeZFB(i + "");
        } else if (type == 2) {//微信
            rechargeWX(i + "");
        } else if (type == 3) {//钱包
            // The button is disabled while the password state is checked. The "1" branch enables
            // it again before showing the sheet, and setPwdDialog() enables it again for the "0"
            // case. Any other stored value leaves the button disabled.
            tvConfirm.setEnabled(false);
            String payPasswordBusiness = SpUtils.getValue(getApplicationContext(), "payPasswordBusiness");
            if (payPasswordBusiness.equals("1")) {//已设置支付密码
                tvConfirm.setEnabled(true);
                confirmPwd();
            } else if (payPasswordBusiness.equals("0")) {//未设置
                setPwdDialog();
            }

        }
    }

    /**
     * 验证支付密码
     */
    @SuppressLint("CheckResult")
    private void confirmPwd() {
        // Shows a bottom-sheet keypad and sends the entered password to the server together with
        // the stored user id, mobile number and role id. Only a 200 reply goes on to commit(). A
        // 201 reply posts a logout event, and a 403 reply keeps the sheet open with an error
        // message.
        payPasswordView = new PayPasswordView(this);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.dialog);
        dialog.setContentView(payPasswordView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        //密码输入错误信息
        payPasswordView.setWrongMsg("");
        // These values are read once, when the sheet opens, and are captured for every password
        // attempt made from this sheet.
        final int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
        final String userId = SpUtils.getValue(getApplicationContext(), "userId");
        final String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String payPassword) {
                // Each submitted password opens its own loading dialog, which this observer closes
                // when the request ends.
                final Dialog loading = UIUtils.loading(CashierActivity.this);
                NetWorkManager.getInstance().getService().judgeUserPayPwdNormal(
                        userId,
                        mobile,
                        roleId + "",
                        payPassword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonDataBean>() {

                            @Override
                            public void onNext(CommonDataBean o) {
                                int code = o.getCode();
                                if (code == 201) {
                                    EventBus.getDefault().post(new LoginOutBean());
                                } else if (code == 200) {
                                    // commit() is started before the sheet is dismissed. The order
                                    // update runs asynchronously, so dismissing the sheet does not
                                    // cancel it.
                                    commit();
                                    dialog.dismiss();
                                } else if (code == 403) {
                                    String msg = o.getMsg();
                                    // On a 403 reply, msg carries the number of attempts left. "1"
                                    // to "3" are shown as a retry count, and any other text is
                                    // treated as a lockout. In both cases the entered digits are
                                    // cleared for the next try.
                                    switch (msg) {
                                        case "1":
                                        case "2":
                                        case "3":
                                            payPasswordView.setWrongMsg("支付密码不正确，您还可以输入" + msg + "次");
                                            payPasswordView.clearPwd();
                                            break;
                                        default:
                                            payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                            payPasswordView.clearPwd();
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                loading.dismiss();
                                ToastUtil.showShort(getApplicationContext(), "网络异常，请稍后重试");
                            }

                            @Override
                            public void onCompleted() {
                                // The loading dialog is closed here, on completion, or in onError.
                                loading.dismiss();
                            }
                        });

            }

            @Override
            public void reset() {
                // The sheet is closed first, so it is not left behind the password reset screen.
                dialog.dismiss();
                startActivity(new Intent(CashierActivity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });


    }

    @SuppressLint("CheckResult")
    private void commit() {
        NetWorkManager.getInstance().getService().updatePayProductOrder(productId, orderPrice, productTypeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UpdatePayProductOrderBean>() {
                    @Override
                    public void onSuccess(UpdatePayProductOrderBean result, NetResult<UpdatePayProductOrderBean> netResult) {
                        ToastUtil.showShort(getApplicationContext(), "支付成功");
                        Intent intent = new Intent(CashierActivity.this, PublishExtensionSuccessActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("orderPrice", orderPrice);
                        intent.putExtra("productTypeName", productTypeName);
                        startActivity(intent);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void rechargeWX(String i) {
        String outTradeNo = getOutTradeNo();
        NetWorkManager.getInstance().getService().toWXRecharge(outTradeNo, i, SpUtils.getValue(
                getApplicationContext(), "userId"), "3", "4", productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(WXPayBean data, NetResult<WXPayBean> result) {
                        final IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        // The app is registered with the appid returned by the server, because the
                        // payment request below has to use the same appid.
                        api.registerApp(data.getAppid());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Every PayReq field is copied from the server response as it is;
                                // this method does not build or sign any of them.
                                PayReq request = new PayReq();
                                request.appId = data.getAppid();
                                request.partnerId = data.getPartnerid();
                                request.prepayId = data.getPrepayid();
                                request.packageValue = data.getPackageX();
                                request.nonceStr = data.getNoncestr();
                                request.timeStamp = data.getTimestamp();
                                request.sign = data.getSign();
                                api.sendReq(request);
                            }
                        }).start();//在子线程中发起支付请求
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void rechargeZFB(String i) {
        String outTradeNo = getOutTradeNo();
        NetWorkManager.getInstance().getService().toRecharge(outTradeNo, i, SpUtils.getValue(
                getApplicationContext(), "userId"), "3", "4", productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        final Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(CashierActivity.this);
                                // payV2 blocks until the Alipay flow ends, which is why it runs
                                // off the main thread. The true argument tells the SDK to show its
                                // own loading indicator.
                                Map<String, String> result = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map is handed to mHandler, because the UI cannot be
                                // updated from this worker thread.
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 在子线程中发起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }
                });
    }

    /**
     * Builds a 15-character trade number from the 10-digit "MMddHHmmss" time plus a random number
     * padded to five digits. For example, "0315142530" + "01234" gives "031514253001234". Each
     * payment attempt calls this, so each order request gets its own number.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + String.format(Locale.US, "%05d", r.nextInt(100000));
        // Ten date characters plus five padded digits make exactly 15, so this cut keeps the whole
        // key.
        key = key.substring(0, 15);
        return key;
    }

    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        // Only the back icon does anything. The setting icon is bound but its case is empty.
        switch (view.getId()) {
            case R.id.iv_back:
                startActivity(new Intent(this, MainInterViewerActivity.class));
                // The ListRefreshBean(4) event is posted so that subscribers can refresh their
                // list when the user leaves without paying.
                EventBus.getDefault().post(new ListRefreshBean(4));
                finish();
                break;
            case R.id.iv_setting:
                break;
        }
    }

    /**
     * Shown when the wallet is chosen but no payment password is stored. It offers a path to the
     * password setup screen. Every way out, including cancel, confirm, back and touching outside,
     * enables the confirm button again, because confirm() disabled it.
     */
    private void setPwdDialog() {
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        TextView tv_msg = (TextView) view.findViewById(R.id.txt_msg);
        Button btn_neg = (Button) view.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) view.findViewById(R.id.btn_pos);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽、高用
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //设置dialog的宽为屏幕宽的3/4
        params.width = dm.widthPixels / 4 * 3;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        tvConfirm.setEnabled(true);
        tv_title.setText("设置支付密码");
        tv_msg.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");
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
                startActivity(new Intent(CashierActivity.this, ResetTransationPwdActivity.class));
            }
        });
        // This listener covers the back key and touches outside the dialog, which do not pass
        // through either button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvConfirm.setEnabled(true);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResultBean resultBean) {
        int status = resultBean.getStatus();
        if (status == 0) {
            ToastUtil.showShort(getApplicationContext(), "支付成功");
            Intent intent = new Intent(CashierActivity.this, PublishExtensionSuccessActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("orderPrice", orderPrice);
            intent.putExtra("productTypeName", productTypeName);
            startActivity(intent);
        } else if (status == 1) {
            ToastUtil.showShort(getApplicationContext(), "支付失败");
        } else if (status == 2) {
            ToastUtil.showShort(getApplicationContext(), "支付取消");
        }
    }

    private void closeActivity() {
        // Finishes this screen together with the two publish screens before it, using the shared
        // activity manager.
        AppActivityManager.getInstance().finishActivity(CashierActivity.class);
        AppActivityManager.getInstance().finishActivity(PublishExtenSionActivity.class);
        AppActivityManager.getInstance().finishActivity(PublishExtenSionProductActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key does the same as the toolbar back icon: it opens the main screen, posts
            // ListRefreshBean(4) and finishes this screen. Keep the two in step.
            case KeyEvent.KEYCODE_BACK:
                //这里重写回退按钮
                startActivity(new Intent(this, MainInterViewerActivity.class));
                EventBus.getDefault().post(new ListRefreshBean(4));
                finish();
                // The method returns here for the back key, so super.onKeyDown is never reached
                // and cannot run its own back handling as well.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
