/*
 * Looks up every view the task detail screen needs by resource id and stores each in a field of
 * the given TaskDetailActivity. Eight of those views also get a debounced click listener, and
 * every listener forwards to the activity's single onViewClicked(View). The binding must be built
 * after the activity's layout is inflated, because every lookup is required and fails loudly when
 * a view is absent. unbind() reverses the work once: it nulls the activity's view fields and
 * detaches the listeners, and a second call throws.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release all view
 * references in one call, usually when it is destroyed.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), which sets it to null; that null is also the marker
   * unbind() uses to reject a second call.
   */
  private TaskDetailActivity target;

  /**
   * Only the eight views that received click listeners are kept here, so unbind() can remove those
   * listeners later; views bound without a listener need no extra reference.
   */
  private View ivBackClickView;
  private View ivSettingClickView;
  private View tvToChatGroupClickView;
  private View rlCancelSignUpClickView;
  private View tv1ForceQuitClickView;
  private View tvAppealClickView;
  private View rl3ReductionReasonClickView;
  private View rlToDetailClickView;

  /**
   * Convenience form for an activity: it searches the whole window's decor view, so it only works
   * once setContentView has run; before that the required lookups find nothing and throw.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field in its message, if the id
   * is missing under source or the view has the wrong class. A throw part way through leaves
   * earlier fields set and later ones untouched, with no unbinder returned.
   */
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field and a listener, so each one is
    // looked up once.
    View view;
    // Clickable views are found with findRequiredView and then cast separately, so the same View
    // object is stored in the typed field and kept as the listener holder for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The anonymous listener captures target, which is why unbind() must detach it; with
    // DebouncingOnClickListener a second click on any debounced view within the same frame is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so onViewClicked must tell them apart by v's
        // id; for example a tap on the appeal text arrives with v.getId() equal to R.id.tv_appeal.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // class check in one step and stores no separate reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The settings icon follows the same field-plus-listener pattern as the back button and routes
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Chat group entry is clickable; its tap also ends in onViewClicked with R.id.tv_to_chat_group
    // as the id.
    view = Utils.findRequiredView(source, R.id.tv_to_chat_group, "field 'tvToChatGroup' and method 'onViewClicked'");
    target.tvToChatGroup = Utils.castView(view, R.id.tv_to_chat_group, "field 'tvToChatGroup'", TextView.class);
    tvToChatGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel sign-up row is bound as a RelativeLayout; the cast fails if the layout declares a
    // different class under this id.
    view = Utils.findRequiredView(source, R.id.rl_cancel_sign_up, "field 'rlCancelSignUp' and method 'onViewClicked'");
    target.rlCancelSignUp = Utils.castView(view, R.id.rl_cancel_sign_up, "field 'rlCancelSignUp'", RelativeLayout.class);
    rlCancelSignUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    target.llWorking = Utils.findRequiredViewAsType(source, R.id.ll_working, "field 'llWorking'", LinearLayout.class);
    target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivArrowUp1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up_1, "field 'ivArrowUp1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ivArrowUp2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up_2, "field 'ivArrowUp2'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ivArrowUp3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up_3, "field 'ivArrowUp3'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ivArrowUp4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up_4, "field 'ivArrowUp4'", ImageView.class);
    target.tv1EnrollTime = Utils.findRequiredViewAsType(source, R.id.tv_1_enroll_time, "field 'tv1EnrollTime'", TextView.class);
    target.tv1QuitTime = Utils.findRequiredViewAsType(source, R.id.tv_1_quit_time, "field 'tv1QuitTime'", TextView.class);
    target.rl1Quit = Utils.findRequiredViewAsType(source, R.id.rl_1_quit, "field 'rl1Quit'", RelativeLayout.class);
    target.tv1QuitFailTime = Utils.findRequiredViewAsType(source, R.id.tv_1_quit_fail_time, "field 'tv1QuitFailTime'", TextView.class);
    target.tv1QuitFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_1_quit_fail_msg, "field 'tv1QuitFailMsg'", TextView.class);
    target.rl1QuitFail = Utils.findRequiredViewAsType(source, R.id.rl_1_quit_fail, "field 'rl1QuitFail'", RelativeLayout.class);
    target.iv1Line = Utils.findRequiredViewAsType(source, R.id.iv_1_line, "field 'iv1Line'", ImageView.class);
    // The force-quit text is the only clickable view among the numbered rows, so its listener is
    // set here while neighbouring views are bound plainly.
    view = Utils.findRequiredView(source, R.id.tv_1_force_quit, "field 'tv1ForceQuit' and method 'onViewClicked'");
    target.tv1ForceQuit = Utils.castView(view, R.id.tv_1_force_quit, "field 'tv1ForceQuit'", TextView.class);
    tv1ForceQuitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1Ring = Utils.findRequiredViewAsType(source, R.id.iv_1_ring, "field 'iv1Ring'", ImageView.class);
    // Bound as a plain View with findRequiredView and no cast, so any view class under this id is
    // accepted.
    target.vPaddingLeft = Utils.findRequiredView(source, R.id.v_padding_left, "field 'vPaddingLeft'");
    target.tv3EndTime = Utils.findRequiredViewAsType(source, R.id.tv_3_end_time, "field 'tv3EndTime'", TextView.class);
    target.tv3StartTime = Utils.findRequiredViewAsType(source, R.id.tv_3_start_time, "field 'tv3StartTime'", TextView.class);
    target.tv3SignupTime = Utils.findRequiredViewAsType(source, R.id.tv_3_signup_time, "field 'tv3SignupTime'", TextView.class);
    target.tv3ReductionReason = Utils.findRequiredViewAsType(source, R.id.tv_3_reduction_reason, "field 'tv3ReductionReason'", TextView.class);
    target.rl3Reason = Utils.findRequiredViewAsType(source, R.id.rl_3_reason, "field 'rl3Reason'", RelativeLayout.class);
    target.iv3Reduction = Utils.findRequiredViewAsType(source, R.id.iv_3_reduction, "field 'iv3Reduction'", ImageView.class);
    target.tv3ReductionMsg = Utils.findRequiredViewAsType(source, R.id.tv_3_reduction_msg, "field 'tv3ReductionMsg'", TextView.class);
    target.tv5CancelTime = Utils.findRequiredViewAsType(source, R.id.tv_5_cancel_time, "field 'tv5CancelTime'", TextView.class);
    target.tv5SignupTime = Utils.findRequiredViewAsType(source, R.id.tv_5_signup_time, "field 'tv5SignupTime'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.ivSignup = Utils.findRequiredViewAsType(source, R.id.iv_signup, "field 'ivSignup'", ImageView.class);
    target.ivWorking = Utils.findRequiredViewAsType(source, R.id.iv_working, "field 'ivWorking'", ImageView.class);
    target.ivSetelment = Utils.findRequiredViewAsType(source, R.id.iv_setelment, "field 'ivSetelment'", ImageView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tv2StartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_2_start_time_title, "field 'tv2StartTimeTitle'", TextView.class);
    target.tv2StartTime = Utils.findRequiredViewAsType(source, R.id.tv_2_start_time, "field 'tv2StartTime'", TextView.class);
    target.tv2Address = Utils.findRequiredViewAsType(source, R.id.tv_2_address, "field 'tv2Address'", TextView.class);
    target.tv2CancelTime = Utils.findRequiredViewAsType(source, R.id.tv_2_cancel_time, "field 'tv2CancelTime'", TextView.class);
    target.tv2SignupTime = Utils.findRequiredViewAsType(source, R.id.tv_2_signup_time, "field 'tv2SignupTime'", TextView.class);
    target.rlSignUpFail = Utils.findRequiredViewAsType(source, R.id.rl_sign_up_fail, "field 'rlSignUpFail'", RelativeLayout.class);
    target.tv4DeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_4_deduction_time, "field 'tv4DeductionTime'", TextView.class);
    target.tv4EndTime = Utils.findRequiredViewAsType(source, R.id.tv_4_end_time, "field 'tv4EndTime'", TextView.class);
    target.tv4StartTime = Utils.findRequiredViewAsType(source, R.id.tv_4_start_time, "field 'tv4StartTime'", TextView.class);
    target.tv4SignupTime = Utils.findRequiredViewAsType(source, R.id.tv_4_signup_time, "field 'tv4SignupTime'", TextView.class);
    target.tv3CancelTime = Utils.findRequiredViewAsType(source, R.id.tv_3_cancel_time, "field 'tv3CancelTime'", TextView.class);
    target.rl3SignUpFail = Utils.findRequiredViewAsType(source, R.id.rl_3_sign_up_fail, "field 'rl3SignUpFail'", RelativeLayout.class);
    target.tv4QuitTime = Utils.findRequiredViewAsType(source, R.id.tv_4_quit_time, "field 'tv4QuitTime'", TextView.class);
    target.rl4Cancel = Utils.findRequiredViewAsType(source, R.id.rl_4_cancel, "field 'rl4Cancel'", RelativeLayout.class);
    // Only the RecyclerView reference is stored; its layout manager and adapter are not set here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llStatusCommon = Utils.findRequiredViewAsType(source, R.id.ll_status_common, "field 'llStatusCommon'", LinearLayout.class);
    target.ivSignupCancel = Utils.findRequiredViewAsType(source, R.id.iv_signup_cancel, "field 'ivSignupCancel'", ImageView.class);
    target.ivCancelCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel_cancel, "field 'ivCancelCancel'", ImageView.class);
    target.llStatusCancel = Utils.findRequiredViewAsType(source, R.id.ll_status_cancel, "field 'llStatusCancel'", LinearLayout.class);
    target.tvRelevantRecommend = Utils.findRequiredViewAsType(source, R.id.tv_relevant_recommend, "field 'tvRelevantRecommend'", TextView.class);
    // Appeal text gets the same debounced forwarding listener as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal' and method 'onViewClicked'");
    target.tvAppeal = Utils.castView(view, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    tvAppealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row is clickable while the nearby rl_3_reason row is bound without a listener; both ids
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_3_reduction_reason, "field 'rl3ReductionReason' and method 'onViewClicked'");
    target.rl3ReductionReason = Utils.castView(view, R.id.rl_3_reduction_reason, "field 'rl3ReductionReason'", RelativeLayout.class);
    rl3ReductionReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv5WatchWage = Utils.findRequiredViewAsType(source, R.id.tv_5_watch_wage, "field 'tv5WatchWage'", TextView.class);
    target.rlStatusEnd1 = Utils.findRequiredViewAsType(source, R.id.rl_status_end_1, "field 'rlStatusEnd1'", RelativeLayout.class);
    target.tv4DeductionTime2 = Utils.findRequiredViewAsType(source, R.id.tv_4_deduction_time_2, "field 'tv4DeductionTime2'", TextView.class);
    target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice_2, "field 'tvNotice2'", TextView.class);
    target.rlStatusEnd2 = Utils.findRequiredViewAsType(source, R.id.rl_status_end_2, "field 'rlStatusEnd2'", RelativeLayout.class);
    // Last clickable view; rl_to_map below it is bound as a field only, with no click forwarding
    // set by this class.
    view = Utils.findRequiredView(source, R.id.rl_to_detail, "field 'rlToDetail' and method 'onViewClicked'");
    target.rlToDetail = Utils.castView(view, R.id.rl_to_detail, "field 'rlToDetail'", RelativeLayout.class);
    rlToDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToMap = Utils.findRequiredViewAsType(source, R.id.rl_to_map, "field 'rlToMap'", RelativeLayout.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
    target.tvCancelMsg5 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg_5, "field 'tvCancelMsg5'", TextView.class);
    target.tvStatusMsg = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'tvStatusMsg'", TextView.class);
    // The constructor ends once all lookups succeed; the field assignments above run strictly in
    // the order written, which decides which field names the exception if a view is missing.
    target.tv5CancelMsg = Utils.findRequiredViewAsType(source, R.id.tv_5_cancel_msg, "field 'tv5CancelMsg'", TextView.class);
  }

  /**
   * Must be called at most once, and only after construction succeeded; afterwards the activity's
   * view fields are null, so code that reads them must not run after this.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a repeated call finds
    // null and throws at once instead of nulling fields twice.
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the activity's references to its views; every field set in
    // the constructor is cleared here, and a field added there must be added here too.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvToChatGroup = null;
    target.rlCancelSignUp = null;
    target.tvWage = null;
    target.tvUnit = null;
    target.llSignUp = null;
    target.llWorking = null;
    target.llSettlement = null;
    target.tvNotice = null;
    target.llEnd = null;
    target.tv1 = null;
    target.ivArrowUp1 = null;
    target.tv2 = null;
    target.ivArrowUp2 = null;
    target.tv3 = null;
    target.ivArrowUp3 = null;
    target.tv4 = null;
    target.ivArrowUp4 = null;
    target.tv1EnrollTime = null;
    target.tv1QuitTime = null;
    target.rl1Quit = null;
    target.tv1QuitFailTime = null;
    target.tv1QuitFailMsg = null;
    target.rl1QuitFail = null;
    target.iv1Line = null;
    target.tv1ForceQuit = null;
    target.iv1Ring = null;
    target.vPaddingLeft = null;
    target.tv3EndTime = null;
    target.tv3StartTime = null;
    target.tv3SignupTime = null;
    target.tv3ReductionReason = null;
    target.rl3Reason = null;
    target.iv3Reduction = null;
    target.tv3ReductionMsg = null;
    target.tv5CancelTime = null;
    target.tv5SignupTime = null;
    target.llCancel = null;
    target.ivSignup = null;
    target.ivWorking = null;
    target.ivSetelment = null;
    target.ivEnd = null;
    target.tv2StartTimeTitle = null;
    target.tv2StartTime = null;
    target.tv2Address = null;
    target.tv2CancelTime = null;
    target.tv2SignupTime = null;
    target.rlSignUpFail = null;
    target.tv4DeductionTime = null;
    target.tv4EndTime = null;
    target.tv4StartTime = null;
    target.tv4SignupTime = null;
    target.tv3CancelTime = null;
    target.rl3SignUpFail = null;
    target.tv4QuitTime = null;
    target.rl4Cancel = null;
    target.recycleView = null;
    target.llStatusCommon = null;
    target.ivSignupCancel = null;
    target.ivCancelCancel = null;
    target.llStatusCancel = null;
    target.tvRelevantRecommend = null;
    target.tvAppeal = null;
    target.rl3ReductionReason = null;
    target.tv5WatchWage = null;
    target.rlStatusEnd1 = null;
    target.tv4DeductionTime2 = null;
    target.tvNotice2 = null;
    target.rlStatusEnd2 = null;
    target.rlToDetail = null;
    target.rlToMap = null;
    target.tvStatusText = null;
    target.tvCancelMsg5 = null;
    target.tvStatusMsg = null;
    target.tv5CancelMsg = null;

    // The click views are held in this class's own fields, so they are still set even though the
    // activity's fields were just nulled. Setting each listener to null removes the anonymous
    // listener that captured target, and then the stored view is dropped. All eight must have been
    // bound for these calls not to hit a null.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    tvToChatGroupClickView.setOnClickListener(null);
    tvToChatGroupClickView = null;
    rlCancelSignUpClickView.setOnClickListener(null);
    rlCancelSignUpClickView = null;
    tv1ForceQuitClickView.setOnClickListener(null);
    tv1ForceQuitClickView = null;
    tvAppealClickView.setOnClickListener(null);
    tvAppealClickView = null;
    rl3ReductionReasonClickView.setOnClickListener(null);
    rl3ReductionReasonClickView = null;
    rlToDetailClickView.setOnClickListener(null);
    rlToDetailClickView = null;
  }
}
