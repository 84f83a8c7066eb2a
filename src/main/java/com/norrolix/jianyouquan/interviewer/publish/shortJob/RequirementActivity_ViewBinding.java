/*
 * Binds RequirementActivity's back icon, five spinners and commit text from a root view. Clicks on
 * the two clickable views go through debounced listeners to the activity's onViewClicked. unbind
 * reverses this: it nulls the seven activity fields, then detaches the two listeners whose views
 * it kept.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class RequirementActivity_ViewBinding implements Unbinder {
  private RequirementActivity target;

  /**
   * Kept so unbind can clear the listener after the activity's ivBack field has already been
   * nulled.
   */
  private View ivBackView;

  private View tvCommitView;

  @UiThread
  public RequirementActivity_ViewBinding(RequirementActivity target) {
    // The decor view root means setContentView must have run before this constructor, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementActivity_ViewBinding(final RequirementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each spinner is found and cast in one call. A missing id or a view of another type makes
    // binding throw, naming the quoted field.
    target.spAge = Utils.findRequiredViewAsType(source, R.id.sp_age, "field 'spAge'", Spinner.class);
    target.spSex = Utils.findRequiredViewAsType(source, R.id.sp_sex, "field 'spSex'", Spinner.class);
    target.spEducation = Utils.findRequiredViewAsType(source, R.id.sp_education, "field 'spEducation'", Spinner.class);
    target.spHeight = Utils.findRequiredViewAsType(source, R.id.sp_height, "field 'spHeight'", Spinner.class);
    target.spHealthy = Utils.findRequiredViewAsType(source, R.id.sp_healthy, "field 'spHealthy'", Spinner.class);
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

  @Override
  @CallSuper
  public void unbind() {
    RequirementActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast before it reaches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.spAge = null;
    target.spSex = null;
    target.spEducation = null;
    target.spHeight = null;
    target.spHealthy = null;
    target.tvCommit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
