/*
 * Connects an InterviewerPublish2Activity to its layout. The constructor fills ten view fields by
 * id and attaches click listeners to five views; all five call the activity's onViewClicked, which
 * branches on the view id. unbind clears the fields, removes those five listeners and refuses a
 * second call.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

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

public class InterviewerPublish2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent.
   */
  private InterviewerPublish2Activity target;

  /**
   * This and the next four fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297635;

  private View view2131296835;

  private View view2131296691;

  private View view2131296621;

  private View view2131296711;

  public InterviewerPublish2Activity_ViewBinding(InterviewerPublish2Activity target) {
    // Uses the decor view as the search root, so setContentView must run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public InterviewerPublish2Activity_ViewBinding(final InterviewerPublish2Activity target,
      View source) {
    this.target = target;

    View view;
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPersionNum = Utils.findRequiredViewAsType(source, R.id.et_persion_num, "field 'etPersionNum'", EditText.class);
    // A view with a click handler is found untyped first. The same reference is then cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131297635 = view;
    // The debouncing listener stops a rapid double tap from, for example, starting the next screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_text, "field 'llClearText' and method 'onViewClicked'");
    target.llClearText = Utils.castView(view, R.id.ll_clear_text, "field 'llClearText'", LinearLayout.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in one step, and no reference is kept here for
    // them.
    target.rlWorkContext = Utils.findRequiredViewAsType(source, R.id.rl_work_context, "field 'rlWorkContext'", RelativeLayout.class);
    target.rlPersonNum = Utils.findRequiredViewAsType(source, R.id.rl_person_num, "field 'rlPersonNum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InterviewerPublish2Activity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJobTitle = null;
    target.etContent = null;
    target.etPersionNum = null;
    target.mTvNext = null;
    target.llClearText = null;
    target.ivClose = null;
    target.icBack = null;
    target.ivCustomerService = null;
    target.rlWorkContext = null;
    target.rlPersonNum = null;

    // Removing each listener releases the anonymous class that captures the activity.
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
