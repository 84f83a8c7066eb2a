/*
 * Binds the recruiting-job screen's views to JobStatusRecruitActivity's fields and routes five
 * taps to its single onViewClicked, one of them from a recruit row that has no field. Besides text
 * views it binds a GridView, a ProgressBar under the id seekBar and a custom UpAndDownView, and
 * the layout must provide each with a matching type. unbind() nulls all twenty fields and detaches
 * the five listeners it stored, throwing if the binding was already cleared.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;

public class JobStatusRecruitActivity_ViewBinding implements Unbinder {
  private JobStatusRecruitActivity target;

  /**
   * Views given click listeners, kept so unbind() can clear them; the grid, progress bar and other
   * display views need no entry here.
   */
  private View ivBackView;
  private View ivCustomerServiceView;
  private View tvFinishView;
  private View tvGoChatView;
  private View rlRecruitView;

  /**
   * Looks views up in the window's decor view, so the content view must be set before this runs.
   */
  public JobStatusRecruitActivity_ViewBinding(JobStatusRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobStatusRecruitActivity_ViewBinding(final JobStatusRecruitActivity target, View source) {
    this.target = target;

    View view;
    // The grid gets no listener from this binding.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here customer service is stored in a field as well as listened to, so the activity holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    ivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    // castView checks the view with id seekBar against ProgressBar, so a SeekBar or any other
    // ProgressBar subclass passes and anything else throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", ProgressBar.class);
    // The custom view is cast like any other; its class must match the type declared in the layout
    // or binding fails here.
    target.upDownView = Utils.findRequiredViewAsType(source, R.id.up_down_view, "field 'upDownView'", UpAndDownView.class);
    // tv_finish is kept as a field and also listened to, so the activity can both read it and
    // receive its taps through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_chat, "field 'tvGoChat' and method 'onViewClicked'");
    target.tvGoChat = Utils.castView(view, R.id.tv_go_chat, "field 'tvGoChat'", TextView.class);
    tvGoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // rl_recruit only carries a listener and has no field; its taps arrive in onViewClicked like
    // the rest.
    view = Utils.findRequiredView(source, R.id.rl_recruit, "method 'onViewClicked'");
    rlRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobStatusRecruitActivity target = this.target;
    // A second unbind() throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty fields leaves the activity with no references into the released layout.
    target.gv = null;
    target.ivBack = null;
    target.ivCustomerService = null;
    target.tvName = null;
    target.rlAddress = null;
    target.ivStatus = null;
    target.tvWage = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvTime = null;
    target.rlHead = null;
    target.tvPeopleNum = null;
    target.tvVisitor = null;
    target.tvSignUp = null;
    target.seekBar = null;
    target.upDownView = null;
    target.tvFinish = null;
    target.tvGoChat = null;
    target.tvAddress = null;
    target.tvContent = null;

    // Listeners capture target, so removing them stops the views from pointing back at the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvGoChatView.setOnClickListener(null);
    tvGoChatView = null;
    rlRecruitView.setOnClickListener(null);
    rlRecruitView = null;
  }
}
