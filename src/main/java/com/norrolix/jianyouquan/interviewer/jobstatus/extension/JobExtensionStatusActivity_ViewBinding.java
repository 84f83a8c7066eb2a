/*
 * Wires the job-extension status screen's views into a JobExtensionStatusActivity for Butter
 * Knife, searching for each id under a root view and assigning it to the matching activity field,
 * 32 views in all. Four of them (iv_back, iv_setting, rl_enroll, rl_to_detail) also get debounced
 * click listeners. Each listener passes the clicked view to the activity's single onViewClicked,
 * which tells them apart. The binding keeps those four views so that unbind, which may run only
 * once, can detach their listeners and null every field it set.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class JobExtensionStatusActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is the flag that makes a second
     * unbind throw.
     */
    private JobExtensionStatusActivity target;

    /**
     * Kept only so unbind can remove the click listener set on each of these views.
     */
    private View view2556;
    private View view201c;
    private View view26ce;
    private View view27a4;

    /**
     * Searches from the window's decor view, so the activity's layout must already be inflated;
     * otherwise every required lookup below throws.
     */
    public JobExtensionStatusActivity_ViewBinding(JobExtensionStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id throws IllegalStateException, and the description
     * string names the field for the message. A view of the wrong class fails in the cast. Fields
     * are assigned in order, so a failure partway leaves the earlier fields set.
     */
    public JobExtensionStatusActivity_ViewBinding(final JobExtensionStatusActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split here because the same view also receives a listener.
        // findRequiredViewAsType combines them for views that only need the field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2556 = view;
        // The anonymous listener captures target and forwards the clicked view, so onViewClicked
        // can switch on its id. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Like iv_back, this view is both a field and a click source, and it routes to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view201c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", LinearLayout.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivStatusExamine = Utils.findRequiredViewAsType(source, R.id.iv_status_examine, "field 'ivStatusExamine'", ImageView.class);
        target.tvStatusExamine = Utils.findRequiredViewAsType(source, R.id.tv_status_examine, "field 'tvStatusExamine'", TextView.class);
        target.ivStatusWork = Utils.findRequiredViewAsType(source, R.id.iv_status_work, "field 'ivStatusWork'", ImageView.class);
        target.tvStatusWork = Utils.findRequiredViewAsType(source, R.id.tv_status_work, "field 'tvStatusWork'", TextView.class);
        target.ivStatusEnd = Utils.findRequiredViewAsType(source, R.id.iv_status_end, "field 'ivStatusEnd'", ImageView.class);
        target.tvStatusEnd = Utils.findRequiredViewAsType(source, R.id.tv_status_end, "field 'tvStatusEnd'", TextView.class);
        target.tvExamineFail = Utils.findRequiredViewAsType(source, R.id.tv_examine_fail, "field 'tvExamineFail'", TextView.class);
        target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
        // Setting a click listener also makes this RelativeLayout clickable, even if the layout
        // does not mark it so.
        view = Utils.findRequiredView(source, R.id.rl_enroll, "field 'rlEnroll' and method 'onViewClicked'");
        target.rlEnroll = Utils.castView(view, R.id.rl_enroll, "field 'rlEnroll'", RelativeLayout.class);
        view26ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProductViews = Utils.findRequiredViewAsType(source, R.id.tv_product_views, "field 'tvProductViews'", TextView.class);
        target.tvYetEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_yet_enroll_num, "field 'tvYetEnrollNum'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvUnexamingFinish = Utils.findRequiredViewAsType(source, R.id.tv_unexaming_finish, "field 'tvUnexamingFinish'", TextView.class);
        target.tvUnexamingReasion = Utils.findRequiredViewAsType(source, R.id.tv_unexaming_reasion, "field 'tvUnexamingReasion'", TextView.class);
        // The view declared in the layout must be an AppCompatSpinner or a subclass, or the cast
        // throws.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
        target.llWage = Utils.findRequiredViewAsType(source, R.id.ll_wage, "field 'llWage'", LinearLayout.class);
        target.tvNotSettleNum = Utils.findRequiredViewAsType(source, R.id.tv_notSettleNum, "field 'tvNotSettleNum'", TextView.class);
        target.tvYesSettleNum = Utils.findRequiredViewAsType(source, R.id.tv_yesSettleNum, "field 'tvYesSettleNum'", TextView.class);
        // Despite the ll prefix, both settlement containers are cast to RelativeLayout. Declaring
        // them as LinearLayout in the layout would make binding throw.
        target.llSettlement1 = Utils.findRequiredViewAsType(source, R.id.ll_settlement_1, "field 'llSettlement1'", RelativeLayout.class);
        target.llSettlement2 = Utils.findRequiredViewAsType(source, R.id.ll_settlement_2, "field 'llSettlement2'", RelativeLayout.class);
        target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
        // The fourth click source. Its listener is removed in unbind along with the other three.
        view = Utils.findRequiredView(source, R.id.rl_to_detail, "field 'rlToDetail' and method 'onViewClicked'");
        target.rlToDetail = Utils.castView(view, R.id.rl_to_detail, "field 'rlToDetail'", RelativeLayout.class);
        this.view27a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the fields can be cleared through it after this.target
        // is nulled.
        JobExtensionStatusActivity target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means any later unbind call fails fast instead of touching
            // views again.
            this.target = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.ivSetting = null;
            target.tvName = null;
            target.llSettlement = null;
            target.tvCommit = null;
            target.tvAddress = null;
            target.tvMsg = null;
            target.tvWage = null;
            target.tvStatus = null;
            target.ivStatusExamine = null;
            target.tvStatusExamine = null;
            target.ivStatusWork = null;
            target.tvStatusWork = null;
            target.ivStatusEnd = null;
            target.tvStatusEnd = null;
            target.tvExamineFail = null;
            target.rlCommit = null;
            target.rlEnroll = null;
            target.tvProductViews = null;
            target.tvYetEnrollNum = null;
            target.tvNotice = null;
            target.tvUnexamingFinish = null;
            target.tvUnexamingReasion = null;
            target.spinner = null;
            target.llWage = null;
            target.tvNotSettleNum = null;
            target.tvYesSettleNum = null;
            target.llSettlement1 = null;
            target.llSettlement2 = null;
            target.ivBlur = null;
            target.rlToDetail = null;

            // The listeners hold the activity through the captured target. Removing them lets the
            // views stop referencing it.
            this.view2556.setOnClickListener(null);
            this.view2556 = null;
            this.view201c.setOnClickListener(null);
            this.view201c = null;
            this.view26ce.setOnClickListener(null);
            this.view26ce = null;
            this.view27a4.setOnClickListener(null);
            this.view27a4 = null;
        }
    }
}
