/*
 * Connects JobDetailsActivity's view fields to the views in its layout, and sends clicks on eight
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id, checks its class and stores it in the activity. For each clickable view it also
 * keeps a reference so that unbind can detach the listener later. unbind reverses all of this and
 * may be called only once; after it, the activity's view fields are null.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norrolix.jianyouquan.R;

public class JobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and cleared by unbind, which uses its null
     * value to detect a repeated call.
     */
    private JobDetailsActivity target;

    /**
     * These fields hold the views that received click listeners. They are kept apart from the
     * activity's fields, so unbind can still reach them and remove the listeners after those
     * fields are nulled.
     */
    private View tvToChatClickView;
    private View ivBackClickView;
    private View ivCollectionClickView;
    private View ivShareClickView;
    private View llMoreClickView;
    private View vToOtherMapClickView;
    private View tvSignUpClickView;
    private View rlCompanyDesClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException when the id is missing from source, and
     * the quoted field description appears in that message. Lookups run in this order, so the
     * first missing view stops binding and leaves the later fields unset.
     */
    public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
        this.target = target;

        // Holds each clickable view in turn between its lookup, cast, storage and listener setup.
        View view;
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        // Clickable views are fetched untyped first, so the same View object can be cast into the
        // activity field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_to_chat, "field 'tvToChat' and method 'onViewClicked'");
        // castView throws if the view under this id is not a TextView, and names the field in the
        // message.
        target.tvToChat = Utils.castView(view, R.id.tv_to_chat, "field 'tvToChat'", TextView.class);
        tvToChatClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // it after the previous one, so a fast double tap calls onViewClicked once. The flag is
        // shared across all these listeners, so near-simultaneous taps on two different views also
        // collapse to one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners pass the clicked view to this same handler, which must tell
                // them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        ivCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_to_other_map, "field 'vToOtherMap' and method 'onViewClicked'");
        // vToOtherMap is bound as an ImageView, so the layout element with this id must be an
        // ImageView or a subclass.
        target.vToOtherMap = Utils.castView(view, R.id.v_to_other_map, "field 'vToOtherMap'", ImageView.class);
        vToOtherMapClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.llWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'llWelfare'", LinearLayout.class);
        target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
        // The RecyclerView is only looked up and typed here; its adapter and layout manager are
        // not set by this class.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
        target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        tvSignUpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_company_des, "field 'rlCompanyDes' and method 'onViewClicked'");
        // The whole RelativeLayout is the click target, so taps inside it that no child view
        // consumes reach onViewClicked.
        target.rlCompanyDes = Utils.castView(view, R.id.rl_company_des, "field 'rlCompanyDes'", RelativeLayout.class);
        rlCompanyDesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAboutRecoment = Utils.findRequiredViewAsType(source, R.id.rl_about_recoment, "field 'rlAboutRecoment'", RelativeLayout.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
        target.tvAboutRecomentText = Utils.findRequiredViewAsType(source, R.id.tv_about_recoment_text, "field 'tvAboutRecomentText'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    /**
     * Must be called at most once; a second call throws because target has already been set to
     * null.
     */
    @Override
    public void unbind() {
        JobDetailsActivity target = this.target;
        // The check runs before any clearing, so a repeated call fails with this message instead
        // of a NullPointerException on the already-nulled click fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree; any later use
        // of these fields in the activity gets null.
        target.tvJobName = null;
        target.mMapView = null;
        target.tvToChat = null;
        target.ivBack = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.tvMsg = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvMsg2 = null;
        target.ivArrow = null;
        target.tvMore = null;
        target.llMore = null;
        target.ivCompanyIcon = null;
        target.tvCompanyName = null;
        target.tvIdentify = null;
        target.vToOtherMap = null;
        target.tvWage = null;
        target.tvUnit = null;
        target.llWelfare = null;
        target.rlPost = null;
        target.recycleView = null;
        target.tvSignUp = null;
        target.rlRoot = null;
        target.ivBlur = null;
        target.rlCompanyDes = null;
        target.rlAboutRecoment = null;
        target.tvFullName = null;
        target.tvAboutRecomentText = null;
        target.rlBottom = null;

        // Listeners are removed from the views themselves because each anonymous listener captures
        // target. Left in place, they would keep the activity reachable from the views.
        tvToChatClickView.setOnClickListener(null);
        tvToChatClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivCollectionClickView.setOnClickListener(null);
        ivCollectionClickView = null;
        ivShareClickView.setOnClickListener(null);
        ivShareClickView = null;
        llMoreClickView.setOnClickListener(null);
        llMoreClickView = null;
        vToOtherMapClickView.setOnClickListener(null);
        vToOtherMapClickView = null;
        tvSignUpClickView.setOnClickListener(null);
        tvSignUpClickView = null;
        rlCompanyDesClickView.setOnClickListener(null);
        rlCompanyDesClickView = null;
    }
}
