/*
 * Binds an AgentNextNextActivity's view fields and click handlers to views from a layout tree, and
 * later releases them. The constructor looks up each view by id, assigns it to the matching
 * activity field, and attaches debounced click listeners on the back and settings icons, both of
 * which call the activity's onViewClicked with the tapped view. The two listener-bearing views are
 * also kept here so unbind can detach their listeners. Call unbind exactly once, after binding.
 */
package com.norrolix.jianyouquan.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

public class AgentNextNextActivity_ViewBinding implements Unbinder {
  private AgentNextNextActivity target;

  private View ivBackView;

  private View ivSettingView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's current window.
   */
  public AgentNextNextActivity_ViewBinding(AgentNextNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentNextNextActivity_ViewBinding(final AgentNextNextActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    // The view is fetched untyped first because the same instance serves both the typed field and
    // the click listener registration.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener; the activity field alone is nulled and could not be
    // used for that.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    AgentNextNextActivity target = this.target;
    // A second unbind call fails here, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mXRefreshView = null;
    target.rlEmptyView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
