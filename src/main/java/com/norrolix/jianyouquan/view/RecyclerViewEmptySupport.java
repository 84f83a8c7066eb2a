package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used by the list screens; the screens show their own empty view
 * (rl_empty_view) themselves.
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
