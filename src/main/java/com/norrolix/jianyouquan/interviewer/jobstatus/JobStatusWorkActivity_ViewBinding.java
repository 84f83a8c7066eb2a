/*
 * Connects a JobStatusWorkActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also attaches click listeners that all forward to the
 * activity's onViewClicked. The four clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners. A second call to unbind throws.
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

public class JobStatusWorkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private JobStatusWorkActivity target;

  /**
   * Holds the iv_back view so that unbind can remove its click listener. The next three view
   * fields do the same for iv_customer_service, tv_go_chat and rl_complaint.
   */
  private View view7f0901a2;

  private View view7f0901c7;

  private View view7f090624;

  private View view7f09045b;

  /**
   * Uses the window's decor view as the search root, so every id may sit anywhere in the
   * activity's window hierarchy.
   */
  public JobStatusWorkActivity_ViewBinding(JobStatusWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobStatusWorkActivity_ViewBinding(final JobStatusWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class,
    // naming the field from the quoted description. A layout change that drops or retypes one of
    // these views therefore fails at binding time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", ProgressBar.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so one reference both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.upDownView = Utils.findRequiredViewAsType(source, R.id.up_down_view, "field 'upDownView'", UpAndDownView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_chat, "field 'tvGoChat' and method 'onViewClicked'");
    target.tvGoChat = Utils.castView(view, R.id.tv_go_chat, "field 'tvGoChat'", TextView.class);
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_complaint has no field on the activity. It is looked up only to attach the click handler,
    // and its reference is kept only in view7f09045b.
    view = Utils.findRequiredView(source, R.id.rl_complaint, "method 'onViewClicked'");
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobStatusWorkActivity target = this.target;
    // Clearing target right after this check makes the check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvWage = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvTime = null;
    target.rlHead = null;
    target.tvPeopleNum = null;
    target.seekBar = null;
    target.tvVisitor = null;
    target.tvSignUp = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivBack = null;
    target.ivCustomerService = null;
    target.ivStatus = null;
    target.upDownView = null;
    target.gv = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvContent = null;
    target.tvGoChat = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
  }
}
