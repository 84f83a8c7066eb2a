package com.norrolix.jianyouquan.agent.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

/**
 * Binds the activity's views and the click handlers for back, date and type, and undoes that in
 * unbind.
 */
public class AgentWalletDetailedActivity_ViewBinding implements Unbinder {
  private AgentWalletDetailedActivity target;

  private View view7f0901a2;

  private View view7f0904c1;

  private View view7f0906e7;

  /**
   * With only the activity, views are searched from its window's decor view, so setContentView
   * must run first.
   */
  public AgentWalletDetailedActivity_ViewBinding(AgentWalletDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWalletDetailedActivity_ViewBinding(final AgentWalletDetailedActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach this listener.
    view7f0901a2 = view;
    // The debouncing listener drops a second click that arrives before the first one's frame is
    // done, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_date, "field 'rlShowDate' and method 'onViewClicked'");
    target.rlShowDate = Utils.castView(view, R.id.rl_show_date, "field 'rlShowDate'", RelativeLayout.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f0906e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AgentWalletDetailedActivity target = this.target;
    // A second unbind fails fast rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvDate = null;
    target.rlShowDate = null;
    target.rlTitle = null;
    target.recycleView = null;
    target.xRefreshView = null;
    target.tvType = null;
    target.rlEmptyView = null;

    // Detaching listeners releases the reference back to the activity held by each click handler.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f0906e7.setOnClickListener(null);
    view7f0906e7 = null;
  }
}
