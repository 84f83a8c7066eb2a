package com.norrolix.jianyouquan.im;

/**
 * 异步图层回调函数
 */
public interface ResultCallback<Result> {
    /**
     * 成功
     */
    void onSuccess(Result result);

    /**
     * 失败
     */
    void onFail(int errorCode);
}
