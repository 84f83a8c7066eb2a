package com.norrolix.jianyouquan.base.mvpBase;

import android.os.Bundle;

import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;

/**
 * BaseActivity with a presenter: onCreate calls createPresenter() (subclasses keep the presenter
 * in their own field) and then initData().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        initData();
    }

    protected abstract P createPresenter();

    protected abstract void initData();

    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }
}
