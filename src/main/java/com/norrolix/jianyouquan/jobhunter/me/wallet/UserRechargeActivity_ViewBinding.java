/*
 * Finds the recharge screen's back arrow, title, amount field, two payment rows with their icons
 * and the commit button in a given view tree, and stores them on the activity. Clicks on the back
 * arrow, both payment rows and the commit button all go to the activity's single onViewClicked,
 * which must tell them apart by view id. The constructor has to run after the activity's content
 * view is set. unbind() then clears the activity's fields and removes the four listeners, and it
 * may succeed only once.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Binds UserRechargeActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class UserRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the binding is live; unbind() uses it to detect a second call.
     */
    private UserRechargeActivity target;

    /**
     * Kept so unbind() can remove the listeners without a second lookup, since by then the
     * activity's own fields are already null.
     */
    private View ivBackClickView;
    private View rlZfbClickView;
    private View rlWxClickView;
    private View tvCommitClickView;

    public UserRechargeActivity_ViewBinding(UserRechargeActivity target) {
        // Searches the whole window from the decor view, so this works only once setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    public UserRechargeActivity_ViewBinding(final UserRechargeActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps so the plain View can carry the listener. The
        // description string goes into the exception message if the id is missing or has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The debouncing listener swallows repeated rapid taps before forwarding the view to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
        target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
        rlZfbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
        target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        rlWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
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
        // Reads into a local and nulls the field first, so a repeated unbind() throws instead of
        // clearing twice.
        UserRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etAmount = null;
        target.rlZfb = null;
        target.ivZfb = null;
        target.rlWx = null;
        target.ivWx = null;
        target.tvCommit = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        rlZfbClickView.setOnClickListener(null);
        rlZfbClickView = null;
        rlWxClickView.setOnClickListener(null);
        rlWxClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
    }
}
