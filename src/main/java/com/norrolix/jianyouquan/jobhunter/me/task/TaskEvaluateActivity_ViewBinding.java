/*
 * Wires TaskEvaluateActivity's fields to the views of its layout by id, as ButterKnife's binding
 * class for that activity. Utils fails with the given description if a required view is missing or
 * has the wrong type. The back button, the submit button and the detail row each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept in fields
 * so that unbind can detach their listeners after clearing the activity's view fields.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.SelectTextView;
import com.norrolix.jianyouquan.view.ratingBar.BaseRatingBar;

public class TaskEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private TaskEvaluateActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View ivBackClickView;

  private View tvCommitClickView;

  private View rlToDetailClickView;

  public TaskEvaluateActivity_ViewBinding(TaskEvaluateActivity target) {
    // Binds against the window's decor view, so the lookups assume setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  public TaskEvaluateActivity_ViewBinding(final TaskEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each view that is both a field and a click target is found once, cast to its field type,
    // stored for unbind and given a listener; the order of the lookups does not matter.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not stored in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.scaleRatingBar = Utils.findRequiredViewAsType(source, R.id.scaleRatingBar, "field 'scaleRatingBar'", BaseRatingBar.class);
    target.stv1 = Utils.findRequiredViewAsType(source, R.id.stv_1, "field 'stv1'", SelectTextView.class);
    target.stv2 = Utils.findRequiredViewAsType(source, R.id.stv_2, "field 'stv2'", SelectTextView.class);
    target.stv3 = Utils.findRequiredViewAsType(source, R.id.stv_3, "field 'stv3'", SelectTextView.class);
    target.stv4 = Utils.findRequiredViewAsType(source, R.id.stv_4, "field 'stv4'", SelectTextView.class);
    target.stv5 = Utils.findRequiredViewAsType(source, R.id.stv_5, "field 'stv5'", SelectTextView.class);
    target.stv6 = Utils.findRequiredViewAsType(source, R.id.stv_6, "field 'stv6'", SelectTextView.class);
    target.stv7 = Utils.findRequiredViewAsType(source, R.id.stv_7, "field 'stv7'", SelectTextView.class);
    target.stv8 = Utils.findRequiredViewAsType(source, R.id.stv_8, "field 'stv8'", SelectTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The submit button shares onViewClicked with the other two views; the handler tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_detail, "field 'rlToDetail' and method 'onViewClicked'");
    target.rlToDetail = Utils.castView(view, R.id.rl_to_detail, "field 'rlToDetail'", RelativeLayout.class);
    rlToDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskEvaluateActivity target = this.target;
    // A second unbind call fails here instead of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvWage = null;
    target.tvUnit = null;
    target.scaleRatingBar = null;
    target.stv1 = null;
    target.stv2 = null;
    target.stv3 = null;
    target.stv4 = null;
    target.stv5 = null;
    target.stv6 = null;
    target.stv7 = null;
    target.stv8 = null;
    target.etContent = null;
    target.tvCommit = null;
    target.rlToDetail = null;

    // Removing the listeners stops later clicks from reaching the unbound activity through the
    // debounced handlers.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    rlToDetailClickView.setOnClickListener(null);
    rlToDetailClickView = null;
  }
}
