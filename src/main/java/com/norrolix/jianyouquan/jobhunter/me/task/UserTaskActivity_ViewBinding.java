/*
 * Wires UserTaskActivity's back button, title, settings icon and fragment container to its fields
 * by view id, as ButterKnife's binding class for that activity. The back button and the settings
 * icon get debounced listeners that forward to onViewClicked, and both views are kept so unbind
 * can detach those listeners. unbind clears the target reference first, then nulls the four
 * fields, then removes the two listeners; calling it a second time throws.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class UserTaskActivity_ViewBinding implements Unbinder {
  private UserTaskActivity target;

  private View ivBackClickView;

  private View ivSettingClickView;

  public UserTaskActivity_ViewBinding(UserTaskActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserTaskActivity_ViewBinding(final UserTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the evaluate screen, the settings icon is a click target here and is routed to the
    // same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserTaskActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.flContainer = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
  }
}
