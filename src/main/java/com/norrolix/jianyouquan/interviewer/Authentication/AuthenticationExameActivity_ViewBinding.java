/*
 * Binds AuthenticationExameActivity's avatar, message, complete button and close button from a
 * root view, and sends clicks on the two buttons to the activity's onViewClicked. The two
 * clickable views are also kept here, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationExameActivity_ViewBinding implements Unbinder {
  private AuthenticationExameActivity target;

  private View tvCompleteView;
  private View rlCloseView;

  public AuthenticationExameActivity_ViewBinding(AuthenticationExameActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationExameActivity_ViewBinding(final AuthenticationExameActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap cannot
    // fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationExameActivity target = this.target;
    // A second unbind is treated as a usage error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvMsg = null;
    target.tvComplete = null;
    target.rlClose = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
