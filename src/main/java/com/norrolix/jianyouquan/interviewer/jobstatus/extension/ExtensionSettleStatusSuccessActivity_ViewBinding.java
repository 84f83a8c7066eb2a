/*
 * Wires the success screen's views and clicks to its fields and to onViewClicked, and unwires them
 * in unbind. The constructor looks up each id under the given root and casts it to the field's
 * type. It hands both clickable views a listener that passes the tapped view back to the activity.
 * unbind clears the fields and listeners once and refuses a second call.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ExtensionSettleStatusSuccessActivity_ViewBinding implements Unbinder {
  private ExtensionSettleStatusSuccessActivity target;

  /**
   * Kept so unbind can still reach the clickable views after the activity's fields have been
   * nulled.
   */
  private View ivCloseView;

  private View tvPublishView;

  @UiThread
  public ExtensionSettleStatusSuccessActivity_ViewBinding(ExtensionSettleStatusSuccessActivity target) {
    // With no root given, lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionSettleStatusSuccessActivity_ViewBinding(final ExtensionSettleStatusSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and method, so a layout missing this id fails at bind time with
    // that text.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Repeated taps arriving together are filtered, so closeActivity is not run twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSuccessBond = Utils.findRequiredViewAsType(source, R.id.tv_success_bond, "field 'tvSuccessBond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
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
    ExtensionSettleStatusSuccessActivity target = this.target;
    // A second unbind throws, which shows up as a double-unbind in the activity lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvSuccessBond = null;
    target.tvPublish = null;

    // Listeners are removed through the saved references, because the target fields were already
    // cleared above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
