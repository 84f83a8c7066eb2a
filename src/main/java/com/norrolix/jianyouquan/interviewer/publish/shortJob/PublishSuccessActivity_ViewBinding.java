/*
 * Wires PublishSuccessActivity to its layout. Each required id is looked up under the given root
 * and cast into the activity's fields. Four clickable views get debounced listeners that all
 * forward to the one onViewClicked, which must branch on the view id. The listener views are also
 * kept in this object's own fields, so unbind can detach them after the activity's fields are
 * nulled. Binding must run after the layout exists, and unbind may run only once.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  /**
   * These four Views exist only so that unbind can remove their click listeners. tv_to_bond_web
   * has no matching field in the activity.
   */
  private View ivCloseView;
  private View tvPublishView;
  private View tvRechargeView;
  private View tvToBondWebView;

  /**
   * Roots every lookup at the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this view. findRequiredView puts it
    // into the error message when the id is missing under source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // receives the clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuccessBond = Utils.findRequiredViewAsType(source, R.id.tv_success_bond, "field 'tvSuccessBond'", TextView.class);
    target.tvFailBond = Utils.findRequiredViewAsType(source, R.id.tv_fail_bond, "field 'tvFailBond'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rlFail'", RelativeLayout.class);
    // tv_to_bond_web is bound only for its click handler. No activity field is assigned, so
    // tvToBondWebView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.tv_to_bond_web, "method 'onViewClicked'");
    tvToBondWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishSuccessActivity target = this.target;
    // target is cleared before anything else, so a second unbind call finds null and throws
    // instead of touching the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSuccessBond = null;
    target.tvFailBond = null;
    target.rlStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvPublish = null;
    target.tvRecharge = null;
    target.rlSuccess = null;
    target.rlFail = null;

    // Listeners are detached through the stored Views because the activity's fields are already
    // null at this point, and tv_to_bond_web never had a field.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvToBondWebView.setOnClickListener(null);
    tvToBondWebView = null;
  }
}
