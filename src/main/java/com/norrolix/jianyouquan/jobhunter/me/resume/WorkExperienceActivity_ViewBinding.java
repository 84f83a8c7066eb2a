/*
 * Wires the ten fields of WorkExperienceActivity from a root view and puts debounced listeners on
 * the five clickable ones: back, the two job-type buttons, delete and commit. Each listener passes
 * the clicked view to the single onViewClicked, which tells the views apart by id. The five views
 * with listeners are kept in their own fields so unbind can detach them after nulling the
 * activity's fields.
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
 * Binds WorkExperienceActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class WorkExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as spent.
     */
    private WorkExperienceActivity target;

    private View ivBackClickView;
    /**
     * Hold the part-time and full-time buttons for detaching; without these, unbind could not
     * reach the listeners once the activity's tvPartTime and tvFullTime are null.
     */
    private View tvPartTimeClickView;
    private View tvFullTimeClickView;
    private View tvDeleteClickView;
    private View tvCommitClickView;

    public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
        // Uses the decor view as the root, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup stands alone, so their order does not change the result, but a missing id stops
     * binding at that point with an exception naming the field, leaving earlier fields assigned.
     */
    public WorkExperienceActivity_ViewBinding(final WorkExperienceActivity target, View source) {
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
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The job-type buttons are plain TextViews made clickable by setting the listener; their
        // clicks reach setJobType through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_part_time, "field 'tvPartTime' and method 'onViewClicked'");
        target.tvPartTime = Utils.castView(view, R.id.tv_part_time, "field 'tvPartTime'", TextView.class);
        tvPartTimeClickView = view;
        // The anonymous listener captures the final target, so it keeps calling this activity even
        // after unbind has nulled the field; removing the listener in unbind is what stops that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_full_time, "field 'tvFullTime' and method 'onViewClicked'");
        target.tvFullTime = Utils.castView(view, R.id.tv_full_time, "field 'tvFullTime'", TextView.class);
        tvFullTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Non-clickable fields are found and cast in one call; a view of the wrong class throws
        // instead of being assigned.
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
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
        WorkExperienceActivity target = this.target;
        // unbind may run only once; a second call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etName = null;
        target.tvPartTime = null;
        target.tvFullTime = null;
        target.etPosition = null;
        target.etTime = null;
        target.etContent = null;
        target.tvDelete = null;
        target.tvCommit = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        // Detaching each listener drops the reference to the activity that it holds through the
        // captured target.
        tvPartTimeClickView.setOnClickListener(null);
        tvPartTimeClickView = null;
        tvFullTimeClickView.setOnClickListener(null);
        tvFullTimeClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
    }
}
