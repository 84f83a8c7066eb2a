/*
 * Binds a UserExtensionDetailActivity's layout views to the activity's fields. Clicks on the back
 * icon, the setting icon and two text views are sent to the activity's single onViewClicked method
 * through debouncing listeners. The two-argument constructor does the binding and must run once
 * the layout exists, because each lookup throws when an id is missing. unbind undoes it by nulling
 * the fields and detaching the four listeners. Those four views are kept in the view7f fields for
 * exactly that purpose.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

public class UserExtensionDetailActivity_ViewBinding implements Unbinder {
  private UserExtensionDetailActivity target;

  private View view7f0901a2;

  private View view7f0901fc;

  private View view7f0906ea;

  private View view7f0906eb;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window rather than one subtree.
   */
  public UserExtensionDetailActivity_ViewBinding(UserExtensionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserExtensionDetailActivity_ViewBinding(final UserExtensionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string becomes part of
    // that error message, naming both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap reaches onViewClicked only once.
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
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerViewEmptySupport.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_unexaming_finish, "field 'tvUnexamingFinish' and method 'onViewClicked'");
    target.tvUnexamingFinish = Utils.castView(view, R.id.tv_unexaming_finish, "field 'tvUnexamingFinish'", TextView.class);
    view7f0906ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unexaming_reasion, "field 'tvUnexamingReasion' and method 'onViewClicked'");
    target.tvUnexamingReasion = Utils.castView(view, R.id.tv_unexaming_reasion, "field 'tvUnexamingReasion'", TextView.class);
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    UserExtensionDetailActivity target = this.target;
    // A second unbind fails loudly here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.recycleView = null;
    target.xRefreshView = null;
    target.tvUnexamingFinish = null;
    target.tvUnexamingReasion = null;
    target.rlCommit = null;
    target.spinner = null;

    // The anonymous listeners capture the activity, so they are removed from the saved views;
    // otherwise the views would still reach the activity after unbinding.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0906ea.setOnClickListener(null);
    view7f0906ea = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
  }
}
