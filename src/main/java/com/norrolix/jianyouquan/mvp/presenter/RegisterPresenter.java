/*
 * Registration presenter contract. register takes the submit button so the model can disable it
 * during the request.
 */
package com.norrolix.jianyouquan.mvp.presenter;

import android.widget.TextView;

public interface RegisterPresenter {

    void register(TextView btn, String phoneNum, String verificationCode, String pwd, String repeatPwd);
    void sendVerificationCode(String phoneNum);
}
