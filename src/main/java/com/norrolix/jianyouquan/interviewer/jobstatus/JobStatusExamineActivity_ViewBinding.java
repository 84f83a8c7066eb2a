/*
 * Connects JobStatusExamineActivity's view fields to the views with matching ids and sends clicks
 * on the back, customer service and finish views to its onViewClicked. The constructor does all
 * lookups at once, and unbind undoes them. After unbind, the activity's view fields are null.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;

public class JobStatusExamineActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
     */
    private JobStatusExamineActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View ivCustomerServiceView;
    private View tvFinishView;

    public JobStatusExamineActivity_ViewBinding(JobStatusExamineActivity target) {
        // Uses the window's decor view as the lookup root, so every id in the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public JobStatusExamineActivity_ViewBinding(final JobStatusExamineActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws an IllegalStateException whose message includes the
        // quoted field text if the id is missing or the view has another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
        target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        View view;
        // The lookup and the cast are separate steps because the same view also gets a click
        // listener and must be kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a rapid repeat click before forwarding it, so
        // one tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
        target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
        ivCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", UpAndDownView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobStatusExamineActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind sees the null check above.
        this.target = null;

        target.tvName = null;
        target.tvWage = null;
        target.tvType = null;
        target.tvDate = null;
        target.tvTime = null;
        target.rlHead = null;
        target.tvStatus = null;
        target.tvNum = null;
        target.tvVisitor = null;
        target.tvSignUp = null;
        target.ivBack = null;
        target.ivCustomerService = null;
        target.ivStatus = null;
        target.up = null;
        target.gv = null;
        target.tvAddress = null;
        target.tvContent = null;
        target.tvFinish = null;

        // Removing the listeners ends the views' references to the activity through the click
        // callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCustomerServiceView.setOnClickListener(null);
        ivCustomerServiceView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
