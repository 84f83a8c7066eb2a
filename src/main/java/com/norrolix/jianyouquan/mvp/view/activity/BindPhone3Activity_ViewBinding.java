/*
 * Binds the views of a BindPhone3Activity to its fields and sends clicks on three of them to the
 * activity's onViewClicked, then undoes this in unbind. The constructor looks up each required
 * view under the source view and casts it into the matching target field. It keeps each clickable
 * view in a private field so that unbind can later detach that view's listener. unbind may run
 * only once after construction.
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

public class BindPhone3Activity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind clears it; null afterwards marks the binding as already
     * cleared.
     */
    private BindPhone3Activity target;

    /**
     * These fields are kept only so unbind can remove the click listeners. The verification-code
     * EditText gets no listener, so it has no such field.
     */
    private View view7f0901a2;
    private View view7f090090;
    private View view7f0905e4;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public BindPhone3Activity_ViewBinding(BindPhone3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhone3Activity_ViewBinding(final BindPhone3Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a2 = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field gets no click handler, so it is only looked up and cast.
        target.etBindphoneVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_bindphone_verification_code, "field 'etBindphoneVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bindphone_send_verification_code, "field 'btnBindphoneSendVerificationCode' and method 'onViewClicked'");
        target.btnBindphoneSendVerificationCode = Utils.castView(view, R.id.btn_bindphone_send_verification_code, "field 'btnBindphoneSendVerificationCode'", TextView.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bindPhone, "field 'tvBindPhone' and method 'onViewClicked'");
        target.tvBindPhone = Utils.castView(view, R.id.tv_bindPhone, "field 'tvBindPhone'", TextView.class);
        view7f0905e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhone3Activity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etBindphoneVerificationCode = null;
        target.btnBindphoneSendVerificationCode = null;
        target.tvBindPhone = null;

        // Removing each listener drops the anonymous class's captured reference to the activity.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0905e4.setOnClickListener(null);
        view7f0905e4 = null;
    }
}
