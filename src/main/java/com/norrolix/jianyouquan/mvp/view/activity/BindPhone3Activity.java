/*
 * Completes a bind where the phone number arrives from the previous screen and only an SMS code is
 * typed. onCreate reads openid, phone, userid and unionid from the intent before initData installs
 * a watcher that enables the submit view while the trimmed code is non-empty. Tapping send starts
 * a 60-tick countdown on the button and requests a code for the phone from the intent. Tapping
 * bind sends the code with the extras and the JPush registration id, stores the returned user data
 * through SpUtils, re-initialises NetWorkManager and opens ChooseIdentityActivity.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.LoginWeChatYesMobileBean;
import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.RxTimer;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe:绑定手机第三步
 **/
public class BindPhone3Activity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_bindphone_verification_code)
    EditText etBindphoneVerificationCode;
    @BindView(R.id.btn_bindphone_send_verification_code)
    TextView btnBindphoneSendVerificationCode;
    @BindView(R.id.tv_bindPhone)
    TextView tvBindPhone;
    private String openid;
    private String phone;
    private String userid;
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone3);
        ButterKnife.bind(this);

        // The extras are read after binding and before initData; any that the caller did not put
        // remain null.
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        phone = intent.getStringExtra("phone");
        userid = intent.getStringExtra("userid");
        unionid = intent.getStringExtra("unionid");
        initData();
    }

    private void initData() {
        // Submit starts disabled; only its clickability is set here, and the watcher changes its
        // background once the user types.
        tvBindPhone.setClickable(false);

        etBindphoneVerificationCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enable rule depends only on the code, because every other value sent comes
                // from the intent.
                code = s.toString().trim();
                if (!TextUtils.isEmpty(code)){
                    tvBindPhone.setClickable(true);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_click);
                } else {
                    tvBindPhone.setClickable(false);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
            }
        });
    }

    /**
     * Cached trimmed code for the enable rule; bindPhone reads the field text again rather than
     * using this value.
     */
    private String code;

    @OnClick({R.id.iv_back, R.id.btn_bindphone_send_verification_code, R.id.tv_bindPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:finish();//返回
                break;
            case R.id.btn_bindphone_send_verification_code://发送验证码
                getVerifyCode();
                break;
            case R.id.tv_bindPhone://绑定
                bindPhone();
                break;

        }
    }

    private RxTimer rxTimer;

    /**
     * 获取短信验证码
     */
    private void getVerifyCode() {
        // Nothing happens unless the number from the intent passes EdittextUtils.isMobileNO.
        if (EdittextUtils.isMobileNO(phone)) {

            rxTimer = new RxTimer();
            btnBindphoneSendVerificationCode.setClickable(false);
            // The countdown starts before the request is sent and does not depend on its result;
            // once the label reaches 60 minus 60, the tick cancels the timer and restores the
            // button.
            rxTimer.interval(1000, (number) -> {
                String text = "";
                text = "重新获取（" + (60 - number) + "）";
                btnBindphoneSendVerificationCode.setText(text);
                if (60 - number <= 0) {
                    if (rxTimer != null) {
                        rxTimer.cancel();
                    }
                    btnBindphoneSendVerificationCode.setText("获取验证码");
                    btnBindphoneSendVerificationCode.setClickable(true);
                }
            });


            // The response body is not used; onSuccess is empty, so success shows nothing beyond
            // the running countdown.
            NetWorkManager.getInstance()
                    .getService()
                    .getVerificationCode(phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MyNetObserver<SendVerificationBean>() {
                        @Override
                        public void onSuccess(SendVerificationBean bean, NetResult<SendVerificationBean> baseBody) {
                        }
                    });
        }
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {

        // Arguments are the platform string, the phone, userid, unionid and openid from the
        // intent, the JPush registration id and the freshly trimmed code text.
        NetWorkManager.getInstance()
                .getService()
                .loginWeChatYesMobile("android", phone, JPushInterface.getRegistrationID(getApplicationContext()),
                        userid, etBindphoneVerificationCode.getText().toString().trim(), unionid, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<LoginWeChatYesMobileBean>() {
                    @Override
                    public void onSuccess(LoginWeChatYesMobileBean data, NetResult<LoginWeChatYesMobileBean> baseBody) {

                        //返回的是用户数据
                        String userid = data.getUserId();
                        SpUtils.setValue(getApplicationContext(), "userId", userid);
                        SpUtils.setValue(getApplicationContext(), "WXopenID", openid);
                        SpUtils.setValue(getApplicationContext(), "username", phone);
                        SpUtils.setValue(getApplicationContext(), "token", data.getToken());
                        // The stored password is the server's value after it passes through
                        // UIUtils.decoderDouble.
                        SpUtils.setValue(getApplicationContext(), "userPWD",UIUtils.decoderDouble(data.getPassword()));
                        SpUtils.setValue(getApplicationContext(), "mobile", data.getMobile());

                        // finish only schedules the close, so the following startActivity and
                        // re-init still run from this context.
                        finish();
                        startActivity(new Intent(BindPhone3Activity.this, ChooseIdentityActivity.class));
                        NetWorkManager.getInstance().init(BindPhone3Activity.this.getApplicationContext());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callback cannot update the button after the activity
        // is destroyed.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        super.onDestroy();
    }
}
