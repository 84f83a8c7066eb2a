/*
 * Connects the withdrawal activity's fields to views by id and sends clicks from seven views to
 * its onViewClicked handler. The constructor looks up each required view, casts it to the field's
 * type and stores it in the activity. Clickable views are also kept in this object's own fields.
 * unbind clears the activity fields and detaches those listeners. It can run only once, because
 * the target reference is set to null on the first call.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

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

public class UserWithDrawActivity_ViewBinding implements Unbinder {
  private UserWithDrawActivity target;

  /**
   * These seven fields keep the clickable views so that unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View view7f0901a2;

  private View view7f090708;

  private View view7f0904ff;

  private View view7f0904fb;

  private View view7f090446;

  private View view7f090445;

  private View view7f0905f8;

  public UserWithDrawActivity_ViewBinding(UserWithDrawActivity target) {
    // With an activity alone, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserWithDrawActivity_ViewBinding(final UserWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method, so the error points at the broken binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is released.
    // Rapid taps, for example a double tap on commit, therefore call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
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
    target.tvWithdrawRateNotice = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rate_notice, "field 'tvWithdrawRateNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    UserWithDrawActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer refers to the views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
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
    target.tvWithdrawRateNotice = null;

    // Each stored view loses its listener before its reference is dropped, which breaks the
    // listener's link back to the activity.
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
