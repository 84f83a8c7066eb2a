/*
 * Connects a Resume2Activity to the views of its window. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks on six of those views go through
 * debouncing listeners to the activity's single onViewClicked handler: back, personal advantage,
 * practical experience, add credentials, the credentials row and add work. Those six clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field it set
 * and drops the target, and a second call throws.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class Resume2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private Resume2Activity target;

  /**
   * Clickable views are held separately from the target's fields, so unbind can still remove their
   * click listeners after it has nulled those fields.
   */
  private View ivBackView;

  private View rlPersonalAdvantageView;

  private View rlPracticalExperienceView;

  private View addCredentialsView;

  private View rlCredentialsView;

  private View ivAddWorkView;

  public Resume2Activity_ViewBinding(Resume2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Resume2Activity_ViewBinding(final Resume2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field and
    // method that needed it. Clickable views are found untyped first and then cast, so the same
    // View reference can also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap reaches onViewClicked once. Every clickable view shares that handler,
    // which has to switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one call, and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llCredentials = Utils.findRequiredViewAsType(source, R.id.ll_credentials, "field 'llCredentials'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_advantage, "field 'rlPersonalAdvantage' and method 'onViewClicked'");
    target.rlPersonalAdvantage = Utils.castView(view, R.id.rl_personal_advantage, "field 'rlPersonalAdvantage'", RelativeLayout.class);
    rlPersonalAdvantageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_practical_experience, "field 'rlPracticalExperience' and method 'onViewClicked'");
    target.rlPracticalExperience = Utils.castView(view, R.id.rl_practical_experience, "field 'rlPracticalExperience'", RelativeLayout.class);
    rlPracticalExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_personal_advantage, "field 'tvPersonalAdvantage'", TextView.class);
    target.tvPracticalExperience = Utils.findRequiredViewAsType(source, R.id.tv_practical_experience, "field 'tvPracticalExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_credentials, "field 'addCredentials' and method 'onViewClicked'");
    target.addCredentials = Utils.castView(view, R.id.add_credentials, "field 'addCredentials'", ImageView.class);
    addCredentialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credentials, "field 'rlCredentials' and method 'onViewClicked'");
    target.rlCredentials = Utils.castView(view, R.id.rl_credentials, "field 'rlCredentials'", RelativeLayout.class);
    rlCredentialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCredentialsNotice = Utils.findRequiredViewAsType(source, R.id.tv_credentials_notice, "field 'tvCredentialsNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_work, "field 'ivAddWork' and method 'onViewClicked'");
    target.ivAddWork = Utils.castView(view, R.id.iv_add_work, "field 'ivAddWork'", ImageView.class);
    ivAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkExpNotice = Utils.findRequiredViewAsType(source, R.id.tv_work_exp_notice, "field 'tvWorkExpNotice'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the lines below can still null the
    // activity's fields.
    Resume2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // outlives its layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.lv = null;
    target.llCredentials = null;
    target.rlPersonalAdvantage = null;
    target.rlPracticalExperience = null;
    target.tvPersonalAdvantage = null;
    target.tvPracticalExperience = null;
    target.addCredentials = null;
    target.rlCredentials = null;
    target.tvCredentialsNotice = null;
    target.ivAddWork = null;
    target.tvWorkExpNotice = null;
    target.tvCommit = null;

    // Each anonymous listener holds the target, so leaving the listeners attached would keep the
    // activity reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPersonalAdvantageView.setOnClickListener(null);
    rlPersonalAdvantageView = null;
    rlPracticalExperienceView.setOnClickListener(null);
    rlPracticalExperienceView = null;
    addCredentialsView.setOnClickListener(null);
    addCredentialsView = null;
    rlCredentialsView.setOnClickListener(null);
    rlCredentialsView = null;
    ivAddWorkView.setOnClickListener(null);
    ivAddWorkView = null;
  }
}
