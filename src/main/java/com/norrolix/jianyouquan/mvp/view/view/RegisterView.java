/*
 * Callbacks reporting whether verification-code sending or registration succeeded, or failed with
 * error text.
 */
package com.norrolix.jianyouquan.mvp.view.view;

import com.norrolix.jianyouquan.base.mvpBase.BaseView;

public interface RegisterView extends BaseView {

    void sendVerificationCodeSuccess();

    void sendVerificationCodeFail(String errMsg);

    void registerSuccess();

    void registerFail(String errMsg);
}
