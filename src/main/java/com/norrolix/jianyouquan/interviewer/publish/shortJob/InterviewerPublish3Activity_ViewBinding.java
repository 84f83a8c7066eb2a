/*
 * Connects InterviewerPublish3Activity's view fields and its click handler. The constructor finds
 * each view by id under the source view, stores it on the activity, and gives each of the six
 * clickable views a listener that forwards to onViewClicked. unbind reverses this by nulling every
 * field and removing every listener, and it may run only once per binding.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class InterviewerPublish3Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private InterviewerPublish3Activity target;

  /**
   * These six fields keep the clickable views only so unbind can detach their listeners. The
   * constructor assigns them in this order: tv_next, iv_back, rl_achievement, rl_amount,
   * rl_custom, iv_customer_service.
   */
  private View view7f090666;

  private View view7f0901a2;

  private View view7f090449;

  private View view7f09044d;

  private View view7f090462;

  private View view7f0901c7;

  @UiThread
  public InterviewerPublish3Activity_ViewBinding(InterviewerPublish3Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewerPublish3Activity_ViewBinding(final InterviewerPublish3Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etWages = Utils.findRequiredViewAsType(source, R.id.et_wages, "field 'etWages'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.etCommission = Utils.findRequiredViewAsType(source, R.id.et_commission, "field 'etCommission'", EditText.class);
    // For a clickable view, the view is found once, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view7f090666 = view;
    // DebouncingOnClickListener ignores further clicks that arrive too soon after one it has just
    // handled, which damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up, checked and assigned.
    target.tvCommissionTypeName = Utils.findRequiredViewAsType(source, R.id.tv_commission_type_name, "field 'tvCommissionTypeName'", TextView.class);
    target.tvCommissionTypeSign = Utils.findRequiredViewAsType(source, R.id.tv_commission_type_sign, "field 'tvCommissionTypeSign'", TextView.class);
    target.tvWagesDay = Utils.findRequiredViewAsType(source, R.id.tv_wages_day, "field 'tvWagesDay'", TextView.class);
    target.tvCustomize = Utils.findRequiredViewAsType(source, R.id.tv_customize, "field 'tvCustomize'", TextView.class);
    target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_achievement, "field 'rlAchievement' and method 'onViewClicked'");
    target.rlAchievement = Utils.castView(view, R.id.rl_achievement, "field 'rlAchievement'", LinearLayout.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.iv_amount, "field 'ivAmount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_amount, "field 'rlAmount' and method 'onViewClicked'");
    target.rlAmount = Utils.castView(view, R.id.rl_amount, "field 'rlAmount'", LinearLayout.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_custom, "field 'rlCustom' and method 'onViewClicked'");
    target.rlCustom = Utils.castView(view, R.id.rl_custom, "field 'rlCustom'", LinearLayout.class);
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view7f0901c7 = view;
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
    InterviewerPublish3Activity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.etWages = null;
    target.mRecyclerView = null;
    target.etCommission = null;
    target.mTvNext = null;
    target.ivBack = null;
    target.tvCommissionTypeName = null;
    target.tvCommissionTypeSign = null;
    target.tvWagesDay = null;
    target.tvCustomize = null;
    target.ivAchievement = null;
    target.rlAchievement = null;
    target.ivAmount = null;
    target.rlAmount = null;
    target.ivCustom = null;
    target.rlCustom = null;
    target.ivCustomerService = null;

    // Each listener refers to the activity, so removing it stops the views from keeping the
    // activity reachable through it.
    view7f090666.setOnClickListener(null);
    view7f090666 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
