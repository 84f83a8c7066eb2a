/*
 * Connects BindPhone2Activity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id and casts it to the field's type. For the five
 * clickable ids it also attaches a DebouncingOnClickListener that forwards to onViewClicked and
 * keeps that view in a field of its own. unbind nulls the target's fields, detaches those
 * listeners and drops the saved views. Calling unbind a second time throws IllegalStateException
 * because target has already been cleared.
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

public class BindPhone2Activity_ViewBinding implements Unbinder {
  private BindPhone2Activity target;

  /**
   * The clickable views are held here so unbind can remove their listeners even after the target's
   * fields have been nulled.
   */
  private View ivBackView;
  private View btnSendVerificationCodeView;
  private View ivClosePwdView;
  private View ivPwdUnviewView;
  private View tvBindPhoneView;

  public BindPhone2Activity_ViewBinding(BindPhone2Activity target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhone2Activity_ViewBinding(final BindPhone2Activity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception that findRequiredView raises when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener forwards to the single onViewClicked method, which tells the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a separate
    // field.
    target.etBindphonePhone = Utils.findRequiredViewAsType(source, R.id.et_bindphone_phone, "field 'etBindphonePhone'", EditText.class);
    target.ivTextClear = Utils.findRequiredViewAsType(source, R.id.iv_text_clear, "field 'ivTextClear'", ImageView.class);
    target.etBindphoneVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_bindphone_verification_code, "field 'etBindphoneVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bindphone_send_verification_code, "field 'btnBindphoneSendVerificationCode' and method 'onViewClicked'");
    target.btnBindphoneSendVerificationCode = Utils.castView(view, R.id.btn_bindphone_send_verification_code, "field 'btnBindphoneSendVerificationCode'", TextView.class);
    btnSendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'etSetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close_pwd, "field 'ivClosePwd' and method 'onViewClicked'");
    target.ivClosePwd = Utils.castView(view, R.id.iv_close_pwd, "field 'ivClosePwd'", ImageView.class);
    ivClosePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_unview, "field 'ivPwdUnview' and method 'onViewClicked'");
    target.ivPwdUnview = Utils.castView(view, R.id.iv_pwd_unview, "field 'ivPwdUnview'", ImageView.class);
    ivPwdUnviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bindPhone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bindPhone, "field 'tvBindPhone'", TextView.class);
    tvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhone2Activity target = this.target;
    // target doubles as the bound flag, and nulling it next makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etBindphonePhone = null;
    target.ivTextClear = null;
    target.etBindphoneVerificationCode = null;
    target.btnBindphoneSendVerificationCode = null;
    target.etSetPwd = null;
    target.ivClosePwd = null;
    target.ivPwdUnview = null;
    target.tvBindPhone = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendVerificationCodeView.setOnClickListener(null);
    btnSendVerificationCodeView = null;
    ivClosePwdView.setOnClickListener(null);
    ivClosePwdView = null;
    ivPwdUnviewView.setOnClickListener(null);
    ivPwdUnviewView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
  }
}
