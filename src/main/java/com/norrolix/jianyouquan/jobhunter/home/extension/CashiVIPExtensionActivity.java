/*
 * Runs the checkout screen for opening a VIP membership, using the price and month count passed in
 * the Intent. onCreate first loads the user's withdrawable wallet balance. Only when that request
 * succeeds does it wire the three payment rows and the confirm button, so nothing is clickable
 * before then. The shared field type records the chosen method, and confirm dispatches on it:
 * Alipay goes through PayTask and mHandler, and WeChat goes through PayReq and a WxPayResultBean
 * event. The wallet path first checks the stored pay-password flag, then runs the PayPasswordView
 * dialog and commit. Each successful path opens ExtensionVIPSuccessActivity with the same month
 * and orderPrice extras.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.norrolix.jianyouquan.bean.UserWalletBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionStatusActivity;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionProductActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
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

public class CashiVIPExtensionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdraw_type_title)
    TextView tvWithdrawTypeTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.rl_zfb)
    RelativeLayout rl_zfb;
    @BindView(R.id.rl_wallet)
    RelativeLayout rl_wallet;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_wallet_icon)
    ImageView iv_wallet_icon;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.iv_wallet)
    ImageView iv_wallet;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_bond)
    TextView tv_bond;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    /**
     * Selected payment method: 1 is Alipay, 2 is WeChat and 3 is wallet, as set by the row click
     * listeners. It starts at 1, so confirming without tapping a row takes the Alipay path.
     */
    private int type = 1;//支付方式
    private String settleId;
    private String reason;
    /**
     * Overwritten in onCreate by the "month" extra, so this default only holds until then. The
     * value is sent unchanged to the recharge and open-VIP requests and forwarded to the success
     * screen.
     */
    private String month="1";
    /**
     * Kept as the raw string extra. It is parsed to a double only for the balance comparison and
     * the amount sent to payment, while commit and the success Intent receive the original string.
     */
    private String orderPrice;
    /**
     * Held in a field so the 403 branch of the password check can show remaining attempts and
     * clear the entered digits on the view that is currently open.
     */
    private PayPasswordView payPasswordView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_extension);
        ButterKnife.bind(this);

        // Both extras are read before any request is made, because the wallet callback and every
        // payment path depend on them.
        Intent intent = getIntent();
        orderPrice = intent.getStringExtra("orderPrice");
        month= intent.getStringExtra("month");

        tvTitle.setText("收银台");

        // The payment row and confirm listeners are attached inside onSuccess, so the screen stays
        // inert until the balance arrives. A failed request leaves them unattached.
        NetWorkManager.getInstance().getService().getOrdinaryMeWalleMsg().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean data, NetResult<UserWalletBean> result) {
                //1、有充足的钱，正常执行  2、钱不够，显示用钱包付款不可点击

                double wallet = Double.parseDouble(data.getWithdrawalMoney());
                // Double.parseDouble throws on a null or non-numeric string, so both the balance
                // and the price extra must be plain numbers.
                double orderPriceF = Double.parseDouble(orderPrice);

                // For example, a price of 30 against a balance of 25.5 gives false, which greys
                // out the wallet row and disables it.
                boolean enough = orderPriceF <= wallet;
                tv_pay_num.setText(UIUtils.toMoneyFormat(orderPriceF));
                tv_msg.setText("");
                // Disabling rl_wallet stops its click listener from firing, so type can only
                // become 3 when the balance covers the price.
                if(enough) {
                    tv_wallet.setTextColor(getResources().getColor(R.color.textColorCommon));
                    tv_wallet.setText("钱包(" + UIUtils.toMoneyFormat(wallet) + "元)");
                    iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_enough);
                    rl_wallet.setEnabled(true);
                }else{
                    tv_wallet.setTextColor(getResources().getColor(R.color.textColorLight));
                    iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_no_enough);
                    tv_wallet.setText("钱包(余额不足)");
                    rl_wallet.setEnabled(false);
                }

                // Each row sets type and swaps the three check icons, so exactly one method
                // appears checked after any tap.
                rl_zfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type=1;
                        iv_zfb.setImageResource(R.mipmap.ic_recharge_check);
                        iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                        iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                    }
                });

                rl_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type=2;
                        iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                        iv_wx.setImageResource(R.mipmap.ic_recharge_check);
                        iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                    }
                });

                rl_wallet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type=3;
                        iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                        iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                        iv_wallet.setImageResource(R.mipmap.ic_recharge_check);
                    }
                });

                // The confirm listener captures orderPriceF, so the amount charged is the value
                // parsed when the balance loaded.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Another screen is closed through AppActivityManager before payment
                        // starts, whichever method is chosen.
                        AppActivityManager.getInstance().finishActivity(JobExtensionStatusActivity.class);
                        confirm(orderPriceF);
                    }
                });
                tv_bond.setText("");
            }
        });

    }

    /**
     * Dispatches on type. The Alipay and WeChat paths receive the amount as a string built from
     * the double, so 30 becomes "30.0".
     */
    private void confirm(double pay) {
        if(type == 1) {
            rechargeZFB(pay + "");
        }else if(type==2){
            rechargeWX(pay+"");
        }else if(type==3){ //钱包支付
            // The button is disabled first so a second tap cannot start another wallet payment. It
            // is re-enabled either right before the password dialog opens or by the set-password
            // dialog.
            tvConfirm.setEnabled(false);
            int currentRoleType = SpUtils.getValueInt(getApplicationContext(), "roleId");
            // Only role ids 1 and 3 continue. The stored flag "1" means a pay password exists and
            // "0" means the user must set one first.
            if(currentRoleType == 1 || currentRoleType == 3){
                String payPasswordUser = SpUtils.getValue(getApplicationContext(), "payPasswordUser");
                if(payPasswordUser.equals("1")){  //设置过密码
                    tvConfirm.setEnabled(true);
                    confirmPwd();  //二重确认
                }else if(payPasswordUser.equals("0")){  //没有设置过密码
                    setPwdDialog();
                }
            }
        }
    }

    /**
     * Shows a bottom sheet with PayPasswordView and checks the entered password on the server. The
     * purchase itself (commit) runs only when that check returns code 200, so the wallet is never
     * charged on a wrong password.
     */
    private void confirmPwd() {
        payPasswordView = new PayPasswordView(this);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        payPasswordView.setWrongMsg("");


        // The role, user id and mobile are read once when the dialog opens and reused for every
        // password attempt in it.
        int currentRoleType = SpUtils.getValueInt(getApplicationContext(), "roleId");
        String uid = SpUtils.getValue(getApplicationContext(), "userId");
        String mobile = SpUtils.getValue(getApplicationContext(), "mobile");

        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String pwd) {

                // The loading dialog is dismissed in both onCompleted and onError, so it closes
                // whether the request finishes or fails.
                Dialog loading = UIUtils.loading(CashiVIPExtensionActivity.this);
                NetWorkManager.getInstance().getService().judgeUserPayPwdNormal(uid,mobile,currentRoleType+"",pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonDataBean>() {
                            @Override
                            public void onCompleted() {
                                loading.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loading.dismiss();
                                ToastUtil.showShort(getApplicationContext(), "网络异常，请重试");
                            }

                            @Override
                            public void onNext(CommonDataBean data) {
                                // Code 201 posts LoginOutBean and 200 proceeds to payment. For
                                // 403, msg carries a count to show. Any other code leaves the
                                // dialog unchanged.
                                int code = data.getCode();
                                if(code == 201){
                                    EventBus.getDefault().post(new LoginOutBean());
                                }else if(code == 200 ){
                                    // commit is started before the sheet is dismissed. Its result
                                    // arrives asynchronously and does not depend on the dialog.
                                    commit();
                                    bottomSheetDialog.dismiss();
                                }else if(code == 403){
                                    String msg = data.getMsg();
                                    // When msg is "1" to "3", that number appears as the attempts
                                    // left. In every case the entry is cleared so the user can
                                    // retype.
                                    switch (msg){
                                        case "1":
                                        case "2":
                                        case "3":
                                            payPasswordView.setWrongMsg("支付密码不正确，您还可以输入"+msg+"次");
                                            payPasswordView.clearPwd();
                                            break;
                                        // "4" and any unexpected msg share the lockout message
                                        // that tells the user to reset the password.
                                        case "4":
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
                startActivity(new Intent(CashiVIPExtensionActivity.this, ResetTransationPwdActivity.class));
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

    //点击确定开通VIP
    private void commit() {
        // Opens the VIP with the original month and orderPrice strings, and on success opens the
        // success screen with the same values.
        NetWorkManager.getInstance().getService().updateOrdinaryOpenVip(month, orderPrice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<String>() {
            @Override
            public void onSuccess(String data, NetResult<String> result) {
                ToastUtil.showShort(getApplicationContext(), "支付成功");
                Intent intent = new Intent(CashiVIPExtensionActivity.this, ExtensionVIPSuccessActivity.class);
                intent.putExtra("month", month);
                intent.putExtra("orderPrice", orderPrice);
                startActivity(intent);
            }
        });
    }

    //微信支付
    private void rechargeWX(String s) {
        // A fresh trade number is generated on every tap, so repeated attempts send different
        // order numbers.
        String outTradeNo = getOutTradeNo();

        NetWorkManager.getInstance().getService().toWXRecharge(outTradeNo, s, SpUtils.getValue(getApplicationContext(), "userId"), "1","5",month).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean data, NetResult<WXPayBean> result) {

                // The app id comes from the server response and is registered before sendReq, so
                // the request is made under that id.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(CashiVIPExtensionActivity.this.getApplicationContext(), null);
                msgApi.registerApp(data.getAppid());

                // The PayReq fields are copied one to one from the server's WXPayBean. The payment
                // outcome is not returned here; it is handled in onMessageEvent when a
                // WxPayResultBean is posted.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final PayReq req = new PayReq();
                        req.appId = data.getAppid();
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.packageValue = data.getPackageX();
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = data.getTimestamp();
                        req.sign = data.getSign();

                        msgApi.sendReq(req);
                    }
                }).start();
            }
        });
    }

    //支付宝支付
    private void rechargeZFB(String s) {
        String outTradeNo = getOutTradeNo();


        // For Alipay the server answers with the order string itself, which is passed directly to
        // payV2.
        NetWorkManager.getInstance().getService().toRecharge(outTradeNo, s, SpUtils.getValue(getApplicationContext(), "userId"), "1","5",month).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<String>() {
            @Override
            public void onSuccess(String data, NetResult<String> result) {
                // payV2 is run off the main thread, and its result map is forwarded through
                // mHandler so the toast and navigation happen on the handler's thread.
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(CashiVIPExtensionActivity.this);
                        // The second argument true asks the SDK to show its loading UI while
                        // paying.
                        Map<String, String> result = alipay.payV2(data, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created as a field initializer with no Looper argument, so it uses the Looper of the thread
     * that builds the activity. It only acts on SDK_PAY_FLAG messages.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(getApplicationContext(), "支付成功");
                        Intent intent = new Intent(CashiVIPExtensionActivity.this, ExtensionVIPSuccessActivity.class);
                        intent.putExtra("month", month);
                        intent.putExtra("orderPrice", orderPrice);
                        startActivity(intent);
                    } else {
                        // TextUtils.equals is null-safe, so a missing status is treated the same
                        // as any non-9000 status and reported as a failure.
                        ToastUtil.showShort(getApplicationContext(), "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Builds a 15-character order number from the current month, day and time (10 digits) followed
     * by 5 random digits.
     */
    private String getOutTradeNo() {
        String tradeNo = "";
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        // The random part is zero-padded with Locale.US digits, so a draw of 42 becomes "00042"
        // and the suffix is always exactly 5 characters.
        key = key + String.format(Locale.US, "%05d", r.nextInt(100000));

        // With 10 plus 5 characters the substring keeps the whole key and only fixes the length at
        // 15.
        tradeNo = key.substring(0, 15);
        return tradeNo;
    }


    /**
     * The back icon opens MainJobHunterActivity. Unlike the hardware back key, it posts no
     * ListRefreshBean.
     */
    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            startActivity(new Intent(CashiVIPExtensionActivity.this, MainJobHunterActivity.class));
        }
    }

    /**
     * Shown when no pay password is set. It offers to cancel or to open the reset screen, and
     * every exit re-enables the confirm button that confirm disabled.
     */
    private void setPwdDialog() {
        // 初始化，设置样式加载布局
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        Button btn_neg = (Button) view.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) view.findViewById(R.id.btn_pos);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // 为获取屏幕宽、高

        p.width = (dm.widthPixels / 4) * 3;
        // The dialog is sized to three quarters of the screen width: for 1080 pixels, 1080 / 4 =
        // 270 and 270 * 3 = 810. The integer division happens first.
        dialog.getWindow().setAttributes(p);

        dialog.show();

        // The button is re-enabled as soon as the dialog shows, so confirm can be tapped again
        // even while the dialog is open.
        tvConfirm.setEnabled(true);
        txt_title.setText("设置支付密码");
        txt_msg.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");
        btn_neg.setText("取消");
        btn_pos.setText("设置密码");
        btn_neg.setTextColor(Color.parseColor("#b5bfda"));
        btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvConfirm.setEnabled(true);

            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvConfirm.setEnabled(true);
                Intent intent = new Intent(CashiVIPExtensionActivity.this, ResetTransationPwdActivity.class);
                startActivity(intent);
            }
        });
        // Covers dismissal by touching outside or by the back key, which bypass both buttons.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvConfirm.setEnabled(true);
            }
        });

    }

    /**
     * Runs on the main thread through EventBus. Status 0 is handled like an Alipay 9000 and opens
     * the success screen. Statuses 1 and 2 show failure and cancel toasts. Any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( WxPayResultBean result){
        int errCode = result.getStatus();

        if(errCode == 0){
            ToastUtil.showShort(getApplicationContext(), "支付成功");
            Intent intent = new Intent(CashiVIPExtensionActivity.this, ExtensionVIPSuccessActivity.class);
            intent.putExtra("month", month);
            intent.putExtra("orderPrice", orderPrice);
            startActivity(intent);
        }else if(errCode == 1){
            ToastUtil.showShort(getApplicationContext(), "支付失败");
        } else if (errCode == 2) {
            ToastUtil.showShort(getApplicationContext(), "支付取消");
        }
    }


    private void closeActivity() {
        AppActivityManager.getInstance().finishActivity(CashiVIPExtensionActivity.class);
        AppActivityManager.getInstance().finishActivity(PublishExtenSionActivity.class);
        AppActivityManager.getInstance().finishActivity(PublishExtenSionProductActivity.class);
    }

    /**
     * Replaces the default back behaviour. It navigates to MainJobHunterActivity and asks
     * listeners to refresh.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            startActivity(new Intent(CashiVIPExtensionActivity.this, MainJobHunterActivity.class));
            // The refresh event is posted after the start request, and subscribers receive
            // ListRefreshBean with the value 4.
            EventBus.getDefault().post(new ListRefreshBean(4));
            // For the back key, super.onKeyDown is not called, so the default back handling in it
            // does not run for this key press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
