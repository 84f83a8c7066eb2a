/*
 * Binds the withdrawal record screen's back button, list, refresh view and empty view into the
 * activity's fields. Clicks on the back button and on the list go to onViewClicked. The two
 * click-bound views are also kept here so unbind can detach their listeners; unbind clears
 * everything and throws if called twice.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

public class BusinessWithdrawRecordedActivity_ViewBinding implements Unbinder {
    private BusinessWithdrawRecordedActivity target;

    private View ivBackView;
    private View recycleViewView;

    public BusinessWithdrawRecordedActivity_ViewBinding(BusinessWithdrawRecordedActivity target) {
        // Searches from the window's decor view, which holds the content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessWithdrawRecordedActivity_ViewBinding(final BusinessWithdrawRecordedActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycleView, "field 'recycleView' and method 'onViewClicked'");
        target.recycleView = Utils.castView(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        recycleViewView = view;
        // This listener is on the RecyclerView itself, apart from the per-row listeners the
        // adapter sets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BusinessWithdrawRecordedActivity target = this.target;
        // Nulling target before clearing makes a second unbind throw here rather than act on
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.recycleView = null;
        target.mXRefreshView = null;
        target.rlEmptyView = null;

        // Removing the listeners drops their reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        recycleViewView.setOnClickListener(null);
        recycleViewView = null;
    }
}
