/*
 * Binds SettlementActivity's list, back button, refresh view and empty-state layout into its
 * fields. Clicks on the list and on the back button go to the activity's onViewClicked through
 * debounced listeners. unbind clears the fields and both listeners, and a second call throws.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  private View recycleViewClickView;

  private View ivBackClickView;

  /**
   * The decor view is the search root, so setContentView must come before this constructor.
   */
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView itself gets a click listener, but onViewClicked takes no action for its id.
    view = Utils.findRequiredView(source, R.id.recycleView, "field 'recycleView' and method 'onViewClicked'");
    target.recycleView = Utils.castView(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    recycleViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handler is attached to these two, so they are found and cast in one step.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivBack = null;
    target.mXRefreshView = null;
    target.rlEmptyView = null;

    recycleViewClickView.setOnClickListener(null);
    recycleViewClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
