/*
 * Presenter for the forgot-password screen. It implements both ForgetPwdModel listeners so it can
 * pass itself to either model call. Each model callback maps one-to-one onto a ForgetPwdView
 * method.
 */
package com.norrolix.jianyouquan.mvp.presenter.impl;

import com.norrolix.jianyouquan.base.mvpBase.BasePresenterImpl;
import com.norrolix.jianyouquan.mvp.model.ForgetPwdModel;
import com.norrolix.jianyouquan.mvp.presenter.ModifyPwdPresenter;
import com.norrolix.jianyouquan.mvp.view.view.ForgetPwdView;

public class ModifyPwdPresenterImpl extends BasePresenterImpl<ForgetPwdView> implements ModifyPwdPresenter ,ForgetPwdModel.OnModifyPwdListener ,ForgetPwdModel.OnSendVerificationCodeListener{
    ForgetPwdModel mModel;
    ForgetPwdView mView;

    /**
     * This constructor takes the model first and the view second, the reverse of the other
     * presenters in this package.
     */
    public ModifyPwdPresenterImpl(ForgetPwdModel mModel, ForgetPwdView mView) {
        this.mModel = mModel;
        this.mView = mView;
    }

    @Override
    public void sendSuccess() {
        mView.sendVerificationCodeSuccess();
    }

    @Override
    public void sendFail(String error) {
        mView.sendVerificationCodeFail(error);
    }

    @Override
    public void modifySuccess() {
        mView.modifyPwdSuccess();
    }

    @Override
    public void modifyFail(String error) {
        mView.modeifyPwdFail(error);
    }

    @Override
    public void sendVerificationCode(String phoneNum) {
        // The same instance serves as the listener for both the code request and the reset.
        mModel.sendVerificationCode(phoneNum,this);
    }

    @Override
    public void modifyPwd(String phoneNum, String verificationCode, String pwd) {
        mModel.modifyPwd(phoneNum,verificationCode,pwd,this);
    }
}
