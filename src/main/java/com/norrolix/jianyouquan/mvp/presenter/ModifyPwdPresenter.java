/*
 * Presenter contract for the forgot-password flow: request a code, then reset the password.
 */
package com.norrolix.jianyouquan.mvp.presenter;

public interface ModifyPwdPresenter {
    void sendVerificationCode(String phoneNum);
    void modifyPwd(String phoneNum, String verificationCode, String pwd);
}
