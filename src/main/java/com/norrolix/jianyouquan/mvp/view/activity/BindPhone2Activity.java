/*
 * Collects an SMS code and a new password for a phone number passed in by the previous screen,
 * then submits them with the openid, unionid, avatar URL and sex from the intent to bind the
 * account. initData reads the extras and installs three text watchers that cache the trimmed field
 * text in strPhoneNum, strVerifycode and strPWD. Each watcher enables the submit view only while
 * all three are non-empty. onViewClicked routes the send-code, clear, show-password and submit
 * taps. A successful bind writes the returned user data through SpUtils, re-initialises
 * NetWorkManager and opens ChooseIdentityActivity, while one RxTimer drives the resend countdown
 * and is cancelled in onDestroy.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BindPhone3Bean;
import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.RxTimer;
import com.norrolix.jianyouquan.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe:绑定手机第二步
 **/
public class BindPhone2Activity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_bindphone_phone)
    EditText etBindphonePhone;
    @BindView(R.id.iv_text_clear)
    ImageView ivTextClear;
    @BindView(R.id.et_bindphone_verification_code)
    EditText etBindphoneVerificationCode;
    @BindView(R.id.btn_bindphone_send_verification_code)
    TextView btnBindphoneSendVerificationCode;
    @BindView(R.id.et_set_pwd)
    EditText etSetPwd;
    @BindView(R.id.iv_close_pwd)
    ImageView ivClosePwd;
    @BindView(R.id.iv_pwd_unview)
    ImageView ivPwdUnview;
    @BindView(R.id.tv_bindPhone)
    TextView tvBindPhone;
    /**
     * Filled from intent extras in initData; any extra the caller did not put stays null and is
     * sent as-is in the bind request.
     */
    private String openid;
    private String phone;
    private String unionid;
    private String headimgurl;
    private String sex;

    /**
     * Returning true makes BaseActivity apply its full-screen mode to this screen.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone2);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initData must follow binding because it touches the bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Trimmed copies of the three inputs, kept current by the watchers; TextUtils.isEmpty treats
     * the initial null as empty, so submit starts out disabled.
     */
    private String strPhoneNum, strPWD, strVerifycode;

    private void initData() {
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        phone = intent.getStringExtra("phone");
        unionid = intent.getStringExtra("unionid");
        headimgurl = intent.getStringExtra("headimgurl");
        sex = intent.getStringExtra("sex");
        etBindphonePhone.setText(phone);
        // The number shown is fixed by the previous screen. setText runs before the watcher is
        // added, so the watcher never sees this text and strPhoneNum has to be seeded by hand on
        // the next line.
        etBindphonePhone.setEnabled(false);
        strPhoneNum = phone;
        etBindphonePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strPhoneNum = s.toString().trim();
                if (TextUtils.isEmpty(strPhoneNum)) {
                    ivTextClear.setVisibility(View.INVISIBLE);
                } else {
                    ivTextClear.setVisibility(View.VISIBLE);
                }
                // The same three-field rule is repeated in every watcher, so whichever field
                // changes last decides the submit state; for example, phone and code filled with
                // an empty password keeps it unclickable.
                if (TextUtils.isEmpty(strPhoneNum) ||
                        TextUtils.isEmpty(strPWD) ||
                        TextUtils.isEmpty(strVerifycode)) {
                    tvBindPhone.setClickable(false);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvBindPhone.setClickable(true);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etBindphoneVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strVerifycode = s.toString().trim();
                if (TextUtils.isEmpty(strPhoneNum) ||
                        TextUtils.isEmpty(strPWD) ||
                        TextUtils.isEmpty(strVerifycode)) {
                    tvBindPhone.setClickable(false);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvBindPhone.setClickable(true);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Besides the shared enable rule, this watcher shows the clear-password icon only while
        // the trimmed password is non-empty.
        etSetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strPWD = s.toString().trim();
                if (TextUtils.isEmpty(strPWD)) {
                    ivClosePwd.setVisibility(View.INVISIBLE);
                } else {
                    ivClosePwd.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(strPhoneNum) ||
                        TextUtils.isEmpty(strPWD) ||
                        TextUtils.isEmpty(strVerifycode)) {
                    tvBindPhone.setClickable(false);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvBindPhone.setClickable(true);
                    tvBindPhone.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_bindphone_send_verification_code, R.id.iv_close_pwd, R.id.iv_pwd_unview, R.id.tv_bindPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:{
                finish();
            }
                break;
            case R.id.btn_bindphone_send_verification_code://发送验证码
                getVerifyCode();
                break;
            case R.id.iv_close_pwd://清空密码
                // Clearing the text fires the password watcher, which hides this icon again and
                // disables submit.
                etSetPwd.setText("");
                break;
            case R.id.iv_pwd_unview://查看密码
                // Both the field and its toggle icon are passed, so showPwd can flip the masking
                // and swap the icon together.
                showPwd(etSetPwd, ivPwdUnview);
                break;
            case R.id.tv_bindPhone://绑定手机号
                bindPhone();
                break;

        }
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        // The request runs on the IO scheduler and its result is delivered on the main thread so
        // onSuccess can touch views and start activities. The JPush registration id and the
        // literal platform string travel with the user input.
        NetWorkManager.getInstance()
                .getService()
                .getBindPhoneWithWechat(strPhoneNum, strPWD, strVerifycode, sex, headimgurl, openid, unionid,
                        JPushInterface.getRegistrationID(getApplicationContext()),
                        "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BindPhone3Bean>() {
                    @Override
                    public void onSuccess(BindPhone3Bean data, NetResult<BindPhone3Bean> baseBody) {

                        //返回的是用户数据
                        String userid = data.getUserId();
                        // Session values are stored under fixed keys that other screens read back
                        // through SpUtils.
                        SpUtils.setValue(getApplicationContext(), "userId", userid);
                        SpUtils.setValue(getApplicationContext(), "WXopenID", openid);
                        // This value is overwritten a few lines below with strPhoneNum, so the
                        // stored username ends up as the text of the phone field.
                        SpUtils.setValue(getApplicationContext(), "username", phone);
                        SpUtils.setValue(getApplicationContext(), "token", data.getToken());
                        SpUtils.setValue(getApplicationContext(), "userPWD",strPWD);
                        SpUtils.setValue(getApplicationContext(), "mobile", data.getMobile());

                        // finish only schedules this screen to close, so startActivity on the next
                        // line still works from this context.
                        finish();
                        startActivity(new Intent(BindPhone2Activity.this, ChooseIdentityActivity.class));
                        SpUtils.setValue(getApplicationContext(), "username", strPhoneNum);
                        // Runs after the new token has been written to SpUtils.
                        NetWorkManager.getInstance().init(BindPhone2Activity.this.getApplicationContext());
                    }
                });
    }

    /**
     * Shared countdown for the send-code button; kept in a field so a new countdown can cancel the
     * old one and onDestroy can stop it.
     */
    private RxTimer rxTimer;

    /**
     * 获取短信验证码
     */
    private void getVerifyCode() {
        // Reads the phone field, which shows the number from the intent; this local shadows the
        // phone field.
        String phone = etBindphonePhone.getText().toString().trim();
        // subscribeOn applies wherever it sits in the chain, so the request still runs on IO and
        // the callback on the main thread even though observeOn comes first.
        NetWorkManager.getInstance()
                .getService()
                .getVerificationCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<SendVerificationBean>() {
                    @Override
                    public void onSuccess(SendVerificationBean bean, NetResult<SendVerificationBean> baseBody) {
                        // The server message is always shown; the countdown starts only when the
                        // number passes EdittextUtils.isMobileNO.
                        ToastUtil.showShort(getApplicationContext(), bean.getMessage());
                        if (EdittextUtils.isMobileNO(phone)) {

                            // Cancels an earlier countdown so two timers never write to the button
                            // label at once.
                            if (rxTimer != null) {
                                rxTimer.cancel();
                            }
                            rxTimer = new RxTimer();
                            btnBindphoneSendVerificationCode.setClickable(false);
                            // Each tick sets the label to 60 minus the tick value the callback
                            // receives; at tick 60 the label reads 0, the timer is cancelled and
                            // the button is reset and made clickable again.
                            rxTimer.interval(1000, (number) -> {
                                String text="";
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
                        }
                    }
                });
    }

    /**
     * Tracks whether the password is currently masked; it starts true, so the first tap reveals
     * the text.
     */
    private boolean isHidden = true; //是否为隐藏

    /**
     * 改变文本内容可见状态
     */
    protected void showPwd(EditText etContentType, ImageView ivPwdVisible) {
        if (isHidden) {
            //密码可见
            etContentType.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPwdVisible.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            //密码隐藏
            etContentType.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPwdVisible.setImageResource(R.drawable.ic_login_pwd_unview);
        }
        isHidden = !isHidden;
        // Switching the transformation method leaves the cursor where TextView puts it, so the
        // code below moves it to the end of the text; the instanceof check guards the cast that
        // Selection.setSelection needs.
        etContentType.postInvalidate();
        CharSequence charSequence = etContentType.getText();

        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            //设置光标的最后
            Selection.setSelection(spanText, charSequence.length());

        }

    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its callback cannot update the button after the activity is gone.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        super.onDestroy();
    }
}
