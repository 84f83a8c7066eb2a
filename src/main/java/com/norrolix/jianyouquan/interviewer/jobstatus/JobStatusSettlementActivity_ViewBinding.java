/*
 * Binds JobStatusSettlementActivity, the settlement variant of the completed-job screen, by
 * repeating all eleven of the parent's field bindings and adding tv_settlement, rather than
 * calling the parent binding. ButterKnife.bind in the parent's onCreate resolves this class for
 * the subclass, so activity_job_status_settlement must contain every id bound here. All five
 * listeners call target.onViewClicked, which the subclass overrides: tv_settlement opens
 * SettlementActivity and other taps fall through to the parent's handling.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class JobStatusSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second call throw.
   */
  private JobStatusSettlementActivity target;

  /**
   * These five views carry listeners and are kept so unbind() can detach them.
   */
  private View ivBackView;

  private View tvSettlementView;

  private View ivCustomerServiceView;

  private View tvGoChatView;

  private View rlComplaintView;

  @UiThread
  public JobStatusSettlementActivity_ViewBinding(JobStatusSettlementActivity target) {
    // Binds against the decor view, which holds the settlement layout once
    // setContentView(layoutId()) has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobStatusSettlementActivity_ViewBinding(final JobStatusSettlementActivity target, View source) {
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
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The only binding absent from the parent's binding: the settlement button is both a field and
    // a click source.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    // The override in JobStatusSettlementActivity catches this id before delegating, so the
    // parent's switch never sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only views, as in the parent: bound by id with no field.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    ivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_chat, "method 'onViewClicked'");
    tvGoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint, "method 'onViewClicked'");
    rlComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobStatusSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivStatus = null;
    target.tvName = null;
    target.tvWage = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvSignUp = null;
    target.tvVisitor = null;
    target.tvAddress = null;
    target.tvContent = null;
    // Includes the subclass field, which the parent's binding would not clear.
    target.tvSettlement = null;

    // Removing the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    tvGoChatView.setOnClickListener(null);
    tvGoChatView = null;
    rlComplaintView.setOnClickListener(null);
    rlComplaintView = null;
  }
}
