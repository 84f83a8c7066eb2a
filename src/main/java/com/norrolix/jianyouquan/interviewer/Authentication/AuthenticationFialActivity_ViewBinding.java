/*
 * Connects AuthenticationFialActivity's four fields to views under a root and sends clicks on the
 * close and re-authenticate views to its onViewClicked, which picks the action by view id. The
 * clickable views are kept in fields of their own, so unbind can take their listeners off after
 * the activity's fields are cleared.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationFialActivity_ViewBinding implements Unbinder {
  private AuthenticationFialActivity target;

  private View rlCloseView;

  private View tvReauthenticationView;

  @UiThread
  public AuthenticationFialActivity_ViewBinding(AuthenticationFialActivity target) {
    // The one-argument form looks views up from the window's decor view, so it only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFialActivity_ViewBinding(final AuthenticationFialActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are two steps, so the same view object can take the listener and be
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reauthentication, "field 'tvReauthentication' and method 'onViewClicked'");
    target.tvReauthentication = Utils.castView(view, R.id.tv_reauthentication, "field 'tvReauthentication'", TextView.class);
    tvReauthenticationView = view;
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
    AuthenticationFialActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.ivHead = null;
    target.tvMsg = null;
    target.tvReauthentication = null;

    // Removing the listeners drops the references they hold to the activity.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvReauthenticationView.setOnClickListener(null);
    tvReauthenticationView = null;
  }
}
