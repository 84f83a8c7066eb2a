/*
 * Connects BusinessWalletActivity's view fields to the views in its layout, and sends taps on the
 * back icon and the wallet-description row to the activity's onViewClicked. The one-argument
 * constructor looks in the window's decor view, and the two-argument constructor does the binding.
 * Each lookup is required, so a missing id or a view of the wrong class throws during
 * construction. unbind undoes the binding by clearing the activity's fields and removing both
 * listeners, and it can run only once.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.andview.refreshview.XRefreshView;

public class BusinessWalletActivity_ViewBinding implements Unbinder {
  private BusinessWalletActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own ivBack field has been
   * cleared.
   */
  private View ivBackView;

  private View rlToWalletDesView;

  @UiThread
  public BusinessWalletActivity_ViewBinding(BusinessWalletActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it; setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessWalletActivity_ViewBinding(final BusinessWalletActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast afterwards, because the uncast view is needed to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second tap that comes before the first one is handled, so
    // quick double taps do not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so onViewClicked must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tvWalletNum'", TextView.class);
    target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_wallet_des, "field 'rlToWalletDes' and method 'onViewClicked'");
    target.rlToWalletDes = Utils.castView(view, R.id.rl_to_wallet_des, "field 'rlToWalletDes'", RelativeLayout.class);
    rlToWalletDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWalletActivity target = this.target;
    // A second unbind throws here instead of failing with a null pointer on the saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvWalletNum = null;
    target.tvFrozenMoney = null;
    target.rlToWalletDes = null;
    target.recycleView = null;
    target.xRefreshView = null;
    target.rlEmptyView = null;

    // The saved references are used because the activity's fields were cleared just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlToWalletDesView.setOnClickListener(null);
    rlToWalletDesView = null;
  }
}
