/*
 * Looks up the withdraw screen's views under a root view, casts each one to its field type and
 * stores it on the activity. Clicks on six of them go to the activity's single onViewClicked
 * handler. The constructor must run after the layout exists, because each lookup fails if its id
 * is absent. Clickable views are also kept here so that unbind can later detach their listeners.
 * unbind clears the activity's fields and those listeners and may run only once; a second call
 * throws.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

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

/**
 * Implements Unbinder so the owner can release the bindings through one call once the screen is
 * done.
 */
public class BusinessWithdrawActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private BusinessWithdrawActivity target;

    /**
     * Only views with a click listener get a field here, because unbind needs them to remove the
     * listener; display-only views are reached only through the activity.
     */
    private View ivBackView;
    private View tvWithdrawRecordedView;
    private View tvWithdrawAllView;
    private View rlZfbView;
    private View rlWxView;
    private View tvCommitView;

    public BusinessWithdrawActivity_ViewBinding(BusinessWithdrawActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessWithdrawActivity_ViewBinding(final BusinessWithdrawActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Every click-bound view forwards to the same onViewClicked, so that method must tell them
        // apart by view id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_recorded, "field 'tvWithdrawRecorded' and method 'onViewClicked'");
        target.tvWithdrawRecorded = Utils.castView(view, R.id.tv_withdraw_recorded, "field 'tvWithdrawRecorded'", TextView.class);
        tvWithdrawRecordedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one call and are not kept in this
        // class.
        target.tvWithDrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'tvWithDrawNum'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
        target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
        tvWithdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWithdrawTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type_title, "field 'tvWithdrawTypeTitle'", TextView.class);
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
        target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
        rlZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
        target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        rlWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
        // rlZFB is a separate field from rlZfb above, bound to a different id and typed as
        // LinearLayout.
        target.rlZFB = Utils.findRequiredViewAsType(source, R.id.rl_ZFB, "field 'rlZFB'", LinearLayout.class);
        target.etRealNameWX = Utils.findRequiredViewAsType(source, R.id.et_realName_WX, "field 'etRealNameWX'", EditText.class);
        target.rlWX = Utils.findRequiredViewAsType(source, R.id.rl_WX, "field 'rlWX'", RelativeLayout.class);
        target.tvWithdrawMsg = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_msg, "field 'tvWithdrawMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied and cleared before any other work, so a second unbind finds null and
        // throws instead of touching released views.
        BusinessWithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree.
        target.ivBack = null;
        target.tvWithdrawRecorded = null;
        target.tvWithDrawNum = null;
        target.etAmount = null;
        target.tvWithdrawAll = null;
        target.tvWithdrawTypeTitle = null;
        target.ivZfb = null;
        target.rlZfb = null;
        target.ivWx = null;
        target.rlWx = null;
        target.tvCommit = null;
        target.etZfbAccount = null;
        target.etRealName = null;
        target.rlZFB = null;
        target.etRealNameWX = null;
        target.rlWX = null;
        target.tvWithdrawMsg = null;

        // Each listener holds the activity, so removing it breaks the link from these views back
        // to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvWithdrawRecordedView.setOnClickListener(null);
        tvWithdrawRecordedView = null;
        tvWithdrawAllView.setOnClickListener(null);
        tvWithdrawAllView = null;
        rlZfbView.setOnClickListener(null);
        rlZfbView = null;
        rlWxView.setOnClickListener(null);
        rlWxView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
