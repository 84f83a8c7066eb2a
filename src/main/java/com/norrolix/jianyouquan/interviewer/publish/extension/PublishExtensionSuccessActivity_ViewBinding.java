/*
 * Connects a PublishExtensionSuccessActivity to the views in its layout. The constructor looks up
 * seven required views by id and stores them in the activity's fields. It also sends clicks on the
 * close icon and on the publish text to the activity's onViewClicked. unbind undoes all of this by
 * clearing the fields and both click listeners, and each binding can be unbound only once.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class PublishExtensionSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value is how a second unbind call is detected.
   */
  private PublishExtensionSuccessActivity target;

  /**
   * Kept only so unbind can remove the close icon's click listener; the next field does the same
   * for the publish text.
   */
  private View view2131297161;

  private View view2131296807;

  public PublishExtensionSuccessActivity_ViewBinding(PublishExtensionSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishExtensionSuccessActivity_ViewBinding(final PublishExtensionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the layout has no such id, so a missing
    // view surfaces at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297161 = view;
    // ButterKnife's debouncing listener keeps near-simultaneous taps from each reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSuccessBond = Utils.findRequiredViewAsType(source, R.id.tv_success_bond, "field 'tvSuccessBond'", TextView.class);
    target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishExtensionSuccessActivity target = this.target;
    // A repeated unbind throws instead of running the cleanup a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvSuccessBond = null;
    target.rlSuccess = null;
    target.rlStatus = null;
    target.tvPublish = null;

    // Removing the listeners releases the anonymous listeners, which capture the activity.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
  }
}
