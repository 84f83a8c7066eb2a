/*
 * Wires seven views of the business settings screen to the activity's fields: the back icon, five
 * rows and a message switch. Six of them also get click listeners. Every listener passes the
 * tapped view to the same onViewClicked, so the activity tells the six apart by id. unbind clears
 * all seven fields, then removes the listeners through the views saved here, and throws if it is
 * called twice.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.SwitchButton;

public class BusinessSettingActivity_ViewBinding implements Unbinder {
  private BusinessSettingActivity target;

  /**
   * Six saved views, one for each clickable item, needed by unbind after the activity's fields are
   * nulled.
   */
  private View ivBackView;
  private View rlTransactionPasswordView;
  private View rlContactView;
  private View rlAboutUsView;
  private View rlLogoutView;
  private View rlPrivacyView;

  public BusinessSettingActivity_ViewBinding(BusinessSettingActivity target) {
    // With no root given, binding searches the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSettingActivity_ViewBinding(final BusinessSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup message names the field and the click method, so a layout missing an id fails at
    // bind time and names what is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeated taps on one view are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transaction_password, "field 'rlTransactionPassword' and method 'onViewClicked'");
    target.rlTransactionPassword = Utils.castView(view, R.id.rl_transaction_password, "field 'rlTransactionPassword'", RelativeLayout.class);
    rlTransactionPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    // Despite the row-style name, this view is cast to TextView, so the field must be declared
    // with a TextView-compatible type.
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", TextView.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound as a field only and gets no click listener here.
    target.sbMessageNotice = Utils.findRequiredViewAsType(source, R.id.sb_message_notice, "field 'sbMessageNotice'", SwitchButton.class);
    // The privacy row is bound last but routes like the rest, through onViewClicked with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSettingActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, including the switch, which has no listener to remove.
    target.ivBack = null;
    target.rlTransactionPassword = null;
    target.rlContact = null;
    target.rlAboutUs = null;
    target.rlLogout = null;
    target.sbMessageNotice = null;
    target.rlPrivacy = null;

    // Listeners are removed in the same order they were set, through the saved views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTransactionPasswordView.setOnClickListener(null);
    rlTransactionPasswordView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
  }
}
