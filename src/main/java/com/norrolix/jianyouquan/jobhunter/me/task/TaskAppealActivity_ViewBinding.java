/*
 * Binds the appeal screen's views to the fields of TaskAppealActivity and routes clicks to its
 * onViewClicked. The constructor looks up each id in the source view (by default the window's
 * decor view), casts it to the field's type and stores it. The nine clickable views also get a
 * debouncing listener and are kept in the view* fields. unbind may run once: it clears the
 * activity's fields, then detaches the listener from each stored view and drops it.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class TaskAppealActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private TaskAppealActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewIvAddPic;

  private View viewIvClose1;

  private View viewRlPic1;

  private View viewIvClose2;

  private View viewRlPic2;

  private View viewIvClose3;

  private View viewRlPic3;

  private View viewTvCommit;

  public TaskAppealActivity_ViewBinding(TaskAppealActivity target) {
    // Uses the whole window as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TaskAppealActivity_ViewBinding(final TaskAppealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is absent. A layout
    // missing any of these views therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each clickable view gets its own listener, but all of them forward to the same
    // onViewClicked, which switches on the view id. The debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.icRmb = Utils.findRequiredViewAsType(source, R.id.ic_rmb, "field 'icRmb'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    viewIvAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'ivClose1' and method 'onViewClicked'");
    target.ivClose1 = Utils.castView(view, R.id.iv_close_1, "field 'ivClose1'", ImageView.class);
    viewIvClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic1, "field 'rlPic1' and method 'onViewClicked'");
    target.rlPic1 = Utils.castView(view, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    viewRlPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onViewClicked'");
    target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", ImageView.class);
    viewIvClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic2, "field 'rlPic2' and method 'onViewClicked'");
    target.rlPic2 = Utils.castView(view, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    viewRlPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_3, "field 'ivClose3' and method 'onViewClicked'");
    target.ivClose3 = Utils.castView(view, R.id.iv_close_3, "field 'ivClose3'", ImageView.class);
    viewIvClose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic3, "field 'rlPic3' and method 'onViewClicked'");
    target.rlPic3 = Utils.castView(view, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    viewRlPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskAppealActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.icRmb = null;
    target.etAmount = null;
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

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewIvClose1.setOnClickListener(null);
    viewIvClose1 = null;
    viewRlPic1.setOnClickListener(null);
    viewRlPic1 = null;
    viewIvClose2.setOnClickListener(null);
    viewIvClose2 = null;
    viewRlPic2.setOnClickListener(null);
    viewRlPic2 = null;
    viewIvClose3.setOnClickListener(null);
    viewIvClose3 = null;
    viewRlPic3.setOnClickListener(null);
    viewRlPic3 = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
