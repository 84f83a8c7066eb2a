/*
 * Connects IMPrivateChatBusinessActivity to its layout with ButterKnife. The constructor looks up
 * each annotated view by id, casts it into the activity's field, and wires click listeners on the
 * back icon, the head row and the post row to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners, and it may run only once per binding.
 */
package com.norrolix.jianyouquan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class IMPrivateChatBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IMPrivateChatBusinessActivity target;

  /**
   * Clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View rlHeadView;

  private View rlCheckPostView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before binding.
   */
  @UiThread
  public IMPrivateChatBusinessActivity_ViewBinding(IMPrivateChatBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMPrivateChatBusinessActivity_ViewBinding(final IMPrivateChatBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step; a view of the wrong type fails
    // here rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivSetting is bound, but no click handling is wired for it in this activity.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.sbMessageNotice = Utils.findRequiredViewAsType(source, R.id.sb_message_notice, "field 'sbMessageNotice'", SwitchButton.class);
    target.sbOnTop = Utils.findRequiredViewAsType(source, R.id.sb_on_top, "field 'sbOnTop'", SwitchButton.class);
    target.sbBlacklist = Utils.findRequiredViewAsType(source, R.id.sb_blacklist, "field 'sbBlacklist'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_post, "field 'rlCheckPost' and method 'onViewClicked'");
    target.rlCheckPost = Utils.castView(view, R.id.rl_check_post, "field 'rlCheckPost'", RelativeLayout.class);
    rlCheckPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tvNameUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMPrivateChatBusinessActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.civ = null;
    target.tvName = null;
    target.tvAddress = null;
    target.sbMessageNotice = null;
    target.sbOnTop = null;
    target.sbBlacklist = null;
    target.rlHead = null;
    target.rlCheckPost = null;
    target.tvNameUser = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlCheckPostView.setOnClickListener(null);
    rlCheckPostView = null;
  }
}
