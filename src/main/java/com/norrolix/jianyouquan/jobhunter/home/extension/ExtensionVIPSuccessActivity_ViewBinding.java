/*
 * Connects ExtensionVIPSuccessActivity's fields to its status layout and sends taps on the close
 * icon and the publish button to onViewClicked. The constructor taking only the activity searches
 * the window's decor view, and the other binds against a given root. Each lookup is required and
 * checks the view's class. unbind clears the seven fields and the two listeners, and it throws if
 * it is called again.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ExtensionVIPSuccessActivity_ViewBinding implements Unbinder {
  private ExtensionVIPSuccessActivity target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View ivCloseView;
  private View tvPublishView;

  public ExtensionVIPSuccessActivity_ViewBinding(ExtensionVIPSuccessActivity target) {
    // setContentView must have run first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionVIPSuccessActivity_ViewBinding(final ExtensionVIPSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores a tap that comes before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Close and publish share this method, so it has to branch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSuccessBond = Utils.findRequiredViewAsType(source, R.id.tv_success_bond, "field 'tvSuccessBond'", TextView.class);
    target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExtensionVIPSuccessActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvSuccessBond = null;
    target.rlSuccess = null;
    target.tvPublish = null;
    target.rlStatus = null;

    // Listeners are removed through the saved views, because the fields are null by now.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
