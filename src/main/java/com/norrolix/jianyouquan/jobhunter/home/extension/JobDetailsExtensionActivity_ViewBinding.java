/*
 * Connects JobDetailsExtensionActivity's fields to the job-detail layout and routes seven
 * clickable views to the activity's onViewClicked: back, collection, share, company description,
 * more, sign up and chat. The single-argument constructor binds against the window's decor view,
 * and the two-argument one does the lookups. Every lookup is required, so a missing id or a view
 * of a different class throws before the activity can use any field. unbind sets every field back
 * to null, removes the seven listeners through views kept in private fields, and throws if the
 * binding has already been cleared.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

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

public class JobDetailsExtensionActivity_ViewBinding implements Unbinder {
  private JobDetailsExtensionActivity target;

  /**
   * One field for each clickable view, each assigned in the constructor and cleared in unbind;
   * adding a clickable view needs a field here, a listener below and cleanup in unbind.
   */
  private View ivBackView;
  private View ivCollectionView;
  private View ivShareView;
  private View rlCompanyDesView;
  private View llMoreView;
  private View tvSignUpView;
  private View tvToChatView;

  public JobDetailsExtensionActivity_ViewBinding(JobDetailsExtensionActivity target) {
    // Uses the decor view as the search root, which requires the content layout to be inflated
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailsExtensionActivity_ViewBinding(final JobDetailsExtensionActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found without a cast first, because that view gets the listener and is
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // for example sign up cannot fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the tapped view to one method, which must switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text and image views that only show data are found and cast in a single call.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.tvMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'tvMsg3'", TextView.class);
    target.tvMsg4 = Utils.findRequiredViewAsType(source, R.id.tv_msg4, "field 'tvMsg4'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_mainBusiness, "field 'tvMainBusiness'", TextView.class);
    // The whole company-description row is clickable, not only its text.
    view = Utils.findRequiredView(source, R.id.rl_company_des, "field 'rlCompanyDes' and method 'onViewClicked'");
    target.rlCompanyDes = Utils.castView(view, R.id.rl_company_des, "field 'rlCompanyDes'", RelativeLayout.class);
    rlCompanyDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The more row is clickable, and the ivArrow and tvMore views bound below sit apart from its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAboutRecoment = Utils.findRequiredViewAsType(source, R.id.rl_about_recoment, "field 'rlAboutRecoment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // rl_post is cast to LinearLayout, so the field and the layout must both use that class; a
    // RelativeLayout here would throw.
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The chat button is the last of the seven clickable views.
    view = Utils.findRequiredView(source, R.id.tv_to_chat, "field 'tvToChat' and method 'onViewClicked'");
    target.tvToChat = Utils.castView(view, R.id.tv_to_chat, "field 'tvToChat'", TextView.class);
    tvToChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recommendation list is bound but gets no listener here; its items are handled elsewhere.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", ImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAboutRecomentText = Utils.findRequiredViewAsType(source, R.id.tv_about_recoment_text, "field 'tvAboutRecomentText'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    // ivBlur is bound last and is cleared last in unbind.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobDetailsExtensionActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding unusable even if a later step fails.
    this.target = null;

    target.ivBack = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.tvJobName = null;
    target.tvWage = null;
    target.tvMsg = null;
    target.tvMsg2 = null;
    target.tvMsg3 = null;
    target.tvMsg4 = null;
    target.tvMainBusiness = null;
    target.rlCompanyDes = null;
    target.rlRoot = null;
    target.llMore = null;
    target.rlAboutRecoment = null;
    target.tvSignUp = null;
    target.tvTime = null;
    target.tvIdentify = null;
    target.tvPicNum = null;
    target.ivArrow = null;
    target.tvMore = null;
    target.ivPic = null;
    target.tvContent = null;
    target.rlPost = null;
    target.rlBottom = null;
    target.tvToChat = null;
    target.recycleView = null;
    target.ivCompanyIcon = null;
    target.tvFullName = null;
    target.tvCompanyName = null;
    target.tvAboutRecomentText = null;
    target.tvDate = null;
    target.tvProductType = null;
    target.ivBlur = null;

    // The fields were cleared above, so the listeners are removed through the saved views and then
    // those references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlCompanyDesView.setOnClickListener(null);
    rlCompanyDesView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvToChatView.setOnClickListener(null);
    tvToChatView = null;
  }
}
