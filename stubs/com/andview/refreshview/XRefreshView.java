// Stand-in for XRefreshView (not served by any registry): only the members the app calls.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * A vertical container around its content child (from XML). Dragging down while the content is at
 * its top starts a refresh: the custom header shows and the listener's onRefresh(true) runs until
 * stopRefresh(). Dragging up at the bottom, or (with auto load on, the default) scrolling a
 * RecyclerView content to its bottom, calls onLoadMore(false) until stopLoadMore().
 */
public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private final int pullDistance;
    private XRefreshViewListener listener;
    private View header;
    private View content;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(getChildCount() - 1);
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                            loadMore(false);
                        }
                    }
                });
            }
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setCustomHeaderView(View headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof IHeaderCallBack) {
            ((IHeaderCallBack) header).onStateNormal();
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header instanceof IHeaderCallBack) {
            ((IHeaderCallBack) header).onStateFinish(true);
            ((IHeaderCallBack) header).onStateNormal();
        }
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    /** Watches the drag without taking it from the content, which may forbid interception. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A refresh starts as soon as the drag passes the threshold, and the content never
                // follows the finger, whereas XRefreshView pulls the header into view as the user
                // drags.
                if (content != null && dy > pullDistance && !content.canScrollVertically(-1)) {
                    refresh();
                } else if (content != null && -dy > pullDistance && !content.canScrollVertically(1)) {
                    loadMore(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void refresh() {
        if (!pullRefreshEnable || refreshing || listener == null) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
            if (header instanceof IHeaderCallBack) {
                ((IHeaderCallBack) header).onStateRefreshing();
            }
        }
        listener.onRefresh(true);
    }

    private void loadMore(boolean isSilence) {
        if (!pullLoadEnable || loadingMore || refreshing || listener == null) {
            return;
        }
        loadingMore = true;
        listener.onLoadMore(isSilence);
    }
}
