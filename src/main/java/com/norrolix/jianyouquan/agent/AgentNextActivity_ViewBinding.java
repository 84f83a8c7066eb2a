/*
 * Binds the subordinate list screen's views and routes clicks on the back and settings icons to
 * onViewClicked. The constructor looks up each required view and keeps the two clickable views in
 * fields so unbind can detach their listeners later. unbind clears target, every bound field and
 * both listeners, and throws if called a second time.
 */
package com.norrolix.jianyouquan.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

public class AgentNextActivity_ViewBinding implements Unbinder {
  private AgentNextActivity target;

  private View ivBackView;

  private View ivSettingView;

  @UiThread
  public AgentNextActivity_ViewBinding(AgentNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentNextActivity_ViewBinding(final AgentNextActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    // findRequiredView plus castView is used instead of a typed lookup because the untyped view is
    // also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters clicks that arrive before the previous one has been handled,
    // then forwards to onViewClicked.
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
  @CallSuper
  public void unbind() {
    AgentNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mXRefreshView = null;
    target.rlEmptyView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
