/*
 * Connects the five views UserCollectionActivity declares to the layout under a given root, and
 * clears those references and the back arrow's listener again in unbind.
 */
package com.norrolix.jianyouquan.jobhunter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

/**
 * Binds UserCollectionActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class UserCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private UserCollectionActivity target;

    /**
     * Kept so unbind can detach the back arrow's listener after the activity's own field has been
     * set to null.
     */
    private View ivBackClickView;

    public UserCollectionActivity_ViewBinding(UserCollectionActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the activity's
        // whole content and setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    public UserCollectionActivity_ViewBinding(final UserCollectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The debouncing listener forwards the click through doClick with the tapped view, which
        // onViewClicked does not use before calling finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        UserCollectionActivity target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recycleView = null;
        target.xRefreshView = null;
        target.rlEmptyView = null;

        // The listener is removed from the view itself so that the view no longer refers to the
        // activity after unbinding.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
