/*
 * Binds the settle-status screen's views to CashiExtensionSettleStatusActivity and wires only the
 * back and setting icons to its onViewClicked. The other fourteen views, tvConfirm and the three
 * row layouts among them, are bound with no click handling from this binding. unbind() nulls all
 * sixteen fields but detaches only the two listeners it attached.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class CashiExtensionSettleStatusActivity_ViewBinding implements Unbinder {
  private CashiExtensionSettleStatusActivity target;

  /**
   * Only the two clickable views are kept, because unbind() needs them to remove listeners.
   */
  private View ivBackView;
  private View ivSettingView;

  /**
   * Uses the window's decor view, so setContentView must already have run or the required ids are
   * missing.
   */
  public CashiExtensionSettleStatusActivity_ViewBinding(CashiExtensionSettleStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashiExtensionSettleStatusActivity_ViewBinding(final CashiExtensionSettleStatusActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is absent, naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both listeners feed the same onViewClicked, which tells back from setting by view id.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names with underscores are used as declared; the binding only requires that the
    // activity fields exist under these names and accept the cast types.
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tvWithdrawTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type_title, "field 'tvWithdrawTypeTitle'", TextView.class);
    // Row layouts and their icons are fetched by type with no listener, so missing ids or
    // mismatched view types fail here.
    target.rl_wx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rl_wx'", RelativeLayout.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    target.rl_zfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'rl_zfb'", RelativeLayout.class);
    target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
    target.iv_wallet_icon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'iv_wallet_icon'", ImageView.class);
    target.rl_wallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rl_wallet'", RelativeLayout.class);
    target.iv_wallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'iv_wallet'", ImageView.class);
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
  }

  @Override
  public void unbind() {
    CashiExtensionSettleStatusActivity target = this.target;
    // A second unbind() throws rather than clearing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tv_pay_num = null;
    target.tvConfirm = null;
    target.tv_msg = null;
    target.tv_bond = null;
    target.tvWithdrawTypeTitle = null;
    target.rl_wx = null;
    target.iv_wx = null;
    target.rl_zfb = null;
    target.iv_zfb = null;
    target.iv_wallet_icon = null;
    target.rl_wallet = null;
    target.iv_wallet = null;
    target.tv_wallet = null;

    // Only the two listeners set in the constructor are removed; the other views never received
    // one from this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
