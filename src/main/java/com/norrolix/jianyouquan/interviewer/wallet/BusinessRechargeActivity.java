/*
 * Checks an amount from et_amount, asks the server for a signed order on the chosen channel and
 * hands the order to that payment SDK. For Alipay, the SDK call runs on a worker thread. Its
 * result map comes back through mHandler on the main thread, which turns it into a status extra
 * for WXPayEntryActivity. For WeChat, the request goes to the WeChat app and the outcome arrives
 * later as a WxPayResultBean on onMessageEvent. type and jobId are the state both paths share;
 * they are read when tv_confirm is pressed.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.App;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.WxPayResultBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.jobstatus.NeedToPayActivity;
import com.norrolix.jianyouquan.utils.EditTextUtil;
import com.norrolix.jianyouquan.utils.PayResult;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.wxapi.WXPayEntryActivity;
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
 * Recharges the business wallet with Alipay or WeChat Pay (roleType "3", payType "1", the "jobId"
 * extra as publicParam). The Alipay result opens WXPayEntryActivity with status "true"/"false",
 * which also pays App.toPayJobId after a successful recharge.
 */
public class BusinessRechargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Tags Alipay result messages so handleMessage can tell them apart from any other message on
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 1 = Alipay, 2 = WeChat.
     */
    private int type = 1;
    /**
     * Read once in onCreate and passed unchanged as the last argument of both recharge requests.
     * It is null when the extra is absent.
     */
    private String jobId;

    /**
     * A Handler built without a Looper uses the constructing thread's Looper, here the main
     * thread. That is why handleMessage can start an activity even though the payment thread sends
     * the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 means the payment succeeded.
                Intent intent = new Intent(BusinessRechargeActivity.this, WXPayEntryActivity.class);
                // Any status other than 9000, including a cancel, is passed on as "false". Nothing
                // is shown here; the opened screen reports the result.
                intent.putExtra("status", TextUtils.equals(payResult.getResultStatus(), "9000") ? "true" : "false");
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_recharge);
        ButterKnife.bind(this);
        tvTitle.setText("充值");
        jobId = getIntent().getStringExtra("jobId");
        etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so EditTextUtil reshapes the text before tv_confirm reads
                // it.
                EditTextUtil.keepTwoDecimals(etAmount, 9);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_zfb, R.id.rl_wx, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_zfb:
                type = 1;
                ivZfb.setImageResource(R.mipmap.ic_recharge_check);
                ivWx.setImageResource(R.mipmap.ic_recharge_uncheck);
                break;
            case R.id.rl_wx:
                type = 2;
                ivZfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                ivWx.setImageResource(R.mipmap.ic_recharge_check);
                break;
            case R.id.tv_confirm:
                // The trimmed text, not the parsed double, is what the request sends, so "10.50"
                // goes out exactly as typed.
                String amount = etAmount.getText().toString().trim();
                double money = 0;
                try {
                    // Empty or non-numeric text throws NumberFormatException and counts as 0. The
                    // check below then refuses it, along with "0" and negative values.
                    money = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    money = 0;
                }
                if (money <= 0) {
                    ToastUtil.showShort(getApplicationContext(), "请输入充值金额");
                    return;
                }
                // type starts at 1, so Alipay is used unless rl_wx was tapped since the screen
                // opened.
                if (type == 1) {
                    rechargeZFB(amount);
                } else {
                    rechargeWX(amount);
                }
                break;
        }
    }

    private void rechargeZFB(String amount) {
        // getOutTradeNo makes a new trade number on every tap, so a retry after a failure creates
        // a new order rather than reusing the old one.
        NetWorkManager.getInstance().getService().toRecharge(getOutTradeNo(), amount,
                SpUtils.getValue(getApplicationContext(), "userId"), "3", "1", jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    // On success the response body is the signed order string, which is passed to
                    // payV2 as is.
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The returned map is posted unchanged. PayResult parses it only
                                // later, on the main thread.
                                Map<String, String> payResult = new PayTask(BusinessRechargeActivity.this).payV2(data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = payResult;
                                // Sending through mHandler moves the result back to the main
                                // thread before any activity is started.
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                });
    }

    private void rechargeWX(String amount) {
        // Sends the same request fields as rechargeZFB, but the server replies with WeChat prepay
        // fields instead of an order string.
        NetWorkManager.getInstance().getService().toWXRecharge(getOutTradeNo(), amount,
                SpUtils.getValue(getApplicationContext(), "userId"), "3", "1", jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(WXPayBean data, NetResult<WXPayBean> result) {
                        // The app id comes from the reply, so it is registered just before use.
                        // Each PayReq field is copied one to one from WXPayBean, with packageValue
                        // taken from getPackageX.
                        final IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        api.registerApp(data.getAppid());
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
                });
    }

    /**
     * WeChat Pay results come back from WXPayEntryActivity: 0 success, 1 failure, 2 cancelled.
     * After a successful recharge a job waiting in App.toPayJobId is opened for payment again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResultBean resultBean) {
        // Statuses other than 0, 1 and 2 are ignored. Only success finishes the screen; failure
        // and cancel leave it open for another try.
        int status = resultBean.getStatus();
        if (status == 0) {
            ToastUtil.showShort(getApplicationContext(), "充值成功");
            if (!TextUtils.isEmpty(App.toPayJobId)) {
                Intent intent = new Intent(this, NeedToPayActivity.class);
                intent.putExtra("jobId", App.toPayJobId);
                // The id is cleared before the next screen starts, so the waiting job is opened
                // once and a later recharge will not reopen it.
                App.toPayJobId = null;
                startActivity(intent);
            }
            finish();
        } else if (status == 1) {
            ToastUtil.showShort(getApplicationContext(), "充值失败");
        } else if (status == 2) {
            ToastUtil.showShort(getApplicationContext(), "充值取消");
        }
    }

    /**
     * Same 15-character trade number as CashierActivity: "MMddHHmmss" plus a random number padded
     * to five digits.
     */
    private String getOutTradeNo() {
        // %05d pads nextInt(100000), which is 0 to 99999, to five digits; 42 becomes "00042".
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String key = format.format(new Date()) + String.format(Locale.US, "%05d", new Random().nextInt(100000));
        // Ten date characters plus five digits make fifteen, so the substring keeps the whole key:
        // the date part followed by 00042.
        return key.substring(0, 15);
    }
}
