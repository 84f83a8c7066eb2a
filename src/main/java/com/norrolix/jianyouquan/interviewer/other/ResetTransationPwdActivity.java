/*
 * Changes the pay password in two chained requests. sendCode sends an SMS code to the stored
 * mobile. commit checks the inputs locally, then asks the server to verify the code. Only on that
 * success does savePwd send the password with the user id and role. Its success writes "1" under
 * payPasswordKey and closes the screen.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets or resets the pay password, opened from every pay-password prompt. The user proves the
 * account's mobile with an SMS code, then types a 6-digit password twice. Extra "currentRole"
 * picks the role the password is saved for (the role in use when absent). On success the role's
 * stored flag becomes "1", which the callers read on return.
 */
public class ResetTransationPwdActivity extends BaseActivity {

    private EditText etVerificationCode;
    private EditText etPwd;
    private EditText etPwdAgain;
    /**
     * Read once in onCreate from local storage. The user cannot type a different number here.
     */
    private String mobile;

    /**
     * The stored flag callers check for the role in use: payPasswordUser (1), payPasswordAgent
     * (2) or payPasswordBusiness (3).
     */
    static String payPasswordKey(Context context) {
        // Any roleId other than 2 or 3 falls through to payPasswordUser. For example, 1 gives
        // payPasswordUser and 3 gives payPasswordBusiness.
        int roleId = SpUtils.getValueInt(context, "roleId");
        if (roleId == 2) {
            return "payPasswordAgent";
        } else if (roleId == 3) {
            return "payPasswordBusiness";
        }
        return "payPasswordUser";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_transation_pwd);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("设置支付密码");
        mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        TextView tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setText("验证码将发送至 " + UIUtils.tuoMinPhoneNumber(mobile));
        etVerificationCode = findViewById(R.id.et_verification_code);
        etPwd = findViewById(R.id.et_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * The code goes to the stored mobile. There is no onFault override, so failures get only the
     * base observer's handling.
     */
    private void sendCode() {
        NetWorkManager.getInstance().getService()
                .getVerificationCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SendVerificationBean>() {
                    @Override
                    public void onSuccess(SendVerificationBean data, NetResult<SendVerificationBean> result) {
                        ToastUtil.showShort(getApplicationContext(), "验证码已发送");
                    }
                });
    }

    /**
     * Checks run in order: code present, password format, then confirmation. The first failure
     * toasts and stops.
     */
    private void commit() {
        String code = etVerificationCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(getApplicationContext(), "请输入验证码");
            return;
        }
        // matches() must cover the whole string, so "123456" passes while "12345", "1234567" or
        // "12a456" are rejected. Spaces at either end were already trimmed.
        if (!pwd.matches("\\d{6}")) {
            ToastUtil.showShort(getApplicationContext(), "请输入6位数字支付密码");
            return;
        }
        // The confirmation is compared only after the format check, so a mismatch message always
        // concerns two well-formed entries.
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.showShort(getApplicationContext(), "两次输入的密码不一致");
            return;
        }
        // The code is verified on its own first. The password is not sent unless this step
        // succeeds.
        NetWorkManager.getInstance().getService()
                .judgeVeriCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        savePwd(pwd);
                    }
                });
    }

    /**
     * The role is the "currentRole" extra if present. Otherwise it is the stored roleId as text,
     * for example 3 becomes "3".
     */
    private void savePwd(String pwd) {
        String userId = SpUtils.getValue(getApplicationContext(), "userId");
        String currentRole = getIntent().getStringExtra("currentRole");
        if (TextUtils.isEmpty(currentRole)) {
            currentRole = SpUtils.getValueInt(getApplicationContext(), "roleId") + "";
        }
        NetWorkManager.getInstance().getService()
                .updateUserPayPwd(userId, currentRole, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        // The flag key is chosen from the stored roleId through payPasswordKey,
                        // the same key PaySettingActivity reads in onStart.
                        SpUtils.setValue(getApplicationContext(), payPasswordKey(getApplicationContext()), "1");
                        ToastUtil.showShort(getApplicationContext(), "支付密码设置成功");
                        // Finishing returns to the caller, which reads the flag again as it comes
                        // back into view.
                        finish();
                    }
                });
    }
}
