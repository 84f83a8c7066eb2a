/*
 * Callbacks through which a presenter reports an identity choice: success with a message and role
 * bean, or failure text.
 */
package com.norrolix.jianyouquan.mvp.view.view;

import com.norrolix.jianyouquan.base.mvpBase.BaseView;
import com.norrolix.jianyouquan.bean.SwichRoleBean;

public interface ChooseIdentityView extends BaseView {

    void chooseSuccess(String msg, SwichRoleBean swichRoleBean);

    void chooseFail(String errMsg);
}
