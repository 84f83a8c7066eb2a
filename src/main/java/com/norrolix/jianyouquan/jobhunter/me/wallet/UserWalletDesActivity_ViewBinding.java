/*
 * Binds the seven annotated views of UserWalletDesActivity and sends clicks on four of them (back,
 * withdraw record, recharge and withdraw) to its onViewClicked, matching that method's @OnClick
 * ids. The constructor finds and casts each required view. Where a click is handled, it also
 * installs a debouncing listener and keeps the view for unbind. unbind may run only once;
 * afterwards the activity's fields are null and the four views have no listener.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class UserWalletDesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a second unbind call is detected and rejected.
     */
    private UserWalletDesActivity target;

    /**
     * The four views that received listeners, kept so unbind can detach them without another
     * lookup.
     */
    private View view7f0901a2;
    private View view7f09070c;
    private View view7f090695;
    private View view7f090707;

    public UserWalletDesActivity_ViewBinding(UserWalletDesActivity target) {
        // Searches under the window's decor view, so setContentView must already have run or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class throws here, and the message names the quoted
     * field and method; fields assigned before that point stay set.
     */
    public UserWalletDesActivity_ViewBinding(final UserWalletDesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a2 = view;
        // The debouncing wrapper drops a click that follows another too closely, then forwards the
        // view to onViewClicked, which chooses finish or a new screen by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_recorded, "field 'tvWithdrawRecorded' and method 'onViewClicked'");
        target.tvWithdrawRecorded = Utils.castView(view, R.id.tv_withdraw_recorded, "field 'tvWithdrawRecorded'", TextView.class);
        view7f09070c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The three amount texts are only displayed, so they are bound without listeners and not
        // kept for unbind.
        target.tvWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tvWalletNum'", TextView.class);
        target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
        target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view7f090695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view7f090707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the target into a local and clearing the field first makes a repeated unbind
        // throw rather than run twice.
        UserWalletDesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvWithdrawRecorded = null;
        target.tvWalletNum = null;
        target.tvWithdrawalMoney = null;
        target.tvFrozenMoney = null;
        target.tvRecharge = null;
        target.tvWithdraw = null;

        // Each listener holds the activity, so it is removed before the view reference is dropped;
        // otherwise a view that outlives the activity would keep it reachable.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f09070c.setOnClickListener(null);
        view7f09070c = null;
        view7f090695.setOnClickListener(null);
        view7f090695 = null;
        view7f090707.setOnClickListener(null);
        view7f090707 = null;
    }
}
