package com.norrolix.jianyouquan.base.mvpBase;

/**
 * Presenter of an MVP screen whose view is V.
 */
public interface BasePresenter<V extends BaseView> {
}
