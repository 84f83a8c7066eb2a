/*
 * Connects RegisterActivity's fields to the views of its layout. The constructor looks up each
 * view by id and stores it in the matching activity field. It gives the six tappable views a
 * DebouncingOnClickListener that forwards to onViewClicked, so one switch handles every tap. Those
 * six views are kept in fields so unbind can later detach their listeners. unbind nulls every
 * activity field and may run only once; a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These six references are used only by unbind to remove the click listeners.
   */
  private View boundBackView;
  private View boundSendCodeView;
  private View boundRegisterView;
  private View boundPwdUnviewView;
  private View boundClosePhoneView;
  private View boundClosePwdView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method so that the error message points at them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView confirms that the found view is an ImageView before storing it, and reports the
    // field name on a mismatch.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    boundBackView = view;
    // The debouncing listener drops a repeat click until the main thread has moved on, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field has no click handler, so a single typed lookup is enough and no reference is
    // kept for unbind.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_send_verification_code, "field 'btnRegisterSendVerificationCode' and method 'onViewClicked'");
    target.btnRegisterSendVerificationCode = Utils.castView(view, R.id.btn_register_send_verification_code, "field 'btnRegisterSendVerificationCode'", TextView.class);
    boundSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    boundRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_unview, "field 'ivPwdUnview' and method 'onViewClicked'");
    target.ivPwdUnview = Utils.castView(view, R.id.iv_pwd_unview, "field 'ivPwdUnview'", ImageView.class);
    boundPwdUnviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_phone, "field 'ivClosePhone' and method 'onViewClicked'");
    target.ivClosePhone = Utils.castView(view, R.id.iv_close_phone, "field 'ivClosePhone'", ImageView.class);
    boundClosePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_pwd, "field 'ivClosePwd' and method 'onViewClicked'");
    target.ivClosePwd = Utils.castView(view, R.id.iv_close_pwd, "field 'ivClosePwd'", ImageView.class);
    boundClosePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any work, which marks the binding as used even if a later step
    // throws.
    this.target = null;

    target.ivBack = null;
    target.etRegisterPhone = null;
    target.etRegisterVerificationCode = null;
    target.btnRegisterSendVerificationCode = null;
    target.etRegisterPwd = null;
    target.btnRegister = null;
    target.tvToRegister = null;
    target.ivPwdUnview = null;
    target.ivClosePhone = null;
    target.ivClosePwd = null;

    // Each listener captures the activity through the final target parameter. Removing the
    // listeners stops the views from keeping the activity reachable.
    boundBackView.setOnClickListener(null);
    boundBackView = null;
    boundSendCodeView.setOnClickListener(null);
    boundSendCodeView = null;
    boundRegisterView.setOnClickListener(null);
    boundRegisterView = null;
    boundPwdUnviewView.setOnClickListener(null);
    boundPwdUnviewView = null;
    boundClosePhoneView.setOnClickListener(null);
    boundClosePhoneView = null;
    boundClosePwdView.setOnClickListener(null);
    boundClosePwdView = null;
  }
}
