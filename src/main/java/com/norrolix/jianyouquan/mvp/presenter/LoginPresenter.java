/*
 * Login presenter contract. Unlike the other presenter interfaces here, it extends BasePresenter,
 * typed to LoginView.
 */
package com.norrolix.jianyouquan.mvp.presenter;

import android.content.Context;

import com.norrolix.jianyouquan.base.mvpBase.BasePresenter;
import com.norrolix.jianyouquan.mvp.view.view.LoginView;

public interface LoginPresenter extends BasePresenter<LoginView> {
    void login(Context context, String phoneNum, String pwd);
}
