/*
 * Connects ResumeActivity's twenty view fields to the layout under a given root and routes eight
 * clickable views to the activity's single onViewClicked. Seven of the clickable views are also
 * stored in activity fields; the eighth, looked up by the raw id 2131296764, gets only a listener
 * and no field. Each clickable view is kept in a private field of this class so unbind can remove
 * its listener after setting every activity field to null. All lookups are required, so a layout
 * that lacks one of these ids or holds a view of another type makes the constructor throw.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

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
import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings are already released.
   */
  private ResumeActivity target;

  /**
   * One field per clickable view, so unbind can detach listeners independently of the activity's
   * own fields, which it sets to null first.
   */
  private View ivBackView;
  private View civView;
  private View llUserCertificationView;
  private View ivType3View;
  private View ivType1View;
  private View ivType2View;
  private View rlEducationView;
  /**
   * Holds the view found by the raw id 2131296764, which has no matching activity field.
   */
  private View view2131296764View;

  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // Uses the window's decor view as the root, so setContentView must come before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener here forwards the debounced click, with the tapped view, to the same
    // onViewClicked, so that method must tell the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivSetting only gets a field; this class sets no listener on it.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.civ, "field 'civ' and method 'onViewClicked'");
    target.civ = Utils.castView(view, R.id.civ, "field 'civ'", CircleImageView.class);
    civView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentication, "field 'tvRealNameAuthentication'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.ivRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_real_name_authentication, "field 'ivRealNameAuthentication'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The field rlUserCertification is bound from the id ll_user_certification and cast to
    // LinearLayout, so the layout must use that view type under that id.
    view = Utils.findRequiredView(source, R.id.ll_user_certification, "field 'rlUserCertification' and method 'onViewClicked'");
    target.rlUserCertification = Utils.castView(view, R.id.ll_user_certification, "field 'rlUserCertification'", LinearLayout.class);
    llUserCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneUsername = Utils.findRequiredViewAsType(source, R.id.et_phone_username, "field 'etPhoneUsername'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // The three type icons are bound in the order 3, 1, 2; the order only decides which lookup
    // throws first when ids are missing.
    view = Utils.findRequiredView(source, R.id.iv_type_3, "field 'ivType3' and method 'onViewClicked'");
    target.ivType3 = Utils.castView(view, R.id.iv_type_3, "field 'ivType3'", ImageView.class);
    ivType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_1, "field 'ivType1' and method 'onViewClicked'");
    target.ivType1 = Utils.castView(view, R.id.iv_type_1, "field 'ivType1'", ImageView.class);
    ivType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_2, "field 'ivType2' and method 'onViewClicked'");
    target.ivType2 = Utils.castView(view, R.id.iv_type_2, "field 'ivType2'", ImageView.class);
    ivType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three education text views only get fields, and the clickable row around them is bound
    // just below.
    target.tvEducationYear = Utils.findRequiredViewAsType(source, R.id.tv_education_year, "field 'tvEducationYear'", TextView.class);
    target.tvSchollName = Utils.findRequiredViewAsType(source, R.id.tv_scholl_name, "field 'tvSchollName'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCommit only gets a field here; it is not among the clickable views.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // This is the only lookup by raw number rather than an R.id constant; it sets no activity
    // field, and its description string names only the method.
    view = Utils.findRequiredView(source, 2131296764, "method 'onViewClicked'");
    view2131296764View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before the listeners are detached; the private view fields still
    // hold the views for that second step.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.civ = null;
    target.tvRealNameAuthentication = null;
    target.tvRealName = null;
    target.ivRealNameAuthentication = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.rlUserCertification = null;
    target.etPhoneUsername = null;
    target.etPhoneNum = null;
    target.ivType3 = null;
    target.ivType1 = null;
    target.ivType2 = null;
    target.tvEducationYear = null;
    target.tvSchollName = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.tvCommit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    civView.setOnClickListener(null);
    civView = null;
    llUserCertificationView.setOnClickListener(null);
    llUserCertificationView = null;
    ivType3View.setOnClickListener(null);
    ivType3View = null;
    ivType1View.setOnClickListener(null);
    ivType1View = null;
    ivType2View.setOnClickListener(null);
    ivType2View = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    view2131296764View.setOnClickListener(null);
    view2131296764View = null;
  }
}
