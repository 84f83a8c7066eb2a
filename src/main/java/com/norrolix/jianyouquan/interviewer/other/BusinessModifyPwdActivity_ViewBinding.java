/*
 * Connects BusinessModifyPwdActivity's annotated fields to views in its layout and routes taps on
 * nine of them to onViewClicked. The constructor looks up each required view by id and casts it to
 * the field's type. For the clickable views it also keeps the View in a private field and installs
 * a DebouncingOnClickListener that forwards the tapped view. unbind reverses all of this: it nulls
 * the activity's view fields, detaches each stored listener and drops the references, and it can
 * succeed only once per binding.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class BusinessModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the binding as already
   * released.
   */
  private BusinessModifyPwdActivity target;

  /**
   * These fields exist only so unbind can remove the listener set on each clickable view. The
   * three EditTexts get no listener here and so have no such field.
   */
  private View ivBackView;
  private View ivCloseOldView;
  private View ivPwdUnviewOldView;
  private View ivClosePwdView;
  private View ivPwdUnviewView;
  private View ivClosePwdConfirmView;
  private View ivPwdUnviewConfirmView;
  private View tvCommitView;
  private View tvForgetPwdView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout. The
   * activity must call it after setContentView, since findRequiredView fails for any id it cannot
   * find.
   */
  public BusinessModifyPwdActivity_ViewBinding(BusinessModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessModifyPwdActivity_ViewBinding(final BusinessModifyPwdActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, which keeps a quick
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // EditTexts are only looked up and cast. The activity adds their text watchers itself in
    // initData.
    target.etModifyPwdOld = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_old, "field 'etModifyPwdOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close_pwd_old, "field 'ivClosePwdOld' and method 'onViewClicked'");
    target.ivClosePwdOld = Utils.castView(view, R.id.iv_close_pwd_old, "field 'ivClosePwdOld'", ImageView.class);
    ivCloseOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_unview_old, "field 'ivPwdUnviewOld' and method 'onViewClicked'");
    target.ivPwdUnviewOld = Utils.castView(view, R.id.iv_pwd_unview_old, "field 'ivPwdUnviewOld'", ImageView.class);
    ivPwdUnviewOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifyPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd, "field 'etModifyPwd'", EditText.class);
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
    target.etModifyPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_confirm, "field 'etModifyPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close_pwd_confirm, "field 'ivClosePwdConfirm' and method 'onViewClicked'");
    target.ivClosePwdConfirm = Utils.castView(view, R.id.iv_close_pwd_confirm, "field 'ivClosePwdConfirm'", ImageView.class);
    ivClosePwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_unview_confirm, "field 'ivPwdUnviewConfirm' and method 'onViewClicked'");
    target.ivPwdUnviewConfirm = Utils.castView(view, R.id.iv_pwd_unview_confirm, "field 'ivPwdUnviewConfirm'", ImageView.class);
    ivPwdUnviewConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is bound like the other clickable views. Its enabled look is managed
    // afterwards by the activity's watchers, not by this class.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target first, so a second call throws IllegalStateException instead of clearing
   * twice. It then clears the view fields, then the listeners.
   */
  @Override
  public void unbind() {
    BusinessModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etModifyPwdOld = null;
    target.ivClosePwdOld = null;
    target.ivPwdUnviewOld = null;
    target.etModifyPwd = null;
    target.ivClosePwd = null;
    target.ivPwdUnview = null;
    target.etModifyPwdConfirm = null;
    target.ivClosePwdConfirm = null;
    target.ivPwdUnviewConfirm = null;
    target.tvCommit = null;
    target.tvForgetPwd = null;

    // Removing the listeners stops later taps from reaching onViewClicked on an activity whose
    // view fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseOldView.setOnClickListener(null);
    ivCloseOldView = null;
    ivPwdUnviewOldView.setOnClickListener(null);
    ivPwdUnviewOldView = null;
    ivClosePwdView.setOnClickListener(null);
    ivClosePwdView = null;
    ivPwdUnviewView.setOnClickListener(null);
    ivPwdUnviewView = null;
    ivClosePwdConfirmView.setOnClickListener(null);
    ivClosePwdConfirmView = null;
    ivPwdUnviewConfirmView.setOnClickListener(null);
    ivPwdUnviewConfirmView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
