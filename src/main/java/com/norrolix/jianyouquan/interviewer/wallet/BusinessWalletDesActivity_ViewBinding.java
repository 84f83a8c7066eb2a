/*
 * Binds the wallet screen's back icon and four text views from the activity's layout into the
 * BusinessWalletDesActivity fields and wires one debounced click handler to all five. Each clicked
 * view is passed to the activity's onViewClicked, so the activity tells the targets apart by the
 * view it gets. The constructor must run before the activity uses those fields. unbind nulls the
 * fields and detaches every listener, and can run only once per instance.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class BusinessWalletDesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind uses it being null to detect a second
     * call.
     */
    private BusinessWalletDesActivity target;

    /**
     * Each of these five fields keeps one view that was given a listener, so unbind can remove
     * that listener later.
     */
    private View view2131296674;
    private View view2131298060;
    private View view2131297941;
    private View view2131298051;
    private View view2131298055;

    /**
     * Uses the window's decor view as the search root, so every lookup below covers the activity's
     * whole content.
     */
    public BusinessWalletDesActivity_ViewBinding(BusinessWalletDesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessWalletDesActivity_ViewBinding(final BusinessWalletDesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296674 = view;
        // The debouncing listener drops a click that comes too soon after an earlier one, so a
        // double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so one handler serves all five bindings.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_recorded, "field 'tvWithdrawRecorded' and method 'onViewClicked'");
        target.tvWithdrawRecorded = Utils.castView(view, R.id.tv_withdraw_recorded, "field 'tvWithdrawRecorded'", TextView.class);
        view2131298060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_num, "field 'tvWalletNum' and method 'onViewClicked'");
        target.tvWalletNum = Utils.castView(view, R.id.tv_wallet_num, "field 'tvWalletNum'", TextView.class);
        view2131298051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view kept for this id goes in view2131297941, and the one for tv_wallet_num above
        // goes in view2131298051; unbind clears both.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view2131297941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view2131298055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessWalletDesActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvWithdrawRecorded = null;
        target.tvWalletNum = null;
        target.tvRecharge = null;
        target.tvWithdraw = null;

        // Listeners are detached after the target fields are nulled; each view field is then
        // cleared so the views are no longer held.
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131298060.setOnClickListener(null);
        view2131298060 = null;
        view2131298051.setOnClickListener(null);
        view2131298051 = null;
        view2131297941.setOnClickListener(null);
        view2131297941 = null;
        view2131298055.setOnClickListener(null);
        view2131298055 = null;
    }
}
