package com.norrolix.jianyouquan.CustomInterface;

import android.view.View;

/**
 * Click listener that passes a click on to the wrapped listener only when at least
 * MIN_CLICK_DELAY_TIME ms have passed since the last one, so a double tap submits once.
 */
public class OnLimitClickHelper implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private final View.OnClickListener onClickListener;
    private long lastClickTime;

    public OnLimitClickHelper(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onClickListener.onClick(v);
        }
    }
}
