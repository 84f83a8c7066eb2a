/*
 * Binds the category screen's two lists, back arrow and title to InterviewerPublishActivity.
 * Clicks on the back arrow and on the category list's own view go to onViewClicked, which acts
 * only on the back arrow. unbind clears the fields, then detaches and drops the two stored
 * listener views, and it may be called only once.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class InterviewerPublishActivity_ViewBinding implements Unbinder {
    private InterviewerPublishActivity target;

    /**
     * Views that were given click listeners, kept so unbind can remove those listeners.
     */
    private View view7f09042f;
    private View view7f0901a2;

    /**
     * Looks up views from the window's decor view, so the content view must be set first.
     */
    public InterviewerPublishActivity_ViewBinding(InterviewerPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InterviewerPublishActivity_ViewBinding(final InterviewerPublishActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, with this description in the exception message.
        view = Utils.findRequiredView(source, R.id.recycleView, "field 'mRecyclerView' and method 'onViewClicked'");
        target.mRecyclerView = Utils.castView(view, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSonTitle = Utils.findRequiredViewAsType(source, R.id.tv_son_title, "field 'tvSonTitle'", TextView.class);
        target.mRecycleViewSon = Utils.findRequiredViewAsType(source, R.id.recycleView_son, "field 'mRecycleViewSon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InterviewerPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ivBack = null;
        target.tvSonTitle = null;
        target.mRecycleViewSon = null;

        // Removing the listeners drops the views' references to the activity through those
        // listeners.
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
