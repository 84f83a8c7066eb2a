/*
 * Connects ChooseIdentityView to ChooseIdentityModel. It passes the view's request to the model
 * with itself as the listener, then relays the model's success or failure back to the view
 * unchanged.
 */
package com.norrolix.jianyouquan.mvp.presenter.impl;

import android.content.Context;

import com.norrolix.jianyouquan.base.mvpBase.BasePresenterImpl;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.mvp.model.ChooseIdentityModel;
import com.norrolix.jianyouquan.mvp.presenter.ChooseIdentityPresenter;
import com.norrolix.jianyouquan.mvp.view.view.ChooseIdentityView;

public class ChooseIdentityPresenterImpl extends BasePresenterImpl<ChooseIdentityView> implements ChooseIdentityPresenter ,ChooseIdentityModel.OnChooseListener{


    /**
     * The constructor sets this once, and both callbacks below call it, so the view must stay
     * usable until the request finishes.
     */
    private ChooseIdentityView mView;
    private ChooseIdentityModel mModel;

    public ChooseIdentityPresenterImpl(ChooseIdentityView view, ChooseIdentityModel model) {
        mView = view;
        mModel = model;
    }
    @Override
    public void ChooseIdentity(Context context, String type) {
        // Passing this makes ChooseSuccess and ChooseFail below the model's callbacks.
        mModel.ChooseIdentity_Model(context,type,this);
    }

    @Override
    public void ChooseSuccess(String type,SwichRoleBean bean) {
        mView.chooseSuccess(type,bean);
    }

    @Override
    public void ChooseFail(String error) {
        mView.chooseFail(error);
    }

}
