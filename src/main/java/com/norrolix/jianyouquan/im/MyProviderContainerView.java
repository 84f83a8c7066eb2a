/*
 * Keeps a few message-content views as children, one per provider class, and shows only one of
 * them at a time. inflate hides the current view, then either reuses the cached view for the
 * provider's class and bumps its use count, or adds a fresh view from the provider. Before adding
 * a fresh view it calls recycle, which evicts the least-used view once the container is full. The
 * three gravity methods align whichever view inflate last set as current.
 */
package com.norrolix.jianyouquan.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MyProviderContainerView extends ProviderContainerView {

    View mInflateView;
    Map<Class<? extends IContainerItemProvider>, View> mContentViewMap;
    Map<Class<? extends IContainerItemProvider>, AtomicInteger> mViewCounterMap;

    /**
     * Child count at which recycle starts evicting. With 3 cached views, a fourth provider class
     * first removes one, leaving 3.
     */
    int mMaxContainSize = 3;



    public MyProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The maps are created only outside the layout editor, and inflate and recycle dereference
        // them.
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet attrs) {
        mViewCounterMap = new HashMap<>();
        mContentViewMap = new HashMap<>();
    }


    @Override
    public <T extends IContainerItemProvider> View inflate(T provider) {
        if (mInflateView != null) {
            mInflateView.setVisibility(View.GONE);
        }

        View view = null;
        if (mContentViewMap.containsKey(provider.getClass())) {
            view = mContentViewMap.get(provider.getClass());
            mInflateView = view;
            AtomicInteger count = mViewCounterMap.get(provider.getClass());
            if (count != null) {
                count.incrementAndGet();
            }
        }
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            return view;
        }
        recycle();
        view = provider.newView(getContext(), this);
        if (view != null) {
            super.addView(view);
            mContentViewMap.put(provider.getClass(), view);
            // A new entry's count starts at 0 and only reuse increments it, so the first inflate
            // is not counted as a use.
            mViewCounterMap.put(provider.getClass(), new AtomicInteger());
        }

        mInflateView = view;

        return view;
    }

    @Override
    public View getCurrentInflateView() {
        return mInflateView;
    }


    @Override
    public void containerViewLeft() {
        if (mInflateView != null) {
            ((FrameLayout.LayoutParams) mInflateView.getLayoutParams()).gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
    }

    @Override
    public void containerViewRight() {
        if (mInflateView != null) {
            ((FrameLayout.LayoutParams) mInflateView.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }
    }

    @Override
    public void containerViewCenter() {
        if (mInflateView != null) {
            ((FrameLayout.LayoutParams) mInflateView.getLayoutParams()).gravity = Gravity.CENTER;
        }
    }

    // Drops the least used cached provider view once the container is full
    private void recycle() {
        // Nothing is evicted before any view is current or while fewer than mMaxContainSize
        // children exist.
        if (mInflateView == null || getChildCount() < mMaxContainSize) {
            return;
        }

        Map.Entry<Class<? extends IContainerItemProvider>, AtomicInteger> minEntry = null;
        Set<Map.Entry<Class<? extends IContainerItemProvider>, AtomicInteger>> entries = mViewCounterMap.entrySet();
        for (Map.Entry<Class<? extends IContainerItemProvider>, AtomicInteger> entry : entries) {
            if (minEntry == null) {
                minEntry = entry;
            }
            // The strict comparison keeps the first of equal counts in HashMap order, which is
            // unspecified. Counts A=5, B=1, C=2 evict B; a tie between B and C evicts whichever
            // the map yields first.
            if (minEntry.getValue().get() > entry.getValue().get()) {
                minEntry = entry;
            }
        }

        if (minEntry == null) {
            return;
        }

        mViewCounterMap.remove(minEntry.getKey());
        View view = mContentViewMap.remove(minEntry.getKey());
        removeView(view);
    }
}
