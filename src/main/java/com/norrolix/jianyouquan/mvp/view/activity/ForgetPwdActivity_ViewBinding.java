/*
 * Connects ForgetPwdActivity's annotated view fields to layout views found by ID under a root
 * view. It gives the six clickable views debouncing listeners that all call onViewClicked. The
 * constructor does all the binding, and unbind undoes it once, clearing both the activity's fields
 * and the listeners.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * Views that got a click listener are kept here so unbind can detach those listeners after the
   * activity's own fields are cleared.
   */
  private View ivBackClickView;
  private View sendCodeClickView;
  private View resetClickView;
  private View unviewClickView;
  private View closePhoneClickView;
  private View closePwdClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises if the ID is missing from the
    // layout or the view is the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another. Every tap goes to
    // the single switch in onViewClicked, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit fields get no click listener, so they are found and cast in one call and not kept
    // in a separate field.
    target.etModifyPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_modifyPwd_phone, "field 'etModifyPwdPhone'", EditText.class);
    target.etModifyPwdVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_modifyPwd_verification_code, "field 'etModifyPwdVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modifyPwd_send_verification_code, "field 'btnModifyPwdSendVerificationCode' and method 'onViewClicked'");
    target.btnModifyPwdSendVerificationCode = Utils.castView(view, R.id.btn_modifyPwd_send_verification_code, "field 'btnModifyPwdSendVerificationCode'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etModifyPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd, "field 'etModifyPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modifyPwd_reset, "field 'btnModifyPwdReset' and method 'onViewClicked'");
    target.btnModifyPwdReset = Utils.castView(view, R.id.btn_modifyPwd_reset, "field 'btnModifyPwdReset'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for visibility and text changes only; taps on its link are handled by its
    // ClickableSpan, not by onViewClicked.
    target.tvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_unview, "field 'ivPwdUnview' and method 'onViewClicked'");
    target.ivPwdUnview = Utils.castView(view, R.id.iv_pwd_unview, "field 'ivPwdUnview'", ImageView.class);
    unviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_phone, "field 'ivClosePhone' and method 'onViewClicked'");
    target.ivClosePhone = Utils.castView(view, R.id.iv_close_phone, "field 'ivClosePhone'", ImageView.class);
    closePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_pwd, "field 'ivClosePwd' and method 'onViewClicked'");
    target.ivClosePwd = Utils.castView(view, R.id.iv_close_pwd, "field 'ivClosePwd'", ImageView.class);
    closePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Calling unbind a second time fails here rather than hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etModifyPwdPhone = null;
    target.etModifyPwdVerificationCode = null;
    target.btnModifyPwdSendVerificationCode = null;
    target.etModifyPwd = null;
    target.btnModifyPwdReset = null;
    target.tvToRegister = null;
    target.ivPwdUnview = null;
    target.ivClosePhone = null;
    target.ivClosePwd = null;

    // Clearing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold on to it after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    unviewClickView.setOnClickListener(null);
    unviewClickView = null;
    closePhoneClickView.setOnClickListener(null);
    closePhoneClickView = null;
    closePwdClickView.setOnClickListener(null);
    closePwdClickView = null;
  }
}
