/*
 * Attaches PersonalAdvantageActivity's four views from a given root, routes the back arrow and the
 * save button to its shared onViewClicked, and undoes both in unbind.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Binds PersonalAdvantageActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class PersonalAdvantageActivity_ViewBinding implements Unbinder {
    /**
     * Released in unbind; a null afterwards makes a repeated unbind throw.
     */
    private PersonalAdvantageActivity target;

    /**
     * Kept alongside the activity fields so unbind can detach the listeners after those fields are
     * set to null.
     */
    private View ivBackClickView;
    private View tvCommitClickView;

    public PersonalAdvantageActivity_ViewBinding(PersonalAdvantageActivity target) {
        // Looks up ids under the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalAdvantageActivity_ViewBinding(final PersonalAdvantageActivity target, View source) {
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
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The text field gets no listener: it is only looked up and cast, and a missing id or a
        // wrong view type throws.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitClickView = view;
        // Both click listeners debounce taps and pass the tapped view on, and onViewClicked then
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalAdvantageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etContent = null;
        target.tvCommit = null;

        // Removing the listeners stops the views from holding the activity after unbind.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
    }
}
