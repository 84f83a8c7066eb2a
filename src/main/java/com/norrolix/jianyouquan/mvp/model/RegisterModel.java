/*
 * Backs the registration screen. One method requests a verification code; the other checks the
 * input and submits the registration. Both reject bad input through their listener before any
 * request is made. register also disables the given button while its request is in flight and
 * re-enables it on completion or on failure. Network work runs on the IO scheduler, with callbacks
 * on the main thread.
 */
package com.norrolix.jianyouquan.mvp.model;

import android.text.TextUtils;
import android.widget.TextView;

import com.norrolix.jianyouquan.bean.SendVerificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.EdittextUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModel {

    /**
     * This uses the same checks and the same endpoint as the forgot-password code request; only
     * the listener callback names differ.
     */
    public void sendVerificationCode(String phoneNum, final OnSendVerificationCodeListener listener){
        if(TextUtils.isEmpty(phoneNum)){
            listener.sendVerificationCodeFail("手机号不能为空");
            return;
        }
        if(!EdittextUtils.isMobileNO(phoneNum)){
            listener.sendVerificationCodeFail("请输入正确的手机号");
            return;
        }
        NetWorkManager.getInstance().getService().getVerificationCode(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SendVerificationBean>() {
                    @Override
                    public void onSuccess(SendVerificationBean data, NetResult<SendVerificationBean> result) {
                        listener.sendVerificationCodeSuccess();
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        listener.sendVerificationCodeFail(e.getMessage()+"");
                    }
                });

    }

    public void register(final TextView btn, String phoneNum, String verificationCode, String pwd, String repeatPwd, final OnRegisterListener listener) {
        // repeatPwd is neither checked for emptiness nor compared with pwd here; it is passed
        // straight to the server.
        if(TextUtils.isEmpty(phoneNum)||TextUtils.isEmpty(verificationCode)||TextUtils.isEmpty(pwd)){
            listener.registerFail("手机号或者验证码或者密码不能为空");
            return;
        }
        if(!EdittextUtils.isMobileNO(phoneNum)){
            listener.registerFail("请输入正确的手机号");
            return;
        }
        if(!EdittextUtils.isPWD(pwd)){
            listener.registerFail("密码格式不正确");
            return;
        }
        // The button is disabled only after validation passes, so the early returns above leave it
        // enabled.
        btn.setEnabled(false);
        // Arguments go in the order phone, password, code, the literal "android", then the
        // repeated password.
        NetWorkManager.getInstance().getService().getRegister(phoneNum,pwd,verificationCode,"android",repeatPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // This re-enables the button on the normal completion path; onFault
                        // re-enables it on the error path.
                        btn.setEnabled(true);
                    }
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        listener.registerSuccess();
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        btn.setEnabled(true);
                        // Appending an empty string keeps the message passed to registerFail
                        // non-null.
                        listener.registerFail(e.getMessage()+"");
                    }
                });

    }

    public interface OnSendVerificationCodeListener{
        void sendVerificationCodeSuccess();
        void sendVerificationCodeFail(String error);
    }

    public interface OnRegisterListener{
        void registerSuccess();
        void registerFail(String error);
    }
}
