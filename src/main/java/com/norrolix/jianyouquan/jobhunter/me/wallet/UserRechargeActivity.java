/*
 * Reads an amount and a payment method, asks the server for an order and hands it to the chosen
 * payment SDK. onViewClicked checks the amount and calls rechargeWX or rechargeZFB; each sends a
 * fresh order number from getOutTradeNo, the typed amount and the stored userId. Alipay runs payV2
 * on a worker thread and posts the result map to mHandler, which treats status 9000 as success.
 * WeChat Pay only sends the request, and its outcome arrives through onWxPayResult. Both paths
 * close the screen on success and keep it open on failure.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.WxPayResultBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.PayResult;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值: tops up the job hunter's wallet by Alipay or WeChat Pay (roleType "1", payType "1").
 */
public class UserRechargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * "zfb" or "wx"; Alipay is preselected.
     */
    private String payWay = "zfb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_recharge);
        ButterKnife.bind(this);
        tvTitle.setText("充值");
        // Sets the icons to match payWay's initial "zfb", so the screen and the field agree before
        // any tap.
        ivZfb.setImageResource(R.mipmap.ic_recharge_check);
        ivWx.setImageResource(R.mipmap.ic_recharge_uncheck);
    }

    @OnClick({R.id.iv_back, R.id.rl_zfb, R.id.rl_wx, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_zfb:
                payWay = "zfb";
                ivZfb.setImageResource(R.mipmap.ic_recharge_check);
                ivWx.setImageResource(R.mipmap.ic_recharge_uncheck);
                break;
            case R.id.rl_wx:
                payWay = "wx";
                ivZfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                ivWx.setImageResource(R.mipmap.ic_recharge_check);
                break;
            case R.id.tv_commit:
                String amount = etAmount.getText().toString().trim();
                // Parsing only decides whether to send: "abc" and "" give 0, and "0" or "-5" give
                // at most 0, so each ends in the toast. "12.5" passes, and the trimmed text "12.5"
                // is sent, not the parsed double.
                double money = 0;
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        money = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                }
                if (money <= 0) {
                    ToastUtil.showShort(getApplicationContext(), "请输入充值金额");
                    return;
                }
                // Any payWay other than "wx" goes to Alipay, matching the default.
                if (payWay.equals("wx")) {
                    rechargeWX(amount);
                } else {
                    rechargeZFB(amount);
                }
                break;
        }
    }

    //微信支付
    private void rechargeWX(String amount) {
        // Each attempt gets a new order number from getOutTradeNo; the request runs on the io
        // scheduler and onSuccess runs on the main thread.
        NetWorkManager.getInstance().getService().toWXRecharge(getOutTradeNo(), amount, SpUtils.getValue(getApplicationContext(), "userId"), "1", "1", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(WXPayBean data, NetResult<WXPayBean> result) {
                        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        // The app is registered with the returned appid before the request is
                        // sent, as the WeChat SDK requires.
                        msgApi.registerApp(data.getAppid());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PayReq req = new PayReq();
                                req.appId = data.getAppid();
                                req.partnerId = data.getPartnerid();
                                req.prepayId = data.getPrepayid();
                                req.packageValue = data.getPackageX();
                                req.nonceStr = data.getNoncestr();
                                req.timeStamp = data.getTimestamp();
                                req.sign = data.getSign();
                                // sendReq only hands the request to WeChat; nothing is shown here,
                                // and the outcome comes later through onWxPayResult.
                                msgApi.sendReq(req);
                            }
                        }).start();
                    }
                });
    }

    //支付宝支付
    private void rechargeZFB(String amount) {
        NetWorkManager.getInstance().getService().toRecharge(getOutTradeNo(), amount, SpUtils.getValue(getApplicationContext(), "userId"), "1", "1", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(UserRechargeActivity.this);
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // its own thread; true asks the SDK to show its loading indicator.
                                Map<String, String> payResult = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = payResult;
                                // The result goes back through mHandler because the toast and
                                // finish must run on the main thread.
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                });
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it handles messages on the main looper.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; any other what value is ignored.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 means paid.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showShort(getApplicationContext(), "充值成功");
                    finish();
                } else {
                    // Any status other than 9000, including a user cancel, shows the failure toast
                    // and keeps the screen open.
                    ToastUtil.showShort(getApplicationContext(), "充值失败");
                }
            }
        }
    };

    /**
     * WXPayEntryActivity posts the WeChat Pay outcome: 0 paid, 1 failed, 2 cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResult(WxPayResultBean bean) {
        // Only status 0 counts as success; failure and cancel both show the failure toast and
        // leave the screen open.
        if (bean.getStatus() == 0) {
            ToastUtil.showShort(getApplicationContext(), "充值成功");
            finish();
        } else {
            ToastUtil.showShort(getApplicationContext(), "充值失败");
        }
    }

    private String getOutTradeNo() {
        // The date digits follow the device's local time zone; the random part is zero-padded, so
        // a draw of 42 is appended as "00042".
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        // Ten date digits and five random ones make the 15-character order number.
        return format.format(new Date()) + String.format(Locale.getDefault(), "%05d", new Random().nextInt(100000));
    }
}
