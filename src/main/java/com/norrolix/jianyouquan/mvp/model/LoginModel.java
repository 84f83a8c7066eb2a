/*
 * Checks the phone and password, then logs in through the network service, sending the device's
 * push registration ID with the credentials. On success it stores the session values in
 * preferences and then re-runs the network manager's init. Results reach the caller only through
 * OnLoginListener, on the main thread. The userId and mobile values stored here are the ones
 * ChooseIdentityModel later reads.
 */
package com.norrolix.jianyouquan.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.norrolix.jianyouquan.bean.LoginBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel  {
    public interface OnLoginListener{
        void loginSuccess();
        void loginFail(String error);
    }

    public void login(final Context context, String phoneNum, String pwd, final OnLoginListener listener) {
        if(TextUtils.isEmpty(phoneNum)||TextUtils.isEmpty(pwd)){
            listener.loginFail("手机号或者密码不能为空");
            return;
        }
        if(!EdittextUtils.isMobileNO(phoneNum)){
            listener.loginFail("请输入正确的手机号");
            return;
        }
        if(!EdittextUtils.isPWD(pwd)){
            listener.loginFail("密码格式不正确");
            return;
        }

        // The JPush registration ID for this context is sent as the third login argument.
        String registrationID = JPushInterface.getRegistrationID(context);
        // These final copies let the anonymous observer write the phone and password into
        // preferences once the response arrives.
        final String finalPhoneNum = phoneNum;
        final String finalPwd = pwd;
        NetWorkManager.getInstance().getService().getLogin(phoneNum,pwd,registrationID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean data, NetResult<LoginBean> result) {
                        // The listener runs before the writes below. Any code in loginSuccess that
                        // reads userId, token or roleId from preferences sees the values stored
                        // before this login.
                        listener.loginSuccess();
                        SpUtils.setValue(context, "userId",data.getUserId());
                        SpUtils.setValue(context, "token",data.getToken());
                        SpUtils.setValueInt(context, "roleId",data.getRoleId());
                        // The phone number is stored under both "username" and "mobile".
                        SpUtils.setValue(context, "username", finalPhoneNum);
                        SpUtils.setValue(context, "userPWD", finalPwd);
                        SpUtils.setValue(context, "mobile", finalPhoneNum);
                        // This call comes last, after every preference write above.
                        NetWorkManager.getInstance().init(context);
                    }
                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        String msg = e.getMessage();
                        // Concatenation turns a null message into the text "null" before it
                        // reaches the listener.
                        listener.loginFail(msg+"");
                    }
                });
    }
}
