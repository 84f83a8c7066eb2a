/*
 * Builds a pull-to-refresh header as a horizontal spinner plus label and moves it through
 * XRefreshView's states. Refreshing shows the spinner; finishing shows a result text and posts
 * backToNormal after durationMs. A return to the normal state cancels any pending post and resets
 * at once. backToNormal is the single reset path, also run at construction.
 */
package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * Pull-to-refresh header for XRefreshView: a spinner while refreshing and a state text. The
 * finish text stays for durationMs before the header returns to its normal text.
 */
public class CustomHeader extends LinearLayout implements IHeaderCallBack {

    private final ProgressBar progressBar;
    private final TextView tvState;
    private int durationMs = 1000;
    private final Runnable backToNormal = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(GONE);
            tvState.setText("下拉刷新");
        }
    };

    public CustomHeader(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * durationMs is assigned after the delegated constructor, which does not read it, so the new
     * value applies from the first finish.
     */
    public CustomHeader(Context context, int durationMs) {
        this(context, (AttributeSet) null);
        this.durationMs = durationMs;
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted to pixels: at density 2, the padding is 24 px, the
        // spinner is 40 px square and its right margin is 12 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = pad / 2;
        addView(progressBar, lp);
        tvState = new TextView(context);
        tvState.setTextColor(Color.GRAY);
        addView(tvState);
        backToNormal.run();
    }

    @Override
    public void onStateNormal() {
        // Removing the pending reset first keeps a delayed run from firing later over a newer
        // state.
        removeCallbacks(backToNormal);
        backToNormal.run();
    }

    @Override
    public void onStateRefreshing() {
        // Without this, a refresh started within durationMs of the last finish would have its
        // spinner hidden and its text replaced by the queued reset.
        removeCallbacks(backToNormal);
        progressBar.setVisibility(VISIBLE);
        tvState.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(GONE);
        tvState.setText(success ? "刷新成功" : "刷新失败");
        postDelayed(backToNormal, durationMs);
    }
}
