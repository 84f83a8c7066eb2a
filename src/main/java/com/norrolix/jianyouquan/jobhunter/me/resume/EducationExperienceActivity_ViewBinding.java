/*
 * Binds the seven views EducationExperienceActivity declares, three of them clickable, and clears
 * them again in unbind. The back arrow, the education label and the save button all forward to one
 * onViewClicked, which picks its action from the view id. The three edit fields are only looked up
 * and stored.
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
 * Binds EducationExperienceActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class EducationExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; a null here means the bindings are already released, and a further
     * unbind throws.
     */
    private EducationExperienceActivity target;

    /**
     * Held so unbind can remove each listener after the activity's fields have been set to null.
     */
    private View ivBackClickView;
    private View tvEducationClickView;
    private View tvCommitClickView;

    public EducationExperienceActivity_ViewBinding(EducationExperienceActivity target) {
        // Resolves ids under the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public EducationExperienceActivity_ViewBinding(final EducationExperienceActivity target, View source) {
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
        // The lookup and the cast are separate steps here because the same view also receives a
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
        target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
        tvEducationClickView = view;
        // Tapping the label opens the education picker through onViewClicked; the debounce wrapper
        // calls doClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain required lookups: each one throws if the id is absent or the view is not an
        // EditText.
        target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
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
        EducationExperienceActivity target = this.target;
        // Guards against a second call to unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvEducation = null;
        target.etSchoolName = null;
        target.etTime = null;
        target.etMajor = null;
        target.tvCommit = null;

        // Each clickable view loses its listener so that it stops referring to the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvEducationClickView.setOnClickListener(null);
        tvEducationClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
    }
}
