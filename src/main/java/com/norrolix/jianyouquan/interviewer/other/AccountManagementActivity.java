/*
 * Lets the user replace the bound mobile number. onCreate shows the current number through
 * UIUtils.tuoMinPhoneNumber and wires three buttons. sendCode requests an SMS code for the typed
 * number. commit sends that number with the code and, on success, stores the number locally and
 * closes. Both requests run on the io scheduler, deliver results on the main thread and toast any
 * failure message.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account management from the "me" tab of every role: shows the bound mobile (extra "mobile") and
 * changes it. The new number gets an SMS code and is bound with it (api/bindingMobile); the
 * stored "mobile" then follows, since every request sends it as a header.
 */
public class AccountManagementActivity extends BaseActivity {

    /**
     * Read again on each tap, so the checks always see the current input.
     */
    private EditText etPhone;
    private EditText etVerificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("账号管理");
        TextView tvPhone = findViewById(R.id.tv_phone);
        // The "mobile" extra is only shown here. The new number comes from etPhone.
        tvPhone.setText("当前手机号 " + UIUtils.tuoMinPhoneNumber(getIntent().getStringExtra("mobile")));
        etPhone = findViewById(R.id.et_phone);
        etVerificationCode = findViewById(R.id.et_verification_code);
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
     * The number is checked locally first, so an invalid entry never reaches the network.
     */
    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (!EdittextUtils.isMobileNO(phone)) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的手机号");
            return;
        }
        NetWorkManager.getInstance().getService()
                .getVerificationCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SendVerificationBean>() {
                    @Override
                    public void onSuccess(SendVerificationBean data, NetResult<SendVerificationBean> result) {
                        ToastUtil.showShort(getApplicationContext(), "验证码已发送");
                    }

                    @Override
                    public void onFault(NetException e) {
                        // The base observer's own fault handling runs before the message is
                        // toasted.
                        super.onFault(e);
                        ToastUtil.showShort(getApplicationContext(), e.getMessage());
                    }
                });
    }

    /**
     * Checks run in order, phone then code, and stop at the first failure. The code is not
     * compared to one sent earlier here, so the server alone decides whether it matches.
     */
    private void commit() {
        String phone = etPhone.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        if (!EdittextUtils.isMobileNO(phone)) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(getApplicationContext(), "请输入验证码");
            return;
        }
        NetWorkManager.getInstance().getService()
                .getBindingMobile(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        // The number is stored only after the server accepts the change, so a
                        // failed request leaves the old value in place.
                        SpUtils.setValue(getApplicationContext(), "mobile", phone);
                        ToastUtil.showShort(getApplicationContext(), "手机号已更换");
                        // Closing on success returns to the caller. The failure path stays open so
                        // the user can retry.
                        finish();
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        ToastUtil.showShort(getApplicationContext(), e.getMessage());
                    }
                });
    }
}
