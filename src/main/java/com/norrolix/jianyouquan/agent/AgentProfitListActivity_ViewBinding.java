/*
 * Connects AgentProfitListActivity's view fields to views in its layout, found under source, which
 * is the window's decor view by default. Clicks on the back icon and the type row are routed to
 * the activity's onViewClicked. unbind() undoes this: it nulls every bound field, then detaches
 * the two click listeners, so the activity must not touch these fields afterwards.
 */
package com.norrolix.jianyouquan.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

public class AgentProfitListActivity_ViewBinding implements Unbinder {
  private AgentProfitListActivity target;

  /**
   * These two clickable views are kept here so unbind() can remove their listeners after the
   * target's fields are already nulled.
   */
  private View ivBackView;
  private View llTypeView;

  public AgentProfitListActivity_ViewBinding(AgentProfitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentProfitListActivity_ViewBinding(final AgentProfitListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after one it has just
    // passed on. Both clickable views call the same onViewClicked, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    // The sort icon and label are bound from the ids iv_type and tv_type, so the field names and
    // the ids differ.
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivSort'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvSort'", TextView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AgentProfitListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llType = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.mXRefreshView = null;
    target.ivSort = null;
    target.tvSort = null;
    target.rlEmptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
