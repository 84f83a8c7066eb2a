/*
 * Drives the sign-in screen. Two text watchers allow the login button to be clicked only while the
 * phone and password fields both hold non-blank text. A click handler routes each tappable view to
 * password login, registration, password recovery, WeChat sign-in or one of the field helpers. A
 * password login hands the trimmed fields to the presenter, and the LoginView callbacks
 * loginSuccess and loginFail each dismiss the loading dialog opened at click time and re-enable
 * the button. WeChat sign-in fetches the user's openid and profile through the Umeng share API,
 * then next asks the server whether that openid is registered and either opens phone binding or
 * logs in with the credentials the server returns.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.mvpBase.BaseMvpActivity;
import com.norrolix.jianyouquan.base.mvpBase.BasePresenter;
import com.norrolix.jianyouquan.bean.LoginBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.mvp.model.LoginModel;
import com.norrolix.jianyouquan.mvp.presenter.impl.LoginPresenterImpl;
import com.norrolix.jianyouquan.mvp.view.view.LoginView;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.SwitchButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseMvpActivity implements LoginView {

    @BindView(R.id.et_login_phoneNum)
    EditText etLoginPhoneNum;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.login_tv_register)
    TextView loginBtnRegister;
    @BindView(R.id.tv_login_forgetPwd)
    TextView tvLoginForgetPwd;
    @BindView(R.id.rl_login_qq)
    RelativeLayout rlLoginQq;
    @BindView(R.id.rl_login_weChat)
    RelativeLayout rlLoginWeChat;

    /**
     * Assigned only in createPresenter, which keeps the concrete type; the login branch of
     * onViewClicked calls login() on it, so it must be set before any click arrives.
     */
    private LoginPresenterImpl mPresenter;
    @BindView(R.id.tv_user_agent)
    TextView tvUserAgent;
    /**
     * True while the password field masks its text, so the first tap on the eye icon reveals it;
     * showPwd flips the flag after each switch.
     */
    protected boolean isHidden = true;
    @BindView(R.id.iv_pwd_sign)
    ImageView ivPwdSign;
    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.iv_login_pwd)
    ImageView ivLoginPwd;
    /**
     * Trimmed copies of the two fields, each refreshed by its own watcher; each watcher reads the
     * other field's copy when it decides the login button state.
     */
    private String strPhoneNum = "";
    private String strPwd = "";
    /**
     * Created by the login click and dismissed in loginSuccess and loginFail; it stays null until
     * the first password login starts.
     */
    private Dialog loading;
    private Subscription ss;
    @BindView(R.id.sb)
    SwitchButton sb;
    private boolean istest = true;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_sb)
    TextView tvSb;
    @BindView(R.id.cb)
    CheckBox cb;


    private UMAuthListener umAuthListener;
    /**
     * Fetched in onCreate; onActivityResult forwards every result to it.
     */
    private UMShareAPI mShareAPI;


    /**
     * Tells the base activity to use its full-screen mode.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the presenter over a new LoginModel and also stores it in mPresenter, because the
     * base class only sees a BasePresenter while onViewClicked needs login().
     */
    @Override
    protected BasePresenter createPresenter() {
        return mPresenter = new LoginPresenterImpl(this, new LoginModel());
    }

    /**
     * The layout must be set before ButterKnife.bind, and binding must come before initListener
     * and setSpanString because both touch bound views; the Umeng API is fetched last for the
     * WeChat flow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initListener();
        setSpanString();

        //实例化微信登陆
        mShareAPI = UMShareAPI.get(this);


    }

    /**
     * Syncs the switch and its label with the stored "environment" preference: a missing or "test"
     * value means test, "real" means live, and any other value leaves the switch as it is. The
     * listener is attached only after these setChecked calls, so the initial sync cannot write the
     * preference.
     */
    private void changeEnvironment() {
        String value = SpUtils.getValue(getApplicationContext(), "environment");
        if (TextUtils.isEmpty(value) || value.equals("test")) {
            sb.setChecked(false);
            tvSb.setText("当前测试环境");
        } else if (value.equals("real")) {
            sb.setChecked(true);
            tvSb.setText("当前正式环境");
        }

        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle stores "real" or "test" first and only then re-runs NetWorkManager
                // init.
                if (b) {
                    SpUtils.setValue(getApplicationContext(), "environment", "real");
                    tvSb.setText("当前正式环境");
                } else {
                    SpUtils.setValue(getApplicationContext(), "environment", "test");
                    tvSb.setText("当前测试环境");
                }
                NetWorkManager.getInstance().init(getApplicationContext());
            }
        });
    }

    /**
     * Builds the consent line with two links. In the 18-character string, the range 5 to 11 (end
     * exclusive) covers characters 5 through 10, the first bracketed title, and 12 to 18 covers
     * the second title. Character 11 between them stays plain. Each range gets an underline, the
     * register colour and a click that opens WebActivity with type "1" or "4". Changing the text
     * means recounting these offsets.
     */
    private void setSpanString() {
        SpannableString spannableString = new SpannableString("已阅并同意《用户协议》和《隐私协议》");
        UnderlineSpan span = new UnderlineSpan();
        //对下划线进行设置
        spannableString.setSpan(span, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan span1 = new UnderlineSpan();
        //对下划线进行设置
        spannableString.setSpan(span1, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan1, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.register));
        spannableString.setSpan(colorSpan1, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.register));
        spannableString.setSpan(colorSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击时的高亮颜色设为透明
        tvUserAgent.setHighlightColor(Color.parseColor("#00FFFFFF"));
        //设置超链接可点击
        tvUserAgent.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgent.setText(spannableString);
    }

    private void initListener() {
        doLoginBtnClickAble();
    }

    /**
     * Attaches one watcher to each field, and both apply the same rule. The button becomes
     * clickable with the highlighted background only when both trimmed values are non-empty.
     * Example: a phone number plus a password of three spaces trims to "", so the button stays
     * unclickable with the grey background. Each watcher also shows its own clear icon only while
     * its field holds non-blank text.
     */
    private void doLoginBtnClickAble() {
        etLoginPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so input made only of whitespace counts as empty.
                strPhoneNum = s.toString().trim();
                if (TextUtils.isEmpty(strPhoneNum)) {
                    ivLoginPhone.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginPhone.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(strPhoneNum) && !TextUtils.isEmpty(strPwd)) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundResource(R.drawable.circle_login_bg_click);
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundResource(R.drawable.circle_login_bg_unclick);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strPwd = s.toString().trim();
                if (TextUtils.isEmpty(strPwd)) {
                    ivLoginPwd.setVisibility(View.INVISIBLE);
                } else {
                    ivLoginPwd.setVisibility(View.VISIBLE);
                }
                // Uses strPhoneNum as cached by the phone watcher rather than reading the phone
                // field again.
                if (!TextUtils.isEmpty(strPhoneNum) && !TextUtils.isEmpty(strPwd)) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundResource(R.drawable.circle_login_bg_click);
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundResource(R.drawable.circle_login_bg_unclick);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Stores status 1 and opens identity selection without finishing this activity. It dismisses
     * loading, so it must only run after a login click has created the dialog.
     */
    @Override
    public void loginSuccess() {
        showToast("登录成功");
        SpUtils.setValueInt(getApplicationContext(), "status", 1);
        //进入身份选择界面
        Intent intent = new Intent(LoginActivity.this, ChooseIdentityActivity.class);
        startActivity(intent);
        loading.dismiss();
        btnLogin.setEnabled(true);
    }

    /**
     * Shows the message it receives and re-enables the button that was disabled for the request,
     * so the user can try again.
     */
    @Override
    public void loginFail(String msg) {
        showToast(msg);
        loading.dismiss();
        btnLogin.setEnabled(true);
    }

    /**
     * One handler for every bound clickable view, chosen by view id. Password login and WeChat
     * sign-in both need a non-empty push registration ID and a checked consent box. Password login
     * shows a network-failure toast when the ID is missing, while WeChat returns with no message.
     * The clear icons set their field to "", which fires the watchers and so updates the button
     * and icon states.
     */
    @OnClick({R.id.btn_login, R.id.login_tv_register, R.id.tv_login_forgetPwd, R.id.rl_login_qq, R.id.rl_login_weChat
            , R.id.iv_pwd_sign, R.id.iv_login_phone, R.id.iv_login_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                boolean b = TextUtils.isEmpty(JPushInterface.getRegistrationID(getApplicationContext()));
                if (b) {
                    ToastUtil.showShort(getApplicationContext(), "网络连接失败");
                    return;
                }
                boolean checked = cb.isChecked();
                if (!checked) {
                    ToastUtil.showShort(getApplicationContext(), "请先确认是否同意用户协议和隐私协议");
                    return;
                }
                // Disabling the button stops further clicks from starting a second request;
                // loginSuccess or loginFail enable it again.
                btnLogin.setEnabled(false);
                loading = UIUtils.loading(this);
                // Reads both fields afresh and trims them the same way the watchers do.
                mPresenter.login(getApplicationContext(), etLoginPhoneNum.getText().toString().trim(), etLoginPwd.getText().toString().trim());
                break;

            case R.id.tv_login_forgetPwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;

            case R.id.rl_login_weChat:
                boolean noRegistrationId = TextUtils.isEmpty(JPushInterface.getRegistrationID(getApplicationContext()));
                if (noRegistrationId) {
                    return;
                }

                boolean checked1 = cb.isChecked();
                if (!checked1) {
                    ToastUtil.showShort(getApplicationContext(), "请先确认是否同意用户协议和隐私协议");
                    return;
                }
                // Tells Umeng to authorise before fetching user info, then requests WeChat
                // platform info; the listener below receives the profile map.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // A key missing from the map gives null, and next passes that value on as
                        // it is.
                        String openid = map.get("openid");
                        String unionid = map.get("unionid");
                        String headimgurl = map.get("profile_image_url");
                        String sex = map.get("gender");
                        next(openid,unionid,headimgurl,sex);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        showToast("错误" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        showToast("用户已取消");
                    }
                });

                break;

            case R.id.iv_pwd_sign:
                showPwd(etLoginPwd, ivPwdSign);
                break;

            case R.id.iv_login_phone:
                etLoginPhoneNum.setText("");
                break;

            case R.id.iv_login_pwd:
                etLoginPwd.setText("");
                break;

            case R.id.login_tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

        }
    }

    /**
     * Maps the gender text to a code: null or empty gives "0", "男" gives "1", "女" gives "2", and
     * any other text passes through unchanged. It then asks the server whether the openid is
     * registered. A reply of "false" opens BindPhoneActivity with the WeChat data, any other
     * non-empty reply starts a direct login, and an empty reply does nothing.
     */
    private void next(final String openid, final String unionid, final String headimgurl, String sex) {
        final String finalSex;
        if (TextUtils.isEmpty(sex)) {
            finalSex = "0";
        } else {
            if (sex.equals("男")) {
                finalSex = "1";
            } else if (sex.equals("女")) {
                finalSex = "2";
            } else {
                finalSex = sex;
            }
        }



        // The request runs on the io scheduler and the callback on the main thread, since the
        // callback starts activities.
        NetWorkManager.getInstance().getService().judgeRegiste(openid,JPushInterface.getRegistrationID(getApplicationContext())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<String>() {
            @Override
            public void onSuccess(String s, NetResult<String> result) {
                if (!TextUtils.isEmpty(s)){
                    if (s.equals("false")) {
                        Intent intent = new Intent(LoginActivity.this,BindPhoneActivity.class);
                        intent.putExtra("openid",openid);
                        intent.putExtra("unionid",unionid);
                        intent.putExtra("headimgurl",headimgurl);
                        intent.putExtra("sex",finalSex);
                        startActivity(intent);
                    }else {
                        // Example: the reply "A,B" gives s1[0] = "A", which is used as the login
                        // name and later stored as mobile, and s1[1] = "B", which is decoded with
                        // UIUtils.decoderDouble before being sent as the password. The reply needs
                        // at least one comma for s1[1] to exist.
                        String[] s1 = s.split(",");
                        String encodedPwd = s1[1];
                        String pwdDouble = UIUtils.decoderDouble(encodedPwd);
                        NetWorkManager.getInstance().getService().getLogin(s1[0], pwdDouble,JPushInterface.getRegistrationID(LoginActivity.this.getApplicationContext())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<LoginBean>() {
                            // After the default fault handling, starts a fresh LoginActivity and
                            // finishes this one.
                            @Override
                            public void onFault(NetException e) {
                                super.onFault(e);
                                startActivity(new Intent(LoginActivity.this,LoginActivity.class));
                                finish();
                            }
                            // Stores userId and the WeChat openid, opens identity selection, then
                            // stores token and mobile and re-runs NetWorkManager init last, after
                            // the token is written.
                            @Override
                            public void onSuccess(LoginBean loginBean, NetResult<LoginBean> result) {
                                //登录成功
                                //保存用户id
                                String userid = loginBean.getUserId();
                                SpUtils.setValue(getApplicationContext(), "userId", userid);
                                SpUtils.setValue(getApplicationContext(), "WXopenID", openid);
                                //进入身份选择界面
                                Intent intent = new Intent(LoginActivity.this, ChooseIdentityActivity.class);
                                startActivity(intent);
                                SpUtils.setValue(getApplicationContext(),"token",loginBean.getToken());
                                SpUtils.setValue(getApplicationContext(),"mobile",s1[0]);
                                NetWorkManager.getInstance().init(getApplicationContext());
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Switches one field between plain and masked text, swaps the eye icon to match, then flips
     * isHidden so the next call does the opposite. The instanceof check guards the cast that
     * Selection.setSelection needs.
     */
    protected void showPwd(EditText editText, ImageView img) {
        if (isHidden) {
            // 显示密码
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            editText.setTransformationMethod(method);
            img.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            // 隐藏密码
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            editText.setTransformationMethod(method);
            img.setImageResource(R.drawable.ic_login_pwd_unview);
        }
        isHidden = !isHidden;
        editText.postInvalidate();
        // 切换后将EditText光标置于末尾
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }


    /**
     * Umeng needs the activity result to finish a WeChat authorization started from onViewClicked,
     * so every result is passed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns the current millisecond time as text, prefixed by type when type is not null; for
     * example, "img" at 1000 ms gives "img1000".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Writes the bitmap into memory as PNG; PNG is lossless, so the quality of 100 has no effect.
     * With needRecycle true the bitmap is recycled after compressing, and the caller must not use
     * it again. A failure when closing the stream is printed and the bytes are still returned.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private void WxLogin() {

    }
}
