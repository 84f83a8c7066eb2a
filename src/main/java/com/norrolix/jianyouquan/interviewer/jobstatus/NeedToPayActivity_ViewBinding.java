/*
 * Binds the views of NeedToPayActivity's layout into that activity's fields and sends clicks on
 * four of them to its onViewClicked method. The constructor looks each view up by id under a
 * source view and casts it to the field's type. For each clickable view it also keeps a private
 * reference, so the listener can be removed later. unbind reverses this once: it nulls the
 * activity's fields, detaches the four listeners, and throws if called again.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Each instance binds exactly one activity, from construction until unbind.
 */
public class NeedToPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private NeedToPayActivity target;

  /**
   * The four click-view fields keep the clicked views apart from the activity's fields, so unbind
   * can still detach the listeners after those fields are nulled.
   */
  private View tvDeleteClickView;

  private View tvPayClickView;

  private View ivBackClickView;

  private View llMoreClickView;

  /**
   * The window's decor view is the search root, so the activity must have set its content view
   * before this runs, or every lookup below fails.
   */
  public NeedToPayActivity_ViewBinding(NeedToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeedToPayActivity_ViewBinding(final NeedToPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is missing from the layout; the
    // message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap calls onViewClicked once. All four clickable views share that one handler,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvWageType = Utils.findRequiredViewAsType(source, R.id.tv_wage_type, "field 'tvWageType'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tvData1'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tvData2'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.tvJobMsg = Utils.findRequiredViewAsType(source, R.id.tv_job_msg, "field 'tvJobMsg'", TextView.class);
    target.llWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'llWelfare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    NeedToPayActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.tvPay = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvWage = null;
    target.tvWageType = null;
    target.tvMsg = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvAddress = null;
    target.tvMsg2 = null;
    target.tvJobMsg = null;
    target.llWelfare = null;
    target.llMore = null;
    target.tvMore = null;
    target.ivArrow = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
  }
}
