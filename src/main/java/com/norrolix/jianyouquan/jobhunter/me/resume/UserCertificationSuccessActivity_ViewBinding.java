/*
 * Connects UserCertificationSuccessActivity to its layout by finding the close icon, name text and
 * ID text by id and writing them into the activity's fields. Clicks on the close icon go to
 * onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class UserCertificationSuccessActivity_ViewBinding implements Unbinder {
  private UserCertificationSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View closeClickView;

  public UserCertificationSuccessActivity_ViewBinding(UserCertificationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationSuccessActivity_ViewBinding(final UserCertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    // The listener passes no view on, because the activity's onViewClicked has no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
  }

  /**
   * Calling this a second time throws, because target has already been set to null.
   */
  @Override
  public void unbind() {
    UserCertificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvName = null;
    target.tvIdCard = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
