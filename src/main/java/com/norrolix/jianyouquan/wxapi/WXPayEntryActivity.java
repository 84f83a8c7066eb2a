/*
 * Shows the outcome of a payment and receives WeChat Pay results. When started with a "status"
 * extra, it renders success or failure. On success, if a job is waiting to be paid
 * (App.toPayJobId), it asks the server to pay that job from the wallet. WeChat results that arrive
 * through the IWXAPI handler are posted on EventBus as WxPayResultBean codes, and then the screen
 * closes. Closing through the close icon, the back key or the completed job request also finishes
 * the wallet screens. It then reopens the job payment screen for the pending job and clears
 * App.toPayJobId.
 */
package com.norrolix.jianyouquan.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.App;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.WxPayResultBean;
import com.norrolix.jianyouquan.bean.PublishStatusBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.jobstatus.NeedToPayActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessRechargeActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessWalletDesActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    /**
     * Set in onCreate; onNewIntent reuses it to hand later WeChat intents to onReq and onResp.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_x_pay_entry);
        // Binding must come before every use of the view fields below, or the setters would run on
        // null fields.
        ButterKnife.bind(this);
        setStatusBar();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the launching intent to the WeChat SDK, which calls back onReq or onResp on this
        // activity when the intent carries a WeChat message.
        api.handleIntent(getIntent(), this);
        String status = getIntent().getStringExtra("status");
        // A missing, empty or unrecognised status leaves the layout as inflated; only the exact
        // strings "true" and "false" change it.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("true")) {
                // The request runs on an IO thread, so the success views below are set before its
                // result arrives.
                toTryPay();
                ivStatus.setImageResource(R.mipmap.ic_publish_success);
                tvStatus.setText("充值成功");
                tvSource.setText("支付宝");
                rlSuccess.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.INVISIBLE);
                tvRepay.setVisibility(View.INVISIBLE);
            } else if (status.equals("false")) {
                ivStatus.setImageResource(R.mipmap.ic_publish_fail);
                tvStatus.setText("充值失败");
                tvSource.setText("支付宝");
                rlSuccess.setVisibility(View.INVISIBLE);
                tvFail.setVisibility(View.VISIBLE);
                tvRepay.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Applies only on API 23 and later. With the defaults below (full screen and dark icons both
     * true), the bar becomes transparent with dark icons, and getStatusBarColor is never read.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }

            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
            }
        }
    }

    /**
     * Overridable hook; a subclass that returns false here gets a solid bar coloured by
     * getStatusBarColor instead.
     */
    protected boolean isUseFullScreenMode() {
        return true;
    }

    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest launch.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("TAG", "onPayFinish, errCode = " + resp.errCode);

        // 微信支付结果
        if (resp.getType() == 5) {
            // errCode 0 posts result 0 and finishes at once; codes other than 0, -1 and -2 finish
            // without posting anything.
            switch (resp.errCode) {
                case 0:
                    //支付成功
                    EventBus.getDefault().post(new WxPayResultBean(0));
                    finish();
                    return;
                case -1:
                    EventBus.getDefault().post(new WxPayResultBean(1));
                    //支付失败
                case -2:
                    EventBus.getDefault().post(new WxPayResultBean(2));
                    //支付取消
                    break;
                default:
                    finish();
                    return;

            }
        }
        // Responses of other types, and the cancel branch, end here, so every response closes the
        // screen.
        finish();
    }

    /**
     * 支付
     */
    private void toTryPay() {
        // Nothing is sent when no job is pending.
        if (!TextUtils.isEmpty(App.toPayJobId)) {
            NetWorkManager.getInstance().getService().getPayJob(App.toPayJobId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<PublishStatusBean>() {

                        @Override
                        public void onSuccess(PublishStatusBean wxPayBean, NetResult<PublishStatusBean> result) {
                            // In both cases the list is told to refresh with code 1 and the screen
                            // finishes; a false pay status gives the insufficient-balance toast.
                            if (wxPayBean.isPayStatus()) {
                                ToastUtil.showShort(getApplicationContext(), "支付成功");
                            } else {
                                ToastUtil.showShort(getApplicationContext(), "钱包余额不足，请重置后重新支付");
                            }
                            EventBus.getDefault().post(new ListRefreshBean(1));
                            finish();
                        }

                        // Runs once the request stream finishes, after onSuccess, so the wallet
                        // screens close and the job screen reopens for the pending id.
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            closeActivity();
                        }
                    });
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_repay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                closeActivity();
                break;
            // Repay closes only this screen and leaves the wallet screens in place for another
            // attempt.
            case R.id.tv_repay:
                finish();
                break;
        }
    }

    /**
     * Finishes this screen and, through AppActivityManager, the wallet detail and recharge
     * screens.
     */
    private void closeActivity() {
        finish();
        AppActivityManager.getInstance().finishActivity(BusinessWalletDesActivity.class);
        AppActivityManager.getInstance().finishActivity(BusinessRechargeActivity.class);
        if (!TextUtils.isEmpty(App.toPayJobId)) {
            Intent intent = new Intent(this, NeedToPayActivity.class);
            intent.putExtra("jobId", App.toPayJobId);
            // Cleared before the job screen starts, so a second call (for example back after
            // onCompleted) only finishes screens and does not open NeedToPayActivity again.
            App.toPayJobId = null;
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish is skipped and the wallet
        // screens close along with this one.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
