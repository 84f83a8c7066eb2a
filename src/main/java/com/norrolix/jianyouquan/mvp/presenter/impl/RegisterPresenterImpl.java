/*
 * Presenter for registration. It passes both requests to RegisterModel with itself as the
 * listener, and maps the four model callbacks onto the RegisterView methods of the same names.
 */
package com.norrolix.jianyouquan.mvp.presenter.impl;

import android.widget.TextView;

import com.norrolix.jianyouquan.base.mvpBase.BasePresenterImpl;
import com.norrolix.jianyouquan.mvp.model.RegisterModel;
import com.norrolix.jianyouquan.mvp.presenter.RegisterPresenter;
import com.norrolix.jianyouquan.mvp.view.view.RegisterView;

public class RegisterPresenterImpl extends BasePresenterImpl<RegisterView> implements RegisterPresenter, RegisterModel.OnRegisterListener,RegisterModel.OnSendVerificationCodeListener {

    private RegisterView mView;
    private RegisterModel mModel;

    public RegisterPresenterImpl(RegisterView view, RegisterModel model) {
        this.mView=view;
        this.mModel=model;
    }

    @Override
    public void register(TextView btn, String phoneNum, String verificationCode, String pwd, String repeatPwd) {
        // The button is handed through to the model, which disables it while the request is in
        // flight and re-enables it when the request ends.
        mModel.register(btn,phoneNum,verificationCode,pwd,repeatPwd,this);
    }

    @Override
    public void sendVerificationCode(String phoneNum) {
        mModel.sendVerificationCode(phoneNum,this);
    }

    @Override
    public void registerSuccess() {
        mView.registerSuccess();
    }

    @Override
    public void registerFail(String error) {
        mView.registerFail(error);
    }

    @Override
    public void sendVerificationCodeSuccess() {
        mView.sendVerificationCodeSuccess();
    }

    @Override
    public void sendVerificationCodeFail(String error) {
        mView.sendVerificationCodeFail(error);
    }
}
