/*
 * Connects BusinessResumeActivity's annotated fields to views found under a root view. It also
 * gives the back button, the phone row and the chat button debounced click listeners that all
 * forward to onViewClicked. The constructor must run before the activity reads any bound field,
 * and each lookup here throws if a required view is missing or has the wrong type. unbind reverses
 * everything: it nulls every bound field, detaches the three listeners and can run only once.
 */
package com.norrolix.jianyouquan.interviewer.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BusinessResumeActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view7f0901a2;

  private View view7f090255;

  private View view7f0905f8;

  public BusinessResumeActivity_ViewBinding(BusinessResumeActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled by looking up its id under source, and the lookup fails with an exception
   * naming the field when the view is absent or of another type.
   */
  public BusinessResumeActivity_ViewBinding(final BusinessResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView run as separate steps here because the raw view is also needed
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // DebouncingOnClickListener passes clicks to doClick, which hands the clicked view to
    // onViewClicked so it can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single findRequiredViewAsType step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.ll_mobile, "field 'tvMobile'", LinearLayout.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnComplete = Utils.findRequiredViewAsType(source, R.id.tv_un_complete, "field 'tvUnComplete'", TextView.class);
    target.tvLastLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_last_live_time, "field 'tvLastLiveTime'", TextView.class);
    target.tvEducationName = Utils.findRequiredViewAsType(source, R.id.tv_education_name, "field 'tvEducationName'", TextView.class);
    target.tvEducationYear = Utils.findRequiredViewAsType(source, R.id.tv_education_year, "field 'tvEducationYear'", TextView.class);
    target.tvEducationMsg = Utils.findRequiredViewAsType(source, R.id.tv_education_msg, "field 'tvEducationMsg'", TextView.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolYear = Utils.findRequiredViewAsType(source, R.id.tv_school_year, "field 'tvSchoolYear'", TextView.class);
    target.tvSchoolPost = Utils.findRequiredViewAsType(source, R.id.tv_school_post, "field 'tvSchoolPost'", TextView.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.tvPersonTag = Utils.findRequiredViewAsType(source, R.id.tv_person_tag, "field 'tvPersonTag'", TextView.class);
    target.llPersonTag = Utils.findRequiredViewAsType(source, R.id.ll_person_tag, "field 'llPersonTag'", LinearLayout.class);
    target.llCredentials = Utils.findRequiredViewAsType(source, R.id.ll_credentials, "field 'llCredentials'", LinearLayout.class);
    target.llCredentialsRoot = Utils.findRequiredViewAsType(source, R.id.ll_credentials_root, "field 'llCredentialsRoot'", LinearLayout.class);
    // The chat button is bound the same way as the back button and phone row, and its listener
    // also calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    target.tvSchoolDes = Utils.findRequiredViewAsType(source, R.id.tv_school_des, "field 'tvSchoolDes'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessResumeActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above detects any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.civ = null;
    target.tvFullName = null;
    target.tvMsg = null;
    target.tvMobile = null;
    target.tvUnComplete = null;
    target.tvLastLiveTime = null;
    target.tvEducationName = null;
    target.tvEducationYear = null;
    target.tvEducationMsg = null;
    target.rlEducation = null;
    target.lv = null;
    target.tvSchoolName = null;
    target.tvSchoolYear = null;
    target.tvSchoolPost = null;
    target.rlSchool = null;
    target.tvPersonTag = null;
    target.llPersonTag = null;
    target.llCredentials = null;
    target.llCredentialsRoot = null;
    target.tvCommit = null;
    target.rlWork = null;
    target.tvSchoolDes = null;

    // Listeners are detached and the stored views released, so the views no longer refer back to
    // the activity.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
  }
}
