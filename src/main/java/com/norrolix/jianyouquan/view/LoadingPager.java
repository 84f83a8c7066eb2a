package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page that shows a progress spinner while its content loads, then either the content view or
 * an empty text. The owner supplies the content view and starts the load.
 */
public abstract class LoadingPager extends FrameLayout {

    public enum LoadResult {
        success, empty
    }

    private final View loadingView;
    private final View emptyView;
    private View successView;

    public LoadingPager(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        loadingView = progressBar;
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView textView = new TextView(context);
        textView.setText("暂无数据");
        emptyView = textView;
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView.setVisibility(GONE);
    }

    /**
     * Shows the spinner and starts loading.
     */
    public void show() {
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        if (successView != null) {
            successView.setVisibility(GONE);
        }
        load();
    }

    /**
     * Ends the loading state with the given result.
     */
    public void setState(LoadResult result) {
        loadingView.setVisibility(GONE);
        if (result == LoadResult.success) {
            if (successView == null) {
                successView = createSuccessView(getContext());
                addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            successView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        } else {
            if (successView != null) {
                successView.setVisibility(GONE);
            }
            emptyView.setVisibility(VISIBLE);
        }
    }

    protected abstract View createSuccessView(Context context);

    protected abstract void load();
}
