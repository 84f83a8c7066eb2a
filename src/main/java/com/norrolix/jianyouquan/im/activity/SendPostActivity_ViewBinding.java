/*
 * Binds SendPostActivity's views. The back and settings icons are found, cast, stored and given
 * debounced listeners that call the target's onViewClicked. The title, XRefreshView, RecyclerView
 * and empty-state layout are only assigned. unbind clears those fields, removes both listeners and
 * throws if called again.
 */
package com.norrolix.jianyouquan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

public class SendPostActivity_ViewBinding implements Unbinder {
  private SendPostActivity target;

  /**
   * Held so unbind can remove the listeners after the target's fields are nulled.
   */
  private View ivBackView;
  private View ivSettingView;

  public SendPostActivity_ViewBinding(SendPostActivity target) {
    // Uses the decor view, so the content view must already be set for the required lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  public SendPostActivity_ViewBinding(final SendPostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and settings share this handler, which has to tell them apart by the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    // Fails if recycleView is missing or is not a RecyclerView, since every lookup here is
    // required.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SendPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.mXRefreshView = null;
    target.recyclerView = null;
    target.rlEmptyView = null;

    // Listeners capture the target, so they are detached before the stored views are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
