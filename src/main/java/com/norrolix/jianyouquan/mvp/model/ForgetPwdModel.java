/*
 * Handles the forgot-password flow in two server steps: request a verification code for a phone
 * number, then reset the password with that code. Each method checks its input first and reports
 * errors through its listener without touching the network. Otherwise the request runs on the IO
 * scheduler, and the listener is called on the main thread.
 */
package com.norrolix.jianyouquan.mvp.model;

import android.text.TextUtils;

import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.EdittextUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdModel {
    public void sendVerificationCode(String phoneNum, final OnSendVerificationCodeListener listener) {
        // The empty check runs before the format check, so a blank number gets its own message
        // rather than the invalid-format one.
        if(TextUtils.isEmpty(phoneNum)){
            listener.sendFail("手机号不能为空");
            return;
        }
        if(!EdittextUtils.isMobileNO(phoneNum)){
            listener.sendFail("请输入正确的手机号");
            return;
        }
        NetWorkManager.getInstance().getService().getVerificationCode(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SendVerificationBean>() {
                    @Override
                    public void onSuccess(SendVerificationBean data, NetResult<SendVerificationBean> result) {
                        listener.sendSuccess();
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // Appending an empty string turns a null message into the text "null", so
                        // sendFail never receives a null reference.
                        listener.sendFail(e.getMessage()+"");
                    }
                });

    }
    public void modifyPwd(String phoneNum, String verificationNum, String pwd, final OnModifyPwdListener listener) {
        // If any one field is empty, the call fails with one combined message. The phone format,
        // then the password format, are checked only after all three fields are present.
        if(TextUtils.isEmpty(phoneNum)||TextUtils.isEmpty(verificationNum)||TextUtils.isEmpty(pwd)){
            listener.modifyFail("手机号或者验证码或者密码不能为空");
            return;
        }
        if(!EdittextUtils.isMobileNO(phoneNum)){
            listener.modifyFail("请输入正确的手机号");
            return;
        }
        // Only the new password's format is validated here; the verification code is sent exactly
        // as given.
        if(!EdittextUtils.isPWD(pwd)){
            listener.modifyFail("密码格式不正确");
            return;
        }
        // Arguments go in the order phone, password, code, which differs from this method's
        // parameter order.
        NetWorkManager.getInstance().getService().getForgetPwd(phoneNum,pwd,verificationNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        listener.modifySuccess();
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // Unlike sendFail above, the message is passed as is and may be null.
                        listener.modifyFail(e.getMessage());
                    }
                });


    }



    public interface OnSendVerificationCodeListener{
        void sendSuccess();
        void sendFail(String error);
    }
    public interface OnModifyPwdListener{
        void modifySuccess();
        void modifyFail(String error);
    }
}
