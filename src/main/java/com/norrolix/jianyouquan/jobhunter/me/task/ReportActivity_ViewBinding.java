/*
 * Looks up the report screen's views by id and stores them in the activity's fields. Clicks on
 * nine of those views are routed to the activity's single onViewClicked method. Construction does
 * every lookup at once, so the layout must already be in place under the source view. unbind
 * reverses the work by clearing each field and click listener. The nine clickable views are also
 * kept in this object's own fields, because unbind still needs them after the activity's fields
 * have been nulled.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private ReportActivity target;

  /**
   * Holds the back button so unbind can remove its click listener; the eight fields below do the
   * same for the other clickable views.
   */
  private View view7f0901a2;

  private View view7f0901fc;

  private View view7f09026e;

  private View view7f09026f;

  private View view7f090270;

  private View view7f090271;

  private View view7f090272;

  private View view7f090196;

  private View view7f0905f8;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window is found;
    // call this only after the content view is set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes the description
    // string when the id is missing, so a layout that drops this view fails here rather than later
    // with a null field; castView likewise throws if the view is not of the named class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // The debouncing listener drops a click that arrives before the main thread has run its reset,
    // which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself here, so onViewClicked has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only get a field and no listener; any behaviour for
    // them has to be set up by the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the five type options binds its icon as a plain field and its row as the click
    // target, so the tap is taken on the row.
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type_1, "field 'ivType1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_1, "field 'llType1' and method 'onViewClicked'");
    target.llType1 = Utils.castView(view, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type_2, "field 'ivType2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type_3, "field 'ivType3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_3, "field 'llType3' and method 'onViewClicked'");
    target.llType3 = Utils.castView(view, R.id.ll_type_3, "field 'llType3'", LinearLayout.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType4 = Utils.findRequiredViewAsType(source, R.id.iv_type_4, "field 'ivType4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_4, "field 'llType4' and method 'onViewClicked'");
    target.llType4 = Utils.castView(view, R.id.ll_type_4, "field 'llType4'", LinearLayout.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType5 = Utils.findRequiredViewAsType(source, R.id.iv_type_5, "field 'ivType5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_5, "field 'llType5' and method 'onViewClicked'");
    target.llType5 = Utils.castView(view, R.id.ll_type_5, "field 'llType5'", LinearLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The add-picture icon is clickable, while the picture slots bound after it are not.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three picture slots each bind an image, a close icon and their container; the close
    // icons get no listener here, so any removal of a picture depends on the activity.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.ivClose1 = Utils.findRequiredViewAsType(source, R.id.iv_close_1, "field 'ivClose1'", ImageView.class);
    target.rlPic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivClose2 = Utils.findRequiredViewAsType(source, R.id.iv_close_2, "field 'ivClose2'", ImageView.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivClose3 = Utils.findRequiredViewAsType(source, R.id.iv_close_3, "field 'ivClose3'", ImageView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    // The commit button is the last clickable view; it reaches the same onViewClicked as the
    // others.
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
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Guards against unbinding twice: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be garbage collected while the activity object
    // lives on, and makes any later use fail fast with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.ivType1 = null;
    target.llType1 = null;
    target.ivType2 = null;
    target.llType2 = null;
    target.ivType3 = null;
    target.llType3 = null;
    target.ivType4 = null;
    target.llType4 = null;
    target.ivType5 = null;
    target.llType5 = null;
    target.tvLimit = null;
    target.etReason = null;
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
    target.tvCommit = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable; the field is then nulled so this object holds no views either.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
  }
}
