/*
 * Wires the views of InterviewerPublish4Activity into its fields and sends clicks on eight of them
 * to its single onViewClicked handler. The constructor finds each view under a root view and casts
 * it to the field's type. For clickable views it also installs a debouncing listener and keeps the
 * view in a private field. unbind reverses this: it nulls the activity's fields, then removes each
 * stored listener and drops the view. Construction must come after the activity's layout is set,
 * and unbind may run only once per binding.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class InterviewerPublish4Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private InterviewerPublish4Activity target;

    /**
     * Each of these eight fields keeps one clickable view so unbind can detach its listener; views
     * bound without a click handler are not stored here.
     */
    private View view7f0901a2;
    private View view7f0904f9;
    private View view7f0904f8;
    private View view7f0904fa;
    private View view7f0904b3;
    private View view7f090666;
    private View view7f0904c2;
    private View view7f0901c7;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    public InterviewerPublish4Activity_ViewBinding(InterviewerPublish4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InterviewerPublish4Activity_ViewBinding(final InterviewerPublish4Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method from this
        // description when the id is not found under the source view. A layout missing any of
        // these ids therefore fails at bind time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a2 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onViewClicked once. The handler receives the tapped view and tells the
        // sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_place_select, "field 'rlWorkPlaceSelect' and method 'onViewClicked'");
        target.rlWorkPlaceSelect = Utils.castView(view, R.id.rl_work_place_select, "field 'rlWorkPlaceSelect'", RelativeLayout.class);
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_date_select, "field 'rlWorkDateSelect' and method 'onViewClicked'");
        target.rlWorkDateSelect = Utils.castView(view, R.id.rl_work_date_select, "field 'rlWorkDateSelect'", RelativeLayout.class);
        view7f0904f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are fetched and cast in one step and get no listener, which is why
        // they have no stored view field.
        target.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tvWorkDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_work_time_select, "field 'rlWorkTimeSelect' and method 'onViewClicked'");
        target.rlWorkTimeSelect = Utils.castView(view, R.id.rl_work_time_select, "field 'rlWorkTimeSelect'", RelativeLayout.class);
        view7f0904fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
        // rlCompleteMessage is bound for the activity's own use but gets no click routing here.
        target.rlCompleteMessage = Utils.findRequiredViewAsType(source, R.id.rl_complete_message, "field 'rlCompleteMessage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_requirement, "field 'rlRequirement' and method 'onViewClicked'");
        target.rlRequirement = Utils.castView(view, R.id.rl_requirement, "field 'rlRequirement'", RelativeLayout.class);
        view7f0904b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f090666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClickToKnowBond = Utils.findRequiredViewAsType(source, R.id.tv_click_to_know_bond, "field 'tvClickToKnowBond'", TextView.class);
        target.tvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tvBond'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_show_pond_dialog, "field 'rlShowPondDialog' and method 'onViewClicked'");
        target.rlShowPondDialog = Utils.castView(view, R.id.rl_show_pond_dialog, "field 'rlShowPondDialog'", RelativeLayout.class);
        view7f0904c2 = view;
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
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the activity's fields can
        // still be nulled after the binding marks itself unbound.
        InterviewerPublish4Activity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields means the activity no longer holds references to these views
        // after unbinding.
        target.ivBack = null;
        target.rlWorkPlaceSelect = null;
        target.rlWorkDateSelect = null;
        target.tvWorkplace = null;
        target.etPhone = null;
        target.tvWorkDate = null;
        target.rlWorkTimeSelect = null;
        target.tvWorkTime = null;
        target.rlCompleteMessage = null;
        target.rlRequirement = null;
        target.tvRequirement = null;
        target.tvNext = null;
        target.tvClickToKnowBond = null;
        target.tvBond = null;
        target.rlShowPondDialog = null;
        target.ivCustomerService = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the target activity and would otherwise keep it reachable through the view.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
        view7f0904f8.setOnClickListener(null);
        view7f0904f8 = null;
        view7f0904fa.setOnClickListener(null);
        view7f0904fa = null;
        view7f0904b3.setOnClickListener(null);
        view7f0904b3 = null;
        view7f090666.setOnClickListener(null);
        view7f090666 = null;
        view7f0904c2.setOnClickListener(null);
        view7f0904c2 = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
    }
}
