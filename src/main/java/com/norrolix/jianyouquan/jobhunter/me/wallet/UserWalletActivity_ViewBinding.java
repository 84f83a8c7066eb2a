/*
 * Binds views in a UserWalletActivity layout onto that activity's fields and sends clicks on eight
 * of them to its single onViewClicked method. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind must come after construction and may
 * run only once: it nulls the activity's fields, then detaches every listener it installed, so
 * neither side keeps the other reachable.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

/**
 * Holds the target and each clickable view from construction until unbind, which clears both so
 * this object no longer points at the activity or its views.
 */
public class UserWalletActivity_ViewBinding implements Unbinder {
    private UserWalletActivity target;

    /**
     * Each of these eight fields keeps one view that received a click listener, so unbind can
     * detach it without searching the layout again.
     */
    private View view7f0901a2;
    private View view7f0901fc;
    private View view7f0904c1;
    private View view7f0904e4;
    private View view7f0904ae;
    private View view7f090256;
    private View view7f0904e2;
    private View view7f0904e0;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the first required lookup fails.
     */
    public UserWalletActivity_ViewBinding(UserWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws, and the
     * message carries the quoted field and method text; fields assigned before the failure stay
     * set.
     */
    public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
        this.target = target;

        // This local is reused for each clickable view: it is found as a plain View, cast for the
        // activity field, stored for unbind and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a2 = view;
        // The debouncing wrapper drops a click that arrives too soon after another. It then passes
        // the clicked view to onViewClicked, which all eight clickable views share, so the view is
        // the only thing that tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept here,
        // because unbind only has to null the activity's field for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_show_date, "field 'rlShowDate' and method 'onViewClicked'");
        target.rlShowDate = Utils.castView(view, R.id.rl_show_date, "field 'rlShowDate'", RelativeLayout.class);
        view7f0904c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The list, the XRefreshView wrapper and the three amount texts are only bound here;
        // filling them is left to the activity.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", TextView.class);
        target.tvAllProfit = Utils.findRequiredViewAsType(source, R.id.tv_all_profit, "field 'tvAllProfit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_to_wallet_des, "field 'rlToWalletDes' and method 'onViewClicked'");
        target.rlToWalletDes = Utils.castView(view, R.id.rl_to_wallet_des, "field 'rlToWalletDes'", RelativeLayout.class);
        view7f0904e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_real_name, "field 'rlRealName' and method 'onViewClicked'");
        target.rlRealName = Utils.castView(view, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
        view7f0904ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        view7f090256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_to_profit_today, "field 'rl_to_profit_today' and method 'onViewClicked'");
        target.rl_to_profit_today = Utils.castView(view, R.id.rl_to_profit_today, "field 'rl_to_profit_today'", RelativeLayout.class);
        view7f0904e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_to_profit_all, "field 'rl_to_profit_all' and method 'onViewClicked'");
        target.rl_to_profit_all = Utils.castView(view, R.id.rl_to_profit_all, "field 'rl_to_profit_all'", RelativeLayout.class);
        view7f0904e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rlEmptyView must be a ConstraintLayout in the layout; any other container class under
        // this id fails the cast and stops the constructor.
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared first, so a second call to unbind
        // throws instead of clearing everything again.
        UserWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding its views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivSetting = null;
        target.tvDate = null;
        target.rlShowDate = null;
        target.rlTitle = null;
        target.recycleView = null;
        target.xRefreshView = null;
        target.tvAllMoney = null;
        target.tvTodayProfit = null;
        target.tvAllProfit = null;
        target.rlToWalletDes = null;
        target.rlRealName = null;
        target.llMore = null;
        target.rl_to_profit_today = null;
        target.rl_to_profit_all = null;
        target.rlEmptyView = null;

        // Each listener captured the activity, so it is removed from its view before the stored
        // reference is dropped; otherwise a view that outlives the activity would still point back
        // to it.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
        view7f0904e4.setOnClickListener(null);
        view7f0904e4 = null;
        view7f0904ae.setOnClickListener(null);
        view7f0904ae = null;
        view7f090256.setOnClickListener(null);
        view7f090256 = null;
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;
        view7f0904e0.setOnClickListener(null);
        view7f0904e0 = null;
    }
}
