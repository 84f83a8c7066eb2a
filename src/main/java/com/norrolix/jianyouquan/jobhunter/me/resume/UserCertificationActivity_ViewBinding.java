/*
 * Connects UserCertificationActivity to its layout: it finds each required view by id, casts it
 * into the activity's fields, and routes clicks on back, the two clear icons and the two photo
 * areas to onViewClicked. The five clickable views are kept so that unbind can detach their
 * listeners and null both the activity's fields and its own references. The commit button is only
 * bound as a field, so its click handling comes from the activity itself.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class UserCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private UserCertificationActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View backClickView;
  private View closeNameClickView;
  private View closeIdcardClickView;
  private View headClickView;
  private View emblemClickView;

  /**
   * With no view given, lookups run against the activity window's decor view, which holds the
   * whole content layout.
   */
  public UserCertificationActivity_ViewBinding(UserCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationActivity_ViewBinding(final UserCertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout change that drops
    // one of these views fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's frame has
    // been posted, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    // Bound without a click listener; the activity attaches its own listener in onCreate.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_name, "field 'ivCloseName' and method 'onViewClicked'");
    target.ivCloseName = Utils.castView(view, R.id.iv_close_name, "field 'ivCloseName'", ImageView.class);
    closeNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_idcard, "field 'ivCloseIdcard' and method 'onViewClicked'");
    target.ivCloseIdcard = Utils.castView(view, R.id.iv_close_idcard, "field 'ivCloseIdcard'", ImageView.class);
    closeIdcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImgHead = Utils.findRequiredViewAsType(source, R.id.iv_img_head, "field 'ivImgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_img_head, "field 'rlImgHead' and method 'onViewClicked'");
    target.rlImgHead = Utils.castView(view, R.id.rl_img_head, "field 'rlImgHead'", RelativeLayout.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImgEmblem = Utils.findRequiredViewAsType(source, R.id.iv_img_emblem, "field 'ivImgEmblem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_img_emblem, "field 'rlImgEmblem' and method 'onViewClicked'");
    target.rlImgEmblem = Utils.castView(view, R.id.rl_img_emblem, "field 'rlImgEmblem'", RelativeLayout.class);
    emblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind throws because target is already null. Fields are nulled before listeners are
   * removed, but both steps finish before the method returns.
   */
  @Override
  public void unbind() {
    UserCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.etRealName = null;
    target.etIdcardNum = null;
    target.tvCommit = null;
    target.ivCloseName = null;
    target.ivCloseIdcard = null;
    target.ivImgHead = null;
    target.rlImgHead = null;
    target.ivImgEmblem = null;
    target.rlImgEmblem = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    closeNameClickView.setOnClickListener(null);
    closeNameClickView = null;
    closeIdcardClickView.setOnClickListener(null);
    closeIdcardClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    emblemClickView.setOnClickListener(null);
    emblemClickView = null;
  }
}
