/*
 * Password-reset screen where the user enters a phone number, a verification code and a new
 * password. Three text watchers copy the trimmed input into the string fields and enable the reset
 * button only when all three are non-empty. The send-code tap goes to the presenter, which calls
 * back sendVerificationCodeSuccess or sendVerificationCodeFail; success starts a 60-second
 * countdown on that button. The reset tap checks the phone format, asks the server about the
 * number via getFalseUser, and then either shows the register prompt or calls the presenter's
 * modifyPwd, whose success opens the login screen.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.mvpBase.BaseMvpActivity;
import com.norrolix.jianyouquan.base.mvpBase.BasePresenter;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.mvp.model.ForgetPwdModel;
import com.norrolix.jianyouquan.mvp.presenter.impl.ModifyPwdPresenterImpl;
import com.norrolix.jianyouquan.mvp.view.view.ForgetPwdView;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.LoginUtils;
import com.norrolix.jianyouquan.utils.RxTimer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdActivity extends BaseMvpActivity implements ForgetPwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    //手机号
    @BindView(R.id.et_modifyPwd_phone)
    EditText etModifyPwdPhone;
    //验证码
    @BindView(R.id.et_modifyPwd_verification_code)
    EditText etModifyPwdVerificationCode;
    //发送验证码
    @BindView(R.id.btn_modifyPwd_send_verification_code)
    TextView btnModifyPwdSendVerificationCode;
    //密码
    @BindView(R.id.et_modify_pwd)
    EditText etModifyPwd;
    //重置密码
    @BindView(R.id.btn_modifyPwd_reset)
    TextView btnModifyPwdReset;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.iv_pwd_unview)
    ImageView ivPwdUnview;
    @BindView(R.id.iv_close_phone)
    ImageView ivClosePhone;
    @BindView(R.id.iv_close_pwd)
    ImageView ivClosePwd;


    /**
     * Kept as its concrete type so click handlers can call sendVerificationCode and modifyPwd; the
     * same object is handed back to the base class by createPresenter.
     */
    private ModifyPwdPresenterImpl modifyPwdPresenter;
    /**
     * The three strings hold the latest trimmed text of their fields. Each watcher re-checks all
     * three, so the reset button's state always reflects every field, not just the one being
     * edited.
     */
    private String strPhone = "";
    private String strPwd = "";
    private String strverifitycode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since the watchers and setSpanString use the bound
        // views.
        initListener();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        setSpanString();
        etModifyPwdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strPhone = s.toString().trim();
                if (TextUtils.isEmpty(strPhone)) {
                    ivClosePhone.setVisibility(View.INVISIBLE);
                } else {
                    ivClosePhone.setVisibility((View.VISIBLE));
                }
                // Any edit that leaves the number at a length other than 11 clears the red text
                // and the register prompt from an earlier failed check. An edit that keeps exactly
                // 11 characters leaves them as they are.
                if (s.toString().trim().length() != 11) {
                    etModifyPwdPhone.setTextColor(getResources().getColor(R.color.textColorCommon));
                    tvToRegister.setVisibility(View.INVISIBLE);
                }
                // The button is greyed and unclickable while any of phone, password or code is
                // empty. For example, typing a phone number with the code still blank keeps it
                // disabled.
                if (TextUtils.isEmpty(strPhone) || TextUtils.isEmpty(strPwd) || TextUtils.isEmpty(strverifitycode)) {
                    btnModifyPwdReset.setClickable(false);
                    btnModifyPwdReset.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    btnModifyPwdReset.setClickable(true);
                    btnModifyPwdReset.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etModifyPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strPwd = s.toString().trim();
                if (TextUtils.isEmpty(strPwd)) {
                    ivClosePwd.setVisibility(View.INVISIBLE);
                } else {
                    ivClosePwd.setVisibility((View.VISIBLE));
                }
                if (TextUtils.isEmpty(strPhone) || TextUtils.isEmpty(strPwd) || TextUtils.isEmpty(strverifitycode)) {
                    btnModifyPwdReset.setClickable(false);
                    btnModifyPwdReset.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    btnModifyPwdReset.setClickable(true);
                    btnModifyPwdReset.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etModifyPwdVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other two fields, the code field has no clear icon, so only the
                // stored value and the reset button are updated here.
                strverifitycode = s.toString().trim();

                if (TextUtils.isEmpty(strPhone) || TextUtils.isEmpty(strPwd) || TextUtils.isEmpty(strverifitycode)) {
                    btnModifyPwdReset.setClickable(false);
                    btnModifyPwdReset.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    btnModifyPwdReset.setClickable(true);
                    btnModifyPwdReset.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        modifyPwdPresenter = new ModifyPwdPresenterImpl(new ForgetPwdModel(), this);
        return modifyPwdPresenter;
    }

    @Override
    public void sendVerificationCodeSuccess() {
        showToast("已发送验证码");
        // A second success while a countdown runs cancels the old timer first, so two timers never
        // write to the button at once.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        rxTimer = new RxTimer();
        btnModifyPwdSendVerificationCode.setClickable(false);
        // number is the tick count that RxTimer passes in. The label shows 60 minus it, so tick 5
        // shows 55. The tick where it reaches 60 gives 0, which cancels the timer and restores the
        // label and clickability.
        rxTimer.interval(1000, number -> {
            long time = 60 - number;
            String str = "重新获取（" + time + "）";
            btnModifyPwdSendVerificationCode.setText(str);
            if (time <= 0) {
                if (rxTimer != null) {
                    rxTimer.cancel();
                }
                btnModifyPwdSendVerificationCode.setText("获取验证码");
                btnModifyPwdSendVerificationCode.setClickable(true);
            }
        });
    }

    @Override
    public void sendVerificationCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void modifyPwdSuccess() {
        showToast("密码重置成功");
        // Runs LoginUtils.loginOut before opening the login screen. This activity is not finished
        // here.
        LoginUtils.loginOut(ForgetPwdActivity.this);
        startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
    }

    @Override
    public void modeifyPwdFail(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_back, R.id.btn_modifyPwd_send_verification_code, R.id.btn_modifyPwd_reset
            , R.id.iv_close_phone, R.id.iv_close_pwd,R.id.iv_pwd_unview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_modifyPwd_send_verification_code:
                // No format check happens here; the raw trimmed number goes to the presenter,
                // which reports problems through sendVerificationCodeFail.
                modifyPwdPresenter.sendVerificationCode(etModifyPwdPhone.getText().toString().trim());
                break;
            case R.id.btn_modifyPwd_reset:
                String phone = etModifyPwdPhone.getText().toString().trim();
                // A badly formed number never reaches the server. The user gets a toast and the
                // number is tinted with the register color instead.
                if (EdittextUtils.isMobileNO(phone)) {
                    NetWorkManager.getInstance().getService().getFalseUser(phone).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>() {
                                @Override
                                public void onSuccess(String result, NetResult<String> all) {
                                    // Only the exact string "false" is treated as an unregistered
                                    // number, which shows the prompt. Any other result clears the
                                    // prompt and goes on to reset the password.
                                    if (result.equals("false")) {
                                        etModifyPwdPhone.setTextColor(getResources().getColor(R.color.register));
                                        tvToRegister.setVisibility(View.VISIBLE);
                                    } else {
                                        tvToRegister.setVisibility(View.INVISIBLE);
                                        etModifyPwdPhone.setTextColor(getResources().getColor(R.color.textColorCommon));
                                        // The code and password are read again here because they
                                        // may have changed while the check was in flight. The
                                        // phone sent is the one that was checked.
                                        modifyPwdPresenter.modifyPwd(
                                                phone,
                                                etModifyPwdVerificationCode.getText().toString().trim(),
                                                etModifyPwd.getText().toString().trim());
                                    }
                                }
                            });
                } else {
                    showToast("请输入正确的手机号");
                    etModifyPwdPhone.setTextColor(getResources().getColor(R.color.register));
                }
                break;
            case R.id.iv_pwd_unview:
                showPwd(etModifyPwd,ivPwdUnview);
                break;
            case R.id.iv_close_phone:
                etModifyPwdPhone.setText("");
                break;
            case R.id.iv_close_pwd:
                etModifyPwd.setText("");
                break;
        }
    }

    private void setSpanString() {
        // This local strPhone shadows the field of the same name and does not change the typed
        // phone number.
        String strPhone = "此号码还没有注册账号，立即注册";
        SpannableString spannablePhone = new SpannableString(strPhone);
        // Span 11 to 15 covers the last four characters of the 15-character text. Only those are
        // tappable: they close this screen and open registration.
        spannablePhone.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                finish();
                startActivity(new Intent(ForgetPwdActivity.this, RegisterActivity.class));
            }
        }, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The whole text, link part included, is tinted with the register color. This span is
        // added after the clickable one so the link keeps this color rather than a default link
        // style.
        spannablePhone.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register)),
                0, strPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Fully transparent highlight, so tapping the link shows no colored press background.
        tvToRegister.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // ClickableSpan gets no clicks unless the TextView uses LinkMovementMethod.
        tvToRegister.setMovementMethod(LinkMovementMethod.getInstance());
        tvToRegister.setText(spannablePhone);
    }

    /**
     * Starts false, so the first tap masks the password. The flag then records the masked state
     * and the next tap reveals it again.
     */
    private boolean isHidden = false;
    protected void showPwd(EditText editText, ImageView imageView) {
        if (isHidden) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_unview);
        }

        //true->false false->true
        isHidden = !isHidden;

        // Changing the transformation method can move the cursor. Forcing the selection to the
        // text's length keeps it at the end, e.g. at 8 for an 8-character password.
        editText.postInvalidate();
        //切换后将EditText光标移动到末尾
        Editable spanText = editText.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }
    /**
     * Shared by the countdown in sendVerificationCodeSuccess and by onDestroy. Cancelling it on
     * destroy stops ticks from updating the button of a finished screen.
     */
    private RxTimer rxTimer;
    @Override
    protected void onDestroy() {
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        super.onDestroy();
    }
}
