/*
 * Connects AgentWithDrawActivity's view fields to the views in its layout, wires seven of them to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id under a root
 * view and assigns the typed view to the activity's field. For the clickable views it also keeps
 * the view in a private field so that unbind can later remove its listener. unbind nulls every
 * field it set and may run only once.
 */
package com.norrolix.jianyouquan.agent.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class AgentWithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses a null value here to detect a second call.
   */
  private AgentWithDrawActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can detach its listener
   * after the activity's fields are cleared.
   */
  private View view7f0901a2;

  private View view7f090708;

  private View view7f0904ff;

  private View view7f0904fb;

  private View view7f090446;

  private View view7f090445;

  private View view7f0905f8;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView, as onCreate does before binding.
   */
  public AgentWithDrawActivity_ViewBinding(AgentWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWithDrawActivity_ViewBinding(final AgentWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView throws when the view is not the
    // declared type, so a layout change shows up as an error at bind time rather than as a null
    // field later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // The debouncing listener filters rapid repeated taps before passing the clicked view on;
    // onViewClicked then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and need no stored
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvWithdrawRateNotice = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rate_notice, "field 'tvWithdrawRateNotice'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'tvWithdrawNum'", TextView.class);
    target.tvWithdrawTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type_title, "field 'tvWithdrawTypeTitle'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
    // rl_ZFB is cast to LinearLayout while rl_WX is cast to RelativeLayout; each cast must match
    // the widget type the layout actually uses.
    view = Utils.findRequiredView(source, R.id.rl_ZFB, "field 'rlZFB' and method 'onViewClicked'");
    target.rlZFB = Utils.castView(view, R.id.rl_ZFB, "field 'rlZFB'", LinearLayout.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealNameWX = Utils.findRequiredViewAsType(source, R.id.et_realName_WX, "field 'etRealNameWX'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_WX, "field 'rlWX' and method 'onViewClicked'");
    target.rlWX = Utils.castView(view, R.id.rl_WX, "field 'rlWX'", RelativeLayout.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentWithDrawActivity target = this.target;
    // A second call finds target already null and throws rather than touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvWithdrawRateNotice = null;
    target.etAmount = null;
    target.tvWithdrawAll = null;
    target.tvWithdrawNum = null;
    target.tvWithdrawTypeTitle = null;
    target.ivZfb = null;
    target.rlZfb = null;
    target.ivWx = null;
    target.rlWx = null;
    target.etRealName = null;
    target.etZfbAccount = null;
    target.rlZFB = null;
    target.etRealNameWX = null;
    target.rlWX = null;
    target.tvCommit = null;

    // Listeners are removed through the stored views, not through the activity's fields, because
    // those were set to null just above.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090708.setOnClickListener(null);
    view7f090708 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
  }
}
