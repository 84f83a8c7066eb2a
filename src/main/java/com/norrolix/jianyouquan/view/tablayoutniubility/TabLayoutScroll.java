/*
 * Hosts one horizontal LinearLayout inside a horizontal scroller; TabAdapter adds the tab views to
 * it and asks for a tab to be scrolled into view.
 */
package com.norrolix.jianyouquan.view.tablayoutniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontally scrolling row of tabs. TabAdapter fills it; the selected tab is scrolled into
 * view.
 */
public class TabLayoutScroll extends HorizontalScrollView {

    private final LinearLayout tabContainer;

    public TabLayoutScroll(Context context) {
        this(context, null);
    }

    public TabLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the scroller, which is what makes it
        // scroll.
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    LinearLayout getTabContainer() {
        return tabContainer;
    }

    void scrollToTab(int position) {
        // Positions outside the current tabs are ignored.
        if (position >= 0 && position < tabContainer.getChildCount()) {
            final int x = tabContainer.getChildAt(position).getLeft();
            // The tab's left edge is read now; the scroll itself runs later from the view's
            // message queue.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(x, 0);
                }
            });
        }
    }
}
