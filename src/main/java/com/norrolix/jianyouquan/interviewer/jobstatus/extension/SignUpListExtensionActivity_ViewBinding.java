/*
 * Binds the sign-up list screen's four views into a SignUpListExtensionActivity for Butter Knife.
 * iv_back and recycleView are looked up, cast and given debounced click listeners, both forwarding
 * to onViewClicked, and the binding keeps those two views. unbind may run once: it nulls the four
 * fields and removes both listeners.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

public class SignUpListExtensionActivity_ViewBinding implements Unbinder {
    private SignUpListExtensionActivity target;

    private View viewd803;
    private View view5c52;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public SignUpListExtensionActivity_ViewBinding(SignUpListExtensionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignUpListExtensionActivity_ViewBinding(final SignUpListExtensionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewd803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView is also a click source, so it goes through findRequiredView and
        // castView rather than the one-step typed lookup.
        view = Utils.findRequiredView(source, R.id.recycleView, "field 'recycleView' and method 'onViewClicked'");
        target.recycleView = Utils.castView(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view5c52 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SignUpListExtensionActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.recycleView = null;
            target.xRefreshView = null;
            target.rlEmptyView = null;

            // Removing the listeners drops their captured reference to the activity.
            this.viewd803.setOnClickListener(null);
            this.viewd803 = null;
            this.view5c52.setOnClickListener(null);
            this.view5c52 = null;
        }
    }
}
