/*
 * Base RxJava observer for NetResult responses: it fans server status codes out as EventBus
 * events, then routes each result to a success or failure hook. onNext first posts an event for
 * codes 201, 403, 500, 444 or 404. It then lets subclasses consume the result through
 * onProcessAllCodeData, and otherwise calls onSuccess or onFault according to isSuccess. Failures
 * are passed to the Activity held weakly since construction, and only when it is a BaseActivity
 * that is not finishing.
 */
package com.norrolix.jianyouquan.http;

import android.app.Activity;

import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.Error403Bean;
import com.norrolix.jianyouquan.bean.EventBus.Error404Bean;
import com.norrolix.jianyouquan.bean.EventBus.Error444Bean;
import com.norrolix.jianyouquan.bean.EventBus.Error500;
import com.norrolix.jianyouquan.bean.EventBus.LoginOutBean;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public abstract class MyNetObserver<T> implements Observer<NetResult<T>> {

    /**
     * Held weakly so a pending request does not keep a closed Activity alive; it is null when the
     * observer is built without one, and then onFault shows nothing.
     */
    private WeakReference<Activity> mClzWeakReference;

    public MyNetObserver(){}

    public MyNetObserver(Activity mClz){
        if (mClz != null) {
            mClzWeakReference = new WeakReference<>(mClz);
        }
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {

        // Any stream error becomes the same generic network-failure message as a null result.
        onFault(formatErrorMsg(null, new Exception()));

    }

    @Override
    public void onNext(final NetResult<T> result) {
        // Codes are compared as strings and each one posts at most one event; code 200 posts none.
        // These events fire before the hook below, even when a subclass consumes the result.
        if (result != null) {
            if(result.code.equals("201")){
                EventBus.getDefault().post(new LoginOutBean());
            }
            if(result.code.equals("403")){
                EventBus.getDefault().post(new Error403Bean(result.getDefaultMsg()));
            }
            if(result.code.equals("500")){
                EventBus.getDefault().post(new Error500());
            }
            if(result.code.equals("444")){
                EventBus.getDefault().post(new Error444Bean(result.getDefaultMsg()));
            }
            if(result.code.equals("404")){
                EventBus.getDefault().post(new Error404Bean());
            }
        }
        if (result == null) {
            onFault(formatErrorMsg(null, new Exception()));
        } else {
            // Returning true from the hook skips both onSuccess and onFault for this result.
            if (onProcessAllCodeData(result))
                return;
            // Example: code "403" with success false posts an Error403Bean, then calls onFault
            // with the server's code and msg.
            if (result.isSuccess()) {
                onSuccess(result.data, result);
            } else {
                onFault(formatErrorMsg(result, new Exception()));
            }
        }
    }

    /**
     * 处理网络异常通用方法
     * @param e
     */
    public void onFault(NetException e) {

        // The error is delivered only while the Activity is still referenced and not finishing; an
        // Activity that is not a BaseActivity gets nothing.
        if((null != mClzWeakReference) &&(null != mClzWeakReference.get()) &&
                (mClzWeakReference.get() instanceof Activity)) {
                Activity clz = mClzWeakReference.get();
                if (clz != null && !clz.isFinishing() && (clz instanceof BaseActivity)) {
                    ((BaseActivity)clz).dealErrorMsg(e);
                }
        }

    }



    /**
     * 处理所有后台返回的所有错误码
     * @param result
     * @return 返回true表示接碍下面的处理,返回false表示下面继续处理
     */
    public boolean onProcessAllCodeData(NetResult<T> result){

        // The default lets every result go on to the success/failure split; override it to
        // intercept particular codes.
        return false;
    }

    /**
     * 处理数据成功
     * @param data
     * @param result
     *
     */
    public abstract void onSuccess(T data, NetResult<T> result);


    /**
     * Copies code and msg into a fresh NetResult. message is set only in the null case, so for
     * server failures getDefaultMsg later returns msg.
     */
    private NetException formatErrorMsg(NetResult result, Exception exception) {
        if (result == null) {
            NetResult errorResult = new NetResult();
            errorResult.code = "";
            errorResult.message = "网络连接异常,请检查!";
            return new NetException(errorResult);
        }
        NetResult errorResult = new NetResult();
        errorResult.code = result.code;
        errorResult.message = result.msg;

        return new NetException(errorResult);
    }


}
