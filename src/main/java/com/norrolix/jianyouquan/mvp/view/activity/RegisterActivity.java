/*
 * Runs the sign-up screen. Three text watchers store the trimmed phone, code and password in
 * shared fields, and each one recomputes whether the register button can be clicked from all three
 * values. Taps go through onViewClicked. It asks the presenter to send a code, or it looks the
 * number up on the server and registers only when that lookup answers "false". The presenter calls
 * back through the RegisterView methods: a sent code starts a 60-step countdown on the send
 * button, and a successful registration logs in with the same phone and password, stores the
 * returned session values and opens the identity screen. Views must be bound before initListener
 * runs.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.mvpBase.BaseMvpActivity;
import com.norrolix.jianyouquan.base.mvpBase.BasePresenter;
import com.norrolix.jianyouquan.bean.LoginBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.mvp.model.RegisterModel;
import com.norrolix.jianyouquan.mvp.presenter.impl.RegisterPresenterImpl;
import com.norrolix.jianyouquan.mvp.view.view.RegisterView;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.RxTimer;
import com.norrolix.jianyouquan.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseMvpActivity implements RegisterView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_verification_code)
    EditText etRegisterVerificationCode;
    @BindView(R.id.btn_register_send_verification_code)
    TextView btnRegisterSendVerificationCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.iv_pwd_unview)
    ImageView ivPwdUnview;
    @BindView(R.id.iv_close_phone)
    ImageView ivClosePhone;
    @BindView(R.id.iv_close_pwd)
    ImageView ivClosePwd;
    private RegisterPresenterImpl registerPresenter;
    private RxTimer rxTimer;
    /**
     * Chooses what showPwd does on the next tap. It starts false, so the first tap applies
     * password masking, and the second tap reveals the text.
     */
    private boolean isHidden = false;
    /**
     * These three fields start as "" rather than null, so the all-fields check treats an untouched
     * field as empty. They are written only by their own watcher and read by all three.
     */
    private String strPhoneNum = "";
    private String strVerifyCode = "";
    private String strPWD = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initListener, because the watchers and setSpanString use the
        // bound fields and those fields are null until this call.
        ButterKnife.bind(this);
        initListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Assigns the field and returns the same instance, so onViewClicked can call
        // sendVerificationCode and register on the typed reference.
        return registerPresenter = new RegisterPresenterImpl(this, new RegisterModel());
    }

    private void initListener() {
        setSpanString();
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The value is trimmed, so text made only of spaces counts as empty. This both
                // hides the clear icon and keeps the register button off.
                strPhoneNum=s.toString().trim();
                if (TextUtils.isEmpty(strPhoneNum)){
                    ivClosePhone.setVisibility(View.INVISIBLE);
                }else {
                    ivClosePhone.setVisibility(View.VISIBLE);
                }
                // Any length other than 11 removes the red colour and the "already registered"
                // hint that a failed check may have set. An 11-character value leaves both as they
                // are.
                if (s.toString().trim().length() == 11) {

                } else {
                    etRegisterPhone.setTextColor(getResources().getColor(R.color.textColorCommon));
                    tvToRegister.setVisibility(View.INVISIBLE);
                }
                // The same three-way test is repeated in each watcher, so whichever field changed
                // last decides the button state. With phone "138..." and code "1234" but an empty
                // password, the button stays unclickable with the grey background.
                if (!TextUtils.isEmpty(strPhoneNum)&&!TextUtils.isEmpty(strPWD)&&!TextUtils.isEmpty(strVerifyCode)){
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundResource(R.drawable.circle_login_bg_click);
                }else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strPWD=s.toString().trim();
                // Only the phone and password fields have clear icons, and each icon shows only
                // while its field holds non-blank text.
                if (TextUtils.isEmpty(strPWD)){
                    ivClosePwd.setVisibility(View.INVISIBLE);
                }else {
                    ivClosePwd.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(strPhoneNum)&&!TextUtils.isEmpty(strPWD)&&!TextUtils.isEmpty(strVerifyCode)){
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundResource(R.drawable.circle_login_bg_click);
                }else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRegisterVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code field has no clear icon; it only takes part in the button check.
                strVerifyCode=s.toString().trim();
                if (!TextUtils.isEmpty(strPhoneNum)&&!TextUtils.isEmpty(strPWD)&&!TextUtils.isEmpty(strVerifyCode)){
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundResource(R.drawable.circle_login_bg_click);
                }else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setSpanString() {
        // The message has 14 characters, and offsets 10 to 14 cover its last four.
        SpannableString spannableString = new SpannableString("此号码已经注册账号，立即登录");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                finish();
            }
        };
        // Only those last four characters react to a tap. Tapping them finishes this activity and
        // returns to the previous screen.
        spannableString.setSpan(clickableSpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the whole message, 0 to 14, so the hint and its link share one
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register)), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fully transparent highlight stops a coloured block from flashing behind the link when
        // it is tapped.
        tvToRegister.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvToRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvToRegister.setText(spannableString);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @OnClick({R.id.btn_register, R.id.btn_register_send_verification_code, R.id.iv_back, R.id.iv_close_phone, R.id.iv_pwd_unview, R.id.iv_close_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_register_send_verification_code:
                // The trimmed phone goes out as typed. The isMobileNO check used by the register
                // branch is not applied here.
                registerPresenter.sendVerificationCode(etRegisterPhone.getText().toString().trim());
                break;
            case R.id.btn_register:
                // Disabling the button first stops repeat taps from starting parallel lookups. It
                // is re-enabled in onCompleted or in the invalid-number branch below.
                btnRegister.setEnabled(false);

                String falseUser = etRegisterPhone.getText().toString().trim();

                if (EdittextUtils.isMobileNO(falseUser)) {

                    // The lookup runs on the io scheduler and delivers on the main thread, because
                    // the callbacks change views.
                    NetWorkManager.getInstance().getService().getFalseUser(falseUser).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>() {
                                @Override
                                public void onSuccess(String s, NetResult<String> result) {
                                    // Only the exact string "false" continues to registration. Any
                                    // other answer shows the hint and turns the number red.
                                    if (s.equals("false")) {
                                        etRegisterPhone.setTextColor(getResources().getColor(R.color.textColorCommon));
                                        tvToRegister.setVisibility(View.INVISIBLE);
                                        // The push registration ID from JPush is sent with the
                                        // credentials, read at the moment of the call.
                                        registerPresenter.register(btnRegister, etRegisterPhone.getText().toString().trim(), etRegisterVerificationCode.getText().toString().trim(), etRegisterPwd.getText().toString().trim(),JPushInterface.getRegistrationID(getApplicationContext()));
                                    } else {
                                        tvToRegister.setVisibility(View.VISIBLE);
                                        etRegisterPhone.setTextColor(getResources().getColor(R.color.register));
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    // Re-enables the button once the lookup stream completes,
                                    // after onSuccess has run.
                                    btnRegister.setEnabled(true);
                                }
                            });
                } else {
                    showToast("请输入正确的手机号");
                    etRegisterPhone.setTextColor(getResources().getColor(R.color.register));
                    btnRegister.setEnabled(true);
                }
                break;
            case R.id.iv_pwd_unview:
                showPwd(etRegisterPwd,ivPwdUnview);
                break;
            case R.id.iv_close_phone:
                etRegisterPhone.setText("");
                break;
            case R.id.iv_close_pwd:
                etRegisterPwd.setText("");
                break;
        }
    }

    @Override
    public void registerSuccess() {
        showToast("注册成功");
        finish();
        // The login reuses the phone and password still held in the fields, so no second entry is
        // needed.
        NetWorkManager.getInstance().getService().getLogin(etRegisterPhone.getText().toString().trim(),etRegisterPwd.getText().toString().trim(),JPushInterface.getRegistrationID(getApplicationContext())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean, NetResult<LoginBean> result) {
                        //登录成功后存入Sharedpreferrce中
                        startActivity(new Intent(RegisterActivity.this, ChooseIdentityActivity.class));


                        // The id, role and token come from the login response; the username and
                        // mobile both store the typed phone, and the password is stored as typed.
                        SpUtils.setValue(getApplicationContext(), "userId", loginBean.getUserId());
                        SpUtils.setValueInt(getApplicationContext(), "roleId", loginBean.getRoleId());
                        SpUtils.setValue(getApplicationContext(), "username", etRegisterPhone.getText().toString().trim());
                        SpUtils.setValue(getApplicationContext(), "userPWD", etRegisterPwd.getText().toString().trim());
                        SpUtils.setValue(getApplicationContext(), "token", loginBean.getToken());
                        SpUtils.setValue(getApplicationContext(), "mobile", etRegisterPhone.getText().toString().trim());

                        // init runs after the preference writes above.
                        NetWorkManager.getInstance().init(getApplicationContext());

                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // If the automatic login fails, the plain login screen opens instead of
                        // the identity screen.
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                    }
                });
    }

    @Override
    public void registerFail(String msg) {
        showToast(msg);
    }

    @Override
    public void sendVerificationCodeSuccess() {
        showToast("验证码已发送");
        // Cancelling the previous timer before creating a new one stops two countdowns from
        // writing the same label.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        rxTimer = new RxTimer();
        // The send button stays unclickable until the countdown reaches zero.
        btnRegisterSendVerificationCode.setClickable(false);
        rxTimer.interval(1000, (number) -> {

            // Tick n shows 60 - n, so tick 5 shows 55. When the value reaches 0 or below, the
            // timer is cancelled, the label reverts and the button becomes clickable again.
            long time = 60 - number;
            String t = "重新获取（" + time + "）";
            btnRegisterSendVerificationCode.setText(t);
            if (time <= 0) {
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
                btnRegisterSendVerificationCode.setText("获取验证码");
                btnRegisterSendVerificationCode.setClickable(true);

            }
        });
    }

    @Override
    public void sendVerificationCodeFail(String msg) {
        showToast(msg);
    }

    protected void showPwd(EditText editText, ImageView imageView) {
        if(isHidden) {
            // When isHidden is true, HideReturnsTransformationMethod shows the characters plainly
            // and the icon switches to the visible state.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_unview);
        }
        // 切换后将EditText光标置于末尾
        isHidden = !isHidden;
        // postInvalidate asks for a redraw so the new transformation takes effect.
        editText.postInvalidate();
        CharSequence charSequence = editText.getText();
        // An EditText's text is normally Editable, which is Spannable. The check guards the cast,
        // and using the length as the selection index puts the caret after the last character.
        if(charSequence instanceof Spannable) {
            Spannable spanText = (Spannable)charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a running countdown from writing to the send button after the
        // screen is destroyed.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        super.onDestroy();
    }

}
