/*
 * Binds ExtensionUserListActivity's views to its fields and sends clicks on the back and search
 * icons to its onViewClicked. The list, refresh view, empty view and sort bar are looked up and
 * cast only. Every id is required, so a layout without one of them fails during binding. unbind
 * clears the fields and both listeners, and throws if called twice.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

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
import com.norrolix.jianyouquan.view.ExtensionSortBar;

public class ExtensionUserListActivity_ViewBinding implements Unbinder {
  private ExtensionUserListActivity target;

  /**
   * Kept so that unbind can remove the back icon's listener.
   */
  private View view7f0901a2;

  /**
   * Kept so that unbind can remove the search icon's listener.
   */
  private View view7f0901fc;

  public ExtensionUserListActivity_ViewBinding(ExtensionUserListActivity target) {
    // Searches the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionUserListActivity_ViewBinding(final ExtensionUserListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not finish the screen or open the
    // search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    target.sortbar = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sortbar'", ExtensionSortBar.class);
  }

  @Override
  public void unbind() {
    ExtensionUserListActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.rlEmptyView = null;
    target.sortbar = null;

    // Detaching the listeners drops their references to target.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
