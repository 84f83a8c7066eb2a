/*
 * Binds the deduction screen's views to DeductionActivity's fields and routes seven clickable
 * views to its single onViewClicked(View), which must tell them apart by view id. The constructor
 * looks up each required id in the source view and casts it to the field's type. For clickable
 * views it also keeps the view in a private field. unbind() later uses those fields to detach the
 * listeners and null out every bound field on the activity, so it must run once, after binding,
 * and never again.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class DeductionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private DeductionActivity target;

  /**
   * Views that received click listeners, kept so unbind() can remove them; views bound without
   * listeners need no entry here.
   */
  private View ivBackView;
  private View rlTypeView;
  private View ivAddPicView;
  private View tvCommitView;
  private View ivClose1View;
  private View ivClose2View;
  private View ivClose3View;

  /**
   * Binds against the activity window's decor view, so it must run after setContentView, otherwise
   * the required ids are not found.
   */
  public DeductionActivity_ViewBinding(DeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeductionActivity_ViewBinding(final DeductionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same instance can be both
    // cast into the field and stored for unbind().
    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from the layout, so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // View-only fields use findRequiredViewAsType, which finds and casts in one step and also
    // throws if the id is missing or the view has another type.
    target.icRmb = Utils.findRequiredViewAsType(source, R.id.ic_rmb, "field 'icRmb'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three picture slots are bound as containers and images but get no listener here; only
    // the close icons further down are clickable.
    target.rlPic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'ivClose1' and method 'onViewClicked'");
    target.ivClose1 = Utils.castView(view, R.id.iv_close_1, "field 'ivClose1'", ImageView.class);
    ivClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onViewClicked'");
    target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", ImageView.class);
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_3, "field 'ivClose3' and method 'onViewClicked'");
    target.ivClose3 = Utils.castView(view, R.id.iv_close_3, "field 'ivClose3'", ImageView.class);
    ivClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeductionActivity target = this.target;
    // A second unbind() call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the activity cannot
    // reach these views after unbind().
    target.ivBack = null;
    target.icRmb = null;
    target.etAmount = null;
    target.rlType = null;
    target.etReason = null;
    target.ivAddPic = null;
    target.rlPic1 = null;
    target.rlPic2 = null;
    target.rlPic3 = null;
    target.tvCommit = null;
    target.tvLimit = null;
    target.tvTypeName = null;
    target.ivClose1 = null;
    target.ivClose2 = null;
    target.ivClose3 = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the activity; all seven views stored above are cleared this way.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivClose1View.setOnClickListener(null);
    ivClose1View = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    ivClose3View.setOnClickListener(null);
    ivClose3View = null;
  }
}
