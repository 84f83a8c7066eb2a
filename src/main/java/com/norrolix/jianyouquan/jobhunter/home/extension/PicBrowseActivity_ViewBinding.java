/*
 * Binds the back icon, the counter label and the ViewPager2 into PicBrowseActivity. The
 * activity-only constructor searches the window's decor view. unbind clears all three fields,
 * removes the back listener and refuses a second call.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

/**
 * Binds PicBrowseActivity's views and routes its clicks to onViewClicked().
 * Every lookup is required, so a layout without one of these ids makes the constructor throw.
 */
public class PicBrowseActivity_ViewBinding implements Unbinder {
    private PicBrowseActivity target;

    /**
     * Saved so the listener can be removed after the activity's ivBack field has been cleared.
     */
    private View ivBackClickView;

    public PicBrowseActivity_ViewBinding(PicBrowseActivity target) {
        // The content view must already be set, or the decor view will not contain these ids.
        this(target, target.getWindow().getDecorView());
    }

    public PicBrowseActivity_ViewBinding(final PicBrowseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Quick repeated taps on back are debounced, so finish is requested once per handled tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        PicBrowseActivity target = this.target;
        // The binding can be released only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvPicNum = null;
        target.vp = null;

        // The saved view is needed here because target.ivBack is already null.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
