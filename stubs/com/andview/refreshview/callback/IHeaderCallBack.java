// Stand-in for XRefreshView's IHeaderCallBack (not served by any registry): only the members the app calls.
package com.andview.refreshview.callback;

/** Implemented by a custom header view; XRefreshView tells it the refresh state. */
public interface IHeaderCallBack {
    void onStateNormal();

    void onStateRefreshing();

    void onStateFinish(boolean success);
}
