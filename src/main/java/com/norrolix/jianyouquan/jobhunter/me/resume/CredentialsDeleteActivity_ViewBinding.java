/*
 * Attaches CredentialsDeleteActivity's four views from a given root and wires the back arrow and
 * the save button to its single click handler, which tells them apart by view id.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Binds CredentialsDeleteActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class CredentialsDeleteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here means the bindings were already cleared.
     */
    private CredentialsDeleteActivity target;

    /**
     * The two clickable views are held separately so unbind can remove their listeners after the
     * activity's own fields are set to null.
     */
    private View ivBackClickView;
    private View tvCommitClickView;

    public CredentialsDeleteActivity_ViewBinding(CredentialsDeleteActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CredentialsDeleteActivity_ViewBinding(final CredentialsDeleteActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Both listeners call the same onViewClicked with the clicked view, and its id selects
        // either finish or post-then-finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CredentialsDeleteActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.lv = null;
        target.tvCommit = null;

        // Detaching the listeners drops the references these views hold to the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
    }
}
