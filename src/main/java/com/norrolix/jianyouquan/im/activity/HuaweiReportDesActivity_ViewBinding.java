/*
 * Connects HuaweiReportDesActivity to its layout. Each bound view is looked up by id under the
 * given root, cast, and stored in the matching activity field. The six clickable views get a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by clearing the fields
 * and detaching the listeners, and it may run only once.
 */
package com.norrolix.jianyouquan.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class HuaweiReportDesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HuaweiReportDesActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the activity
   * fields have been cleared.
   */
  private View ivBackView;

  private View ivAddPicView;

  private View ivClose1View;

  private View ivClose2View;

  private View ivClose3View;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run
   * before this is called.
   */
  @UiThread
  public HuaweiReportDesActivity_ViewBinding(HuaweiReportDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaweiReportDesActivity_ViewBinding(final HuaweiReportDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and names the field and method in its message;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so a single tap leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'ivClose1' and method 'onViewClicked'");
    target.ivClose1 = Utils.castView(view, R.id.iv_close_1, "field 'ivClose1'", ImageView.class);
    ivClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onViewClicked'");
    target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", ImageView.class);
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_3, "field 'ivClose3' and method 'onViewClicked'");
    target.ivClose3 = Utils.castView(view, R.id.iv_close_3, "field 'ivClose3'", ImageView.class);
    ivClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; afterward every bound field on the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HuaweiReportDesActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.recycleView = null;
    target.ivAddPic = null;
    target.ivPic1 = null;
    target.ivClose1 = null;
    target.rlPic1 = null;
    target.ivPic2 = null;
    target.ivClose2 = null;
    target.rlPic2 = null;
    target.ivPic3 = null;
    target.ivClose3 = null;
    target.rlPic3 = null;
    target.etReason = null;
    target.tvCommit = null;

    // Removing the listeners means the views no longer hold the forwarding callbacks, which
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    ivClose1View.setOnClickListener(null);
    ivClose1View = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    ivClose3View.setOnClickListener(null);
    ivClose3View = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
