// Stand-in for RongCloud IMKit's io.rong.imkit.widget.RongSwipeRefreshLayout (not served by any registry): the app uses it as a field type only.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RongSwipeRefreshLayout extends FrameLayout {

    public RongSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
