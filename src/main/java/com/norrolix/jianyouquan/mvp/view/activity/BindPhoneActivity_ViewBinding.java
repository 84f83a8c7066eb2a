/*
 * Binds BindPhoneActivity's phone field, clear icon, back icon and next-step view, and sends
 * clicks on the last three to the activity's onViewClicked. Each clickable view is kept in a field
 * so unbind can remove its listener. unbind clears the target and throws if it is called a second
 * time.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View view7f090207;
    private View view7f0901a2;
    private View view7f090667;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the decor view as the search root, so setContentView must come first, as it does in
        // BindPhoneActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The EditText has no click handler, so only its field is assigned.
        target.etLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_login_phoneNum, "field 'etLoginPhoneNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_text_clear, "field 'ivTextClear' and method 'onViewClicked'");
        target.ivTextClear = Utils.castView(view, R.id.iv_text_clear, "field 'ivTextClear'", ImageView.class);
        view7f090207 = view;
        // The debouncing listener suppresses rapid repeated taps on the clear icon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        view7f090667 = view;
        // setOnClickListener makes the view clickable. The activity's text watcher later turns
        // that off until a valid number is typed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhoneNum = null;
        target.ivTextClear = null;
        target.ivBack = null;
        target.tvNextStep = null;

        // Detaching each listener releases the anonymous class's reference to the activity.
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f090667.setOnClickListener(null);
        view7f090667 = null;
    }
}
