/*
 * Binds the evaluation screen's views from a root view: back, settings, title, eight
 * SelectTextView fields, a BaseRatingBar, the content box and commit. Only back and commit get
 * debounced listeners, both sent to the activity's onViewClicked, and only those two views are
 * kept for unbind to detach. Every lookup is required, so a layout that lacks one of these ids, or
 * holds a view of another class there, makes the constructor throw.
 */
package com.norrolix.jianyouquan.jobhunter.me.task.extension;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.SelectTextView;
import com.norrolix.jianyouquan.view.ratingBar.BaseRatingBar;

public class TaskExtensionEvaluateActivity_ViewBinding implements Unbinder {
  private TaskExtensionEvaluateActivity target;

  /**
   * The only views whose listeners unbind must remove; the other bound views get no listener here.
   */
  private View ivBackView;
  private View tvCommitView;

  public TaskExtensionEvaluateActivity_ViewBinding(TaskExtensionEvaluateActivity target) {
    // Resolves views through the decor view, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskExtensionEvaluateActivity_ViewBinding(final TaskExtensionEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSetting is bound but given no listener here, so its clicks are not routed to
    // onViewClicked.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stv1 = Utils.findRequiredViewAsType(source, R.id.stv_1, "field 'stv1'", SelectTextView.class);
    target.stv2 = Utils.findRequiredViewAsType(source, R.id.stv_2, "field 'stv2'", SelectTextView.class);
    target.stv3 = Utils.findRequiredViewAsType(source, R.id.stv_3, "field 'stv3'", SelectTextView.class);
    target.stv4 = Utils.findRequiredViewAsType(source, R.id.stv_4, "field 'stv4'", SelectTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rating bar and stv5 to stv8 are bound after commit; the order matters only in that a
    // failing lookup leaves the fields bound before it assigned.
    target.scaleRatingBar = Utils.findRequiredViewAsType(source, R.id.scaleRatingBar, "field 'scaleRatingBar'", BaseRatingBar.class);
    target.stv5 = Utils.findRequiredViewAsType(source, R.id.stv_5, "field 'stv5'", SelectTextView.class);
    target.stv6 = Utils.findRequiredViewAsType(source, R.id.stv_6, "field 'stv6'", SelectTextView.class);
    target.stv7 = Utils.findRequiredViewAsType(source, R.id.stv_7, "field 'stv7'", SelectTextView.class);
    target.stv8 = Utils.findRequiredViewAsType(source, R.id.stv_8, "field 'stv8'", SelectTextView.class);
  }

  @Override
  public void unbind() {
    TaskExtensionEvaluateActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSetting = null;
    target.tvTitle = null;
    target.stv1 = null;
    target.stv2 = null;
    target.stv3 = null;
    target.stv4 = null;
    target.etContent = null;
    target.tvCommit = null;
    target.scaleRatingBar = null;
    target.stv5 = null;
    target.stv6 = null;
    target.stv7 = null;
    target.stv8 = null;

    // Done after nulling the fields, using the views kept here instead of the activity's now-null
    // fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
