/*
 * Saves the user's chosen role on the server. It reads the stored user id and mobile number from
 * preferences and sends them, with the role type, through the network service. The outcome goes to
 * a listener. The request runs on the IO scheduler, and callbacks arrive on the Android main
 * thread.
 */
package com.norrolix.jianyouquan.mvp.model;

import android.content.Context;

import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseIdentityModel {

    public void ChooseIdentity_Model(final Context context, final String type, final OnChooseListener listener) {
        // LoginModel writes both of these values after a successful login. The request is sent
        // with whatever they hold, with no check for a missing value.
        String userId = SpUtils.getValue(context, "userId");
        String mobile = SpUtils.getValue(context, "mobile");
        NetWorkManager.getInstance().getService().getSaveUserRole(userId, mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SwichRoleBean>() {
                    @Override
                    public void onSuccess(SwichRoleBean data, NetResult<SwichRoleBean> result) {
                        // The type passed in is handed back with the response, so the listener
                        // knows which role the result belongs to.
                        listener.ChooseSuccess(type,data);
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        listener.ChooseFail(e.getMessage());
                    }
                });
    }

    public interface OnChooseListener{
        void ChooseSuccess(String type, SwichRoleBean bean);
        void ChooseFail(String error);
    }
}
