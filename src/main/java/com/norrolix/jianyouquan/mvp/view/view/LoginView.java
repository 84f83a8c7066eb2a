/*
 * Callbacks reporting a login attempt's success, or its failure with a message.
 */
package com.norrolix.jianyouquan.mvp.view.view;

import com.norrolix.jianyouquan.base.mvpBase.BaseView;

public interface LoginView extends BaseView {

    void loginSuccess();

    void loginFail(String errMsg);
}
