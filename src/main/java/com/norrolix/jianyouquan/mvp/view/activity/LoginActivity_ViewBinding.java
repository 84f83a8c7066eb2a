/*
 * Connects the login screen's views to LoginActivity's fields and sends their clicks to
 * onViewClicked, then undoes both on unbind. The constructor finds every view by id under a root
 * view, casts it to the field's type, and keeps its own reference to each clickable view. unbind
 * relies on those references to detach the listeners after the activity's fields have been
 * cleared. unbind may run only once per binding.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.SwitchButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind treats null as a sign that it has already run.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still reach them
   * to remove listeners after those fields are nulled.
   */
  private View btnLoginView;
  private View loginTvRegisterView;
  private View tvLoginForgetPwdView;
  private View rlLoginQqView;
  private View rlLoginWeChatView;
  private View ivPwdSignView;
  private View ivLoginPhoneView;
  private View ivLoginPwdView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw with a message naming the field when an id is missing or
   * has the wrong type, so the layout must contain every bound id. Eight clickable views each get
   * a listener that calls onViewClicked.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_login_phoneNum, "field 'etLoginPhoneNum'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // The local view is reused for each clickable id: found, cast into the field, stored in its
    // own member, then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'loginBtnRegister' and method 'onViewClicked'");
    target.loginBtnRegister = Utils.castView(view, R.id.login_tv_register, "field 'loginBtnRegister'", TextView.class);
    loginTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forgetPwd, "field 'tvLoginForgetPwd' and method 'onViewClicked'");
    target.tvLoginForgetPwd = Utils.castView(view, R.id.tv_login_forgetPwd, "field 'tvLoginForgetPwd'", TextView.class);
    tvLoginForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_qq, "field 'rlLoginQq' and method 'onViewClicked'");
    target.rlLoginQq = Utils.castView(view, R.id.rl_login_qq, "field 'rlLoginQq'", RelativeLayout.class);
    rlLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_weChat, "field 'rlLoginWeChat' and method 'onViewClicked'");
    target.rlLoginWeChat = Utils.castView(view, R.id.rl_login_weChat, "field 'rlLoginWeChat'", RelativeLayout.class);
    rlLoginWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvUserAgent and the four views at the end have no click binding, so they are only found and
    // cast.
    target.tvUserAgent = Utils.findRequiredViewAsType(source, R.id.tv_user_agent, "field 'tvUserAgent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_sign, "field 'ivPwdSign' and method 'onViewClicked'");
    target.ivPwdSign = Utils.castView(view, R.id.iv_pwd_sign, "field 'ivPwdSign'", ImageView.class);
    ivPwdSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone' and method 'onViewClicked'");
    target.ivLoginPhone = Utils.castView(view, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    ivLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_pwd, "field 'ivLoginPwd' and method 'onViewClicked'");
    target.ivLoginPwd = Utils.castView(view, R.id.iv_login_pwd, "field 'ivLoginPwd'", ImageView.class);
    ivLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchButton.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  /**
   * Clears target first, so a second call throws. It then nulls every bound field and, for each
   * stored clickable view, removes its listener and drops the reference.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhoneNum = null;
    target.etLoginPwd = null;
    target.btnLogin = null;
    target.loginBtnRegister = null;
    target.tvLoginForgetPwd = null;
    target.rlLoginQq = null;
    target.rlLoginWeChat = null;
    target.tvUserAgent = null;
    target.ivPwdSign = null;
    target.ivLoginPhone = null;
    target.ivLoginPwd = null;
    target.sb = null;
    target.icon = null;
    target.tvSb = null;
    target.cb = null;

    // Removing the listeners means the views no longer hold anonymous listeners that refer to the
    // activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginTvRegisterView.setOnClickListener(null);
    loginTvRegisterView = null;
    tvLoginForgetPwdView.setOnClickListener(null);
    tvLoginForgetPwdView = null;
    rlLoginQqView.setOnClickListener(null);
    rlLoginQqView = null;
    rlLoginWeChatView.setOnClickListener(null);
    rlLoginWeChatView = null;
    ivPwdSignView.setOnClickListener(null);
    ivPwdSignView = null;
    ivLoginPhoneView.setOnClickListener(null);
    ivLoginPhoneView = null;
    ivLoginPwdView.setOnClickListener(null);
    ivLoginPwdView = null;
  }
}
