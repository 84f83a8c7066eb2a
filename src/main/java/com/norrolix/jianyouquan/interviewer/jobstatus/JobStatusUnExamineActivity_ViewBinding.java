/*
 * Binds the activity's annotated view fields and click handlers for ButterKnife and releases them
 * again. The constructor looks up each view in the source view hierarchy. It assigns each view to
 * its field and hooks the five clickable ones to the activity's onViewClicked through debouncing
 * listeners. Those clickable views are also kept in this object's own fields so unbind can later
 * detach their listeners. unbind clears every field on the activity and may run only once per
 * binding.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;

public class JobStatusUnExamineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private JobStatusUnExamineActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewIvCustomerService;

  private View viewTvModify;

  private View viewTvFinish;

  private View viewRlModify;

  /**
   * Binds against the activity's whole window by using its decor view as the lookup root.
   */
  public JobStatusUnExamineActivity_ViewBinding(JobStatusUnExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobStatusUnExamineActivity_ViewBinding(final JobStatusUnExamineActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type. The quoted description names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    // Clickable views are found first as plain views, then cast, so the same view object can be
    // both assigned and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before passing the view on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets route to the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    viewIvCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", UpAndDownView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rlModify' and method 'onViewClicked'");
    target.rlModify = Utils.castView(view, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    viewRlModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobStatusUnExamineActivity target = this.target;
    // A second unbind call finds the target already null and throws, so bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeat call.
    this.target = null;

    // Dropping every view reference keeps views from being reached through the activity after
    // unbinding.
    target.tvName = null;
    target.tvWage = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvTime = null;
    target.rlHead = null;
    target.tvStatus = null;
    target.tvNum = null;
    target.tvVisitor = null;
    target.tvSignUp = null;
    target.ivBack = null;
    target.ivCustomerService = null;
    target.ivStatus = null;
    target.up = null;
    target.gv = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvContent = null;
    target.tvModify = null;
    target.tvFinish = null;
    target.rlModify = null;

    // Removing the listeners breaks their link back to the activity held in each anonymous click
    // class.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCustomerService.setOnClickListener(null);
    viewIvCustomerService = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewRlModify.setOnClickListener(null);
    viewRlModify = null;
  }
}
