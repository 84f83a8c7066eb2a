/*
 * Binds the withdrawal status screen's views into the BusinessWithDrawStatusActivity fields. Only
 * the back icon gets a debounced click listener, and it calls the activity's no-argument
 * onViewClicked. The other eight text views are looked up and cast without listeners, so no view
 * reference is kept for them. unbind nulls all nine fields, detaches the one listener, and throws
 * if called twice.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class BusinessWithDrawStatusActivity_ViewBinding implements Unbinder {
    private BusinessWithDrawStatusActivity target;

    /**
     * Keeps the back icon view so unbind can remove its listener.
     */
    private View view2131296674;

    /**
     * Uses the window's decor view as the lookup root, which covers the whole content set by
     * setContentView.
     */
    public BusinessWithDrawStatusActivity_ViewBinding(BusinessWithDrawStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessWithDrawStatusActivity_ViewBinding(final BusinessWithDrawStatusActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target method takes no argument.
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType looks up the view and casts it in one step, throwing if the id is
        // missing or of another type.
        target.tvWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tvWalletNum'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
        target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
        target.tvMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'tvMsg3'", TextView.class);
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessWithDrawStatusActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvWalletNum = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvDate = null;
        target.tvMsg1 = null;
        target.tvMsg2 = null;
        target.tvMsg3 = null;
        target.tvServiceCharge = null;

        // The listener goes before the reference is dropped, so the view no longer calls back into
        // the activity.
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
    }
}
