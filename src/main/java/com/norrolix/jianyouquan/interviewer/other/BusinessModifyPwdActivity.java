/*
 * Lets a signed-in user change their password using three text fields: the current password, a new
 * one and its repeat. Text watchers set up in initData cache each trimmed field. From all three
 * values they toggle the commit button's clickability and background, and they show each field's
 * clear icon only while that field has text. onViewClicked routes taps to clearing, visibility
 * toggles, navigation or commit. commit re-reads the fields, validates them and sends the change
 * request; on success it chains into Logout, which ends the session and returns to the login
 * screen.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.mvp.view.activity.ForgetPwdActivity;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.LoginUtils;
import com.norrolix.jianyouquan.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessModifyPwdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_modify_pwd_old)
    EditText etModifyPwdOld;
    @BindView(R.id.iv_close_pwd_old)
    ImageView ivClosePwdOld;
    @BindView(R.id.iv_pwd_unview_old)
    ImageView ivPwdUnviewOld;
    @BindView(R.id.et_modify_pwd)
    EditText etModifyPwd;
    @BindView(R.id.iv_close_pwd)
    ImageView ivClosePwd;
    @BindView(R.id.iv_pwd_unview)
    ImageView ivPwdUnview;
    @BindView(R.id.et_modify_pwd_confirm)
    EditText etModifyPwdConfirm;
    @BindView(R.id.iv_close_pwd_confirm)
    ImageView ivClosePwdConfirm;
    @BindView(R.id.iv_pwd_unview_confirm)
    ImageView ivPwdUnviewConfirm;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    /**
     * Trimmed copies of the three fields, written only by the watchers. They start null, which
     * TextUtils.isEmpty treats as empty, so the button rule sees a field the user never touched as
     * blank.
     */
    private String str_pwd_old;
    private String str_pwd;
    private String str_pwd_confirm;
    /**
     * Toggle state for showPwd, showPwdNew and showPwdNewConfirm respectively. Each starts false
     * and flips on every tap of its own eye icon, so the three fields toggle independently.
     */
    private boolean isHiddenOld;
    private boolean isHiddenNew;
    private boolean isHiddenNewConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_modify_pwd);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind, because the watchers it adds are attached to
        // the bound EditText fields, which are null before binding.
        initData();
    }

    private void initData() {
        // Fires on every edit of the old-password field, including the setText("") done by its
        // clear icon. Clearing therefore hides the icon and disables commit again without any
        // extra code.
        etModifyPwdOld.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_pwd_old = s.toString().trim();
                if (TextUtils.isEmpty(str_pwd_old)) {
                    ivClosePwdOld.setVisibility(View.INVISIBLE);
                } else {
                    ivClosePwdOld.setVisibility(View.VISIBLE);
                }
                // Commit is enabled only when the new, confirm and old values are all non-empty
                // after trimming. Each watcher repeats this check because any one field can change
                // on its own. Example: old "abc", new "abc1", confirm "" stops at the second
                // branch, so the button stays unclickable with the unclick background.
                if (TextUtils.isEmpty(str_pwd)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else if (TextUtils.isEmpty(str_pwd_confirm)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else if (TextUtils.isEmpty(str_pwd_old)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvCommit.setClickable(true);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }
        });
        // Same pattern as the old-password watcher, but it caches the new password and drives
        // ivClosePwd.
        etModifyPwd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_pwd = s.toString().trim();
                if (TextUtils.isEmpty(str_pwd)) {
                    ivClosePwd.setVisibility(View.INVISIBLE);
                } else {
                    ivClosePwd.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(str_pwd)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else if (TextUtils.isEmpty(str_pwd_confirm)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else if (TextUtils.isEmpty(str_pwd_old)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvCommit.setClickable(true);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }
        });
        // Same pattern again for the repeat field, driving ivClosePwdConfirm. Its button check
        // uses the cached values of the other two fields.
        etModifyPwdConfirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_pwd_confirm = s.toString().trim();
                if (TextUtils.isEmpty(str_pwd_confirm)) {
                    ivClosePwdConfirm.setVisibility(View.INVISIBLE);
                } else {
                    ivClosePwdConfirm.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(str_pwd)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else if (TextUtils.isEmpty(str_pwd_confirm)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else if (TextUtils.isEmpty(str_pwd_old)) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvCommit.setClickable(true);
                    tvCommit.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }
        });
    }

    /**
     * One handler serves all nine bound click targets. Each clear icon empties only its own field,
     * and each eye icon calls the toggle method that owns that field's flag.
     */
    @OnClick({R.id.iv_back, R.id.iv_close_pwd_old, R.id.iv_pwd_unview_old, R.id.iv_close_pwd, R.id.iv_pwd_unview,
            R.id.iv_close_pwd_confirm, R.id.iv_pwd_unview_confirm, R.id.tv_commit, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close_pwd_old:
                etModifyPwdOld.setText("");
                break;
            case R.id.iv_pwd_unview_old:
                showPwd(etModifyPwdOld, ivPwdUnviewOld);
                break;
            case R.id.iv_close_pwd:
                etModifyPwd.setText("");
                break;
            case R.id.iv_pwd_unview:
                showPwdNew(etModifyPwd, ivPwdUnview);
                break;
            case R.id.iv_close_pwd_confirm:
                etModifyPwdConfirm.setText("");
                break;
            case R.id.iv_pwd_unview_confirm:
                showPwdNewConfirm(etModifyPwdConfirm, ivPwdUnviewConfirm);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;

        }
    }

    /**
     * With isHiddenOld at its start value, false, a tap applies PasswordTransformationMethod and
     * the unview icon, then sets the flag to true. The next tap shows plain text with the view
     * icon and sets the flag back to false. Afterwards the caret is moved to the end of the text
     * so typing continues after the last character.
     */
    protected void showPwd(EditText editText, ImageView imageView) {
        if (isHiddenOld) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_unview);
        }
        isHiddenOld = !isHiddenOld;
        editText.postInvalidate();
        Spannable spanText = editText.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * Same toggle as showPwd, but driven by isHiddenNew, so the new-password field's state does
     * not affect the other two fields.
     */
    protected void showPwdNew(EditText editText, ImageView imageView) {
        if (isHiddenNew) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_unview);
        }
        isHiddenNew = !isHiddenNew;
        editText.postInvalidate();
        Spannable spanText = editText.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * Same toggle again, driven by isHiddenNewConfirm for the repeat field.
     */
    protected void showPwdNewConfirm(EditText editText, ImageView imageView) {
        if (isHiddenNewConfirm) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_view);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_pwd_unview);
        }
        isHiddenNewConfirm = !isHiddenNewConfirm;
        editText.postInvalidate();
        Spannable spanText = editText.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * Reads the fields directly rather than the cached str_ values, so it checks exactly what is
     * on screen. The checks run in the order old format, new format, then match. The first failure
     * shows a short toast and returns before any network call is made.
     */
    private void commit() {
        String oldPwd = etModifyPwdOld.getText().toString().trim();
        String newPwd = etModifyPwd.getText().toString().trim();
        String newPwdConfirm = etModifyPwdConfirm.getText().toString().trim();

        if (!EdittextUtils.isPWD(oldPwd)) {
            ToastUtil.showShort(getApplicationContext(), "原密码格式不正确");
            return;
        }

        if (!EdittextUtils.isPWD(newPwd)) {
            ToastUtil.showShort(getApplicationContext(), "新密码格式不正确");
            return;
        }
        // Both values are trimmed first, so "abc123 " and "abc123" count as equal. The old
        // password is never compared with the new one.
        if (!newPwd.equals(newPwdConfirm)) {
            ToastUtil.showShort(getApplicationContext(), "两次密码输入不一致");
            return;
        }

        // Session values come from SpUtils. The request runs on the io scheduler and its callback
        // on the main thread, so onSuccess may touch views and start activities.
        String userId = SpUtils.getValue(getApplicationContext(), "userId");
        String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        String token = SpUtils.getValue(getApplicationContext(), "token");
        NetWorkManager.getInstance().getService().getModifyPwd(userId,mobile,token,oldPwd ,newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        // Only onSuccess is overridden here, so Logout runs just after a
                        // successful change; every other outcome is left to MyNetObserver.
                        Logout();
                    }
                });


    }

    /**
     * Sends a logout request for the stored userId and mobile. On success it clears the local
     * login state via LoginUtils.loginOut, closes the activities tracked by AppActivityManager,
     * and opens LoginActivity.
     */
    private void Logout() {
        String userId = SpUtils.getValue(getApplicationContext(), "userId");
        String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        NetWorkManager.getInstance().getService().getLogout(userId,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        LoginUtils.loginOut(BusinessModifyPwdActivity.this);
                        AppActivityManager.getInstance().finishAllActivity();
                        startActivity(new Intent(BusinessModifyPwdActivity.this, LoginActivity.class));
                    }
                });
    }


}
