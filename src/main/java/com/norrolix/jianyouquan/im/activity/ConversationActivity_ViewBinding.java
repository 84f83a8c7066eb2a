/*
 * Wires ConversationActivity's layout to its fields and click handler. The constructor looks up
 * each required view in the source tree by id, checks its type and assigns it to the matching
 * field of the target. Five of those views (commit, sign-in and the three back icons) also get a
 * debounced listener that calls the target's onViewClicked. Those five views are held here as
 * well, so unbind can clear the target's fields and then detach every listener it added. Bind
 * once, after the layout is set, and unbind once.
 */
package com.norrolix.jianyouquan.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ConversationActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View tvCommitView;
  private View tvSignInView;
  private View ivBackBusinessView;
  private View ivBackUserView;
  private View ivBackPrivateView;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the tree or the view is not a FrameLayout; the quoted text
    // only names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.rlJobDes = Utils.findRequiredViewAsType(source, R.id.rl_job_des, "field 'rlJobDes'", RelativeLayout.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobWage = Utils.findRequiredViewAsType(source, R.id.tv_job_wage, "field 'tvJobWage'", TextView.class);
    // Clickable views are found as plain Views first and then cast, so the same reference can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores further taps, on this or any other debounced view, until the
    // main thread has run once more after the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers go to this one method, so it must tell the views apart, for example by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.ivGroupMsgBusiness = Utils.findRequiredViewAsType(source, R.id.iv_group_msg_business, "field 'ivGroupMsgBusiness'", ImageView.class);
    target.tvJobDate = Utils.findRequiredViewAsType(source, R.id.tv_job_date, "field 'tvJobDate'", TextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.tvGroupPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_phone_number, "field 'tvGroupPhoneNumber'", TextView.class);
    target.ivGroupPhoneNumber = Utils.findRequiredViewAsType(source, R.id.iv_group_phone_number, "field 'ivGroupPhoneNumber'", ImageView.class);
    target.llGroupPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_group_phone_number, "field 'llGroupPhoneNumber'", LinearLayout.class);
    target.tvBusinessTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_title, "field 'tvBusinessTitle'", TextView.class);
    target.rlImBusiness = Utils.findRequiredViewAsType(source, R.id.rl_im_business, "field 'rlImBusiness'", RelativeLayout.class);
    target.llImUser = Utils.findRequiredViewAsType(source, R.id.ll_im_user, "field 'llImUser'", LinearLayout.class);
    target.rlImUser = Utils.findRequiredViewAsType(source, R.id.rl_im_user, "field 'rlImUser'", RelativeLayout.class);
    // Sign-in is wired the same way as commit and shares its handler.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGroupLocation = Utils.findRequiredViewAsType(source, R.id.ll_group_location, "field 'llGroupLocation'", LinearLayout.class);
    target.llGroupMsg = Utils.findRequiredViewAsType(source, R.id.ll_group_msg, "field 'llGroupMsg'", LinearLayout.class);
    target.ivPrivateMsg = Utils.findRequiredViewAsType(source, R.id.iv_private_msg, "field 'ivPrivateMsg'", ImageView.class);
    target.tvPrivateUserName = Utils.findRequiredViewAsType(source, R.id.tv_private_user_name, "field 'tvPrivateUserName'", TextView.class);
    target.tvPrivateUserDes = Utils.findRequiredViewAsType(source, R.id.tv_private_user_des, "field 'tvPrivateUserDes'", TextView.class);
    target.rlUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_layout, "field 'rlUserLayout'", RelativeLayout.class);
    target.llGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_group_layout, "field 'llGroupLayout'", LinearLayout.class);
    // Each of the three back icons gets its own listener and stored view, though all of them reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_business, "field 'ivBackBusiness' and method 'onViewClicked'");
    target.ivBackBusiness = Utils.castView(view, R.id.iv_back_business, "field 'ivBackBusiness'", ImageView.class);
    ivBackBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_user, "field 'ivBackUser' and method 'onViewClicked'");
    target.ivBackUser = Utils.castView(view, R.id.iv_back_user, "field 'ivBackUser'", ImageView.class);
    ivBackUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_private, "field 'ivBackPrivate' and method 'onViewClicked'");
    target.ivBackPrivate = Utils.castView(view, R.id.iv_back_private, "field 'ivBackPrivate'", ImageView.class);
    ivBackPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be reached after this.target is nulled.
    ConversationActivity target = this.target;
    // A second call fails here instead of reaching the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    // Dropping every view reference keeps the activity from holding the old view tree after
    // unbind.
    target.container = null;
    target.rlJobDes = null;
    target.tvJobName = null;
    target.tvJobWage = null;
    target.tvCommit = null;
    target.tvName = null;
    target.tvCompany = null;
    target.ivGroupMsgBusiness = null;
    target.tvJobDate = null;
    target.tvJobTime = null;
    target.tvJobAddress = null;
    target.tvGroupPhoneNumber = null;
    target.ivGroupPhoneNumber = null;
    target.llGroupPhoneNumber = null;
    target.tvBusinessTitle = null;
    target.rlImBusiness = null;
    target.llImUser = null;
    target.rlImUser = null;
    target.tvSignIn = null;
    target.llGroupLocation = null;
    target.llGroupMsg = null;
    target.ivPrivateMsg = null;
    target.tvPrivateUserName = null;
    target.tvPrivateUserDes = null;
    target.rlUserLayout = null;
    target.llGroupLayout = null;
    target.ivBackBusiness = null;
    target.ivBackUser = null;
    target.ivBackPrivate = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    ivBackBusinessView.setOnClickListener(null);
    ivBackBusinessView = null;
    ivBackUserView.setOnClickListener(null);
    ivBackUserView = null;
    ivBackPrivateView.setOnClickListener(null);
    ivBackPrivateView = null;
  }
}
