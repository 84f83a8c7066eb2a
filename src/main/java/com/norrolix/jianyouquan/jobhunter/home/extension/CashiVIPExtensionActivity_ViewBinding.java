/*
 * Binds the views of CashiVIPExtensionActivity's window to its fields and sends clicks on the back
 * icon and the confirm text to its onViewClicked. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a layout missing any of these ids fails during
 * binding. unbind reverses the work, and a second call throws because the first one clears target.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class CashiVIPExtensionActivity_ViewBinding implements Unbinder {
  private CashiVIPExtensionActivity target;

  /**
   * Kept so that unbind can detach the back icon's click listener.
   */
  private View view7f0901a2;

  /**
   * Kept so that unbind can detach the confirm text's click listener.
   */
  private View view7f0905fe;

  public CashiVIPExtensionActivity_ViewBinding(CashiVIPExtensionActivity target) {
    // Searches the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CashiVIPExtensionActivity_ViewBinding(final CashiVIPExtensionActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so one tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up and cast only, with no listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tvWithdrawTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type_title, "field 'tvWithdrawTypeTitle'", TextView.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    target.rl_zfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'rl_zfb'", RelativeLayout.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.rl_wx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    target.iv_wallet_icon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'iv_wallet_icon'", ImageView.class);
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    target.iv_wallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'iv_wallet'", ImageView.class);
    target.rl_wallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rl_wallet'", RelativeLayout.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashiVIPExtensionActivity target = this.target;
    // A second unbind lands here, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tv_pay_num = null;
    target.tv_msg = null;
    target.tvWithdrawTypeTitle = null;
    target.iv_zfb = null;
    target.rl_zfb = null;
    target.iv_wx = null;
    target.rl_wx = null;
    target.iv_wallet_icon = null;
    target.tv_wallet = null;
    target.iv_wallet = null;
    target.rl_wallet = null;
    target.tv_bond = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to target, which lets the activity be released
    // while the views are still held.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
  }
}
