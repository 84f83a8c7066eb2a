/*
 * Passes login requests from LoginView to LoginModel and returns the model's result straight to
 * the view, acting as the model's listener itself.
 */
package com.norrolix.jianyouquan.mvp.presenter.impl;

import android.content.Context;

import com.norrolix.jianyouquan.base.mvpBase.BasePresenterImpl;
import com.norrolix.jianyouquan.mvp.model.LoginModel;
import com.norrolix.jianyouquan.mvp.presenter.LoginPresenter;
import com.norrolix.jianyouquan.mvp.view.view.LoginView;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter,LoginModel.OnLoginListener {

    private LoginView mView;
    private LoginModel loginModel;

    public LoginPresenterImpl(LoginView view, LoginModel loginModel) {
        this.mView=view;
        this.loginModel=loginModel;
    }


    @Override
    public void login(Context context, String phoneNum, String pwd) {
        // Passing this makes loginSuccess and loginFail below the model's callbacks, which run on
        // the main thread for network results.
        loginModel.login(context,phoneNum,pwd,this);
    }

    @Override
    public void loginSuccess() {
        mView.loginSuccess();
    }
    @Override
    public void loginFail(String error) {
        mView.loginFail(error);
    }
}
