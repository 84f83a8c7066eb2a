// Stand-in for RongCloud IMKit's io.rong.imkit.widget.ProviderContainerView (not served by any registry): only the members the app calls or overrides.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Holds the view a message provider made for one message row.
 */
public class ProviderContainerView extends FrameLayout {
    private View currentView;

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends IContainerItemProvider> View inflate(T provider) {
        removeAllViews();
        currentView = provider.newView(getContext(), this);
        addView(currentView);
        return currentView;
    }

    public View getCurrentInflateView() {
        return currentView;
    }

    public void containerViewLeft() {
        ((FrameLayout.LayoutParams) currentView.getLayoutParams()).gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    }

    public void containerViewRight() {
        ((FrameLayout.LayoutParams) currentView.getLayoutParams()).gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    }

    public void containerViewCenter() {
        ((FrameLayout.LayoutParams) currentView.getLayoutParams()).gravity = Gravity.CENTER;
    }
}
