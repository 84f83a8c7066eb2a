/*
 * Presenter contract for saving the user's chosen role, given a context and a role type.
 */
package com.norrolix.jianyouquan.mvp.presenter;

import android.content.Context;

public interface ChooseIdentityPresenter {
    void ChooseIdentity(Context context, String type);
}
