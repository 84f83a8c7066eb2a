package com.norrolix.jianyouquan.base.mvpBase;

/**
 * Marker of the views an MVP presenter reports to.
 */
public interface BaseView {
}
