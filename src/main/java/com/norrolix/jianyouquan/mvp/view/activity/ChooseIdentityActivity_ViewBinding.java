/*
 * Binds ChooseIdentityActivity's three role rows to its fields and sends clicks on each row to the
 * activity's onViewClicked. Each row view is also kept in a private field so unbind can detach its
 * listener. unbind nulls the activity's fields and removes the listeners, and throws if called
 * again after that.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
    private ChooseIdentityActivity target;

    private View view7f090481;
    private View view7f09044c;
    private View view7f09047d;

    public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target) {
        // Searches the decor view, so the content view must be set first; the activity calls bind
        // right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseIdentityActivity_ViewBinding(final ChooseIdentityActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.rl_job_hunter, "field 'rlJobHunter' and method 'onViewClicked'");
        target.rlJobHunter = Utils.castView(view, R.id.rl_job_hunter, "field 'rlJobHunter'", RelativeLayout.class);
        view7f090481 = view;
        // Debouncing suppresses rapid repeat taps; the activity also disables the row while its
        // request runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onViewClicked'");
        target.rlAgent = Utils.castView(view, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
        view7f09044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_interviewer, "field 'rlInterviewer' and method 'onViewClicked'");
        target.rlInterviewer = Utils.castView(view, R.id.rl_interviewer, "field 'rlInterviewer'", RelativeLayout.class);
        view7f09047d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseIdentityActivity target = this.target;
        // A second unbind throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlJobHunter = null;
        target.rlAgent = null;
        target.rlInterviewer = null;

        // Removing each listener lets the anonymous classes release the activity.
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
        view7f09044c.setOnClickListener(null);
        view7f09044c = null;
        view7f09047d.setOnClickListener(null);
        view7f09047d = null;
    }
}
