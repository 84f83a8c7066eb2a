package com.norrolix.jianyouquan.base.mvpBase;

/**
 * Base of the presenter implementations. They keep their own view field.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
}
