/*
 * Connects WXPayEntryActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id under the source view, casts it to the field's type and
 * stores it on the target. The close icon and the repay text both forward clicks to onViewClicked.
 * unbind reverses this by nulling the fields and detaching both listeners.
 */
package com.norrolix.jianyouquan.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private WXPayEntryActivity target;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View ivCloseView;
    private View tvRepayView;

    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
        // This form searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent from the layout, and the message names the
        // field and method.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
        target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
        tvRepayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WXPayEntryActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvFail = null;
        target.tvSource = null;
        target.rlSuccess = null;
        target.tvRepay = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        tvRepayView.setOnClickListener(null);
        tvRepayView = null;
    }
}
