/*
 * Callbacks reporting whether a password reset or a verification-code send succeeded, or failed
 * with error text.
 */
package com.norrolix.jianyouquan.mvp.view.view;

import com.norrolix.jianyouquan.base.mvpBase.BaseView;

public interface ForgetPwdView extends BaseView {

    void modifyPwdSuccess();

    void modeifyPwdFail(String errMsg);

    void sendVerificationCodeSuccess();

    void sendVerificationCodeFail(String errMsg);
}
