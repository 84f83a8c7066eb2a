/*
 * Binds the back button and the title of UserTaskExtensionActivity, sends debounced back clicks to
 * onViewClicked, and unbind undoes both.
 */
package com.norrolix.jianyouquan.jobhunter.me.task.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Binds UserTaskExtensionActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class UserTaskExtensionActivity_ViewBinding implements Unbinder {
    private UserTaskExtensionActivity target;

    /**
     * Kept so unbind can detach the back listener after the activity's field is nulled.
     */
    private View ivBackClickView;

    public UserTaskExtensionActivity_ViewBinding(UserTaskExtensionActivity target) {
        // Needs setContentView to have run, since views are looked up from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UserTaskExtensionActivity_ViewBinding(final UserTaskExtensionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title gets no listener; it is only looked up and cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        UserTaskExtensionActivity target = this.target;
        // Calling unbind twice throws, as target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        // Removing the listener ends its hold on the activity through the captured target.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
