/*
 * Binds PublishExtenSionActivity's back image, title, two side tabs and grid into its fields and
 * clears them in unbind. The three clickable views forward to onViewClicked, where the tabs lead
 * to selectType and the back image finishes the activity. The title and the grid get no listener
 * here.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import androidx.recyclerview.widget.RecyclerView;

public class PublishExtenSionActivity_ViewBinding implements Unbinder {
  private PublishExtenSionActivity target;

  private View ivBackView;

  /**
   * Like ivBackView and tvType1View, held only so unbind can detach the listener.
   */
  private View tvType0View;

  private View tvType1View;

  /**
   * Must run on the main thread after setContentView, since the decor view is the root that every
   * required lookup searches.
   */
  @UiThread
  public PublishExtenSionActivity_ViewBinding(PublishExtenSionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishExtenSionActivity_ViewBinding(final PublishExtenSionActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both tabs share onViewClicked with the back image; the view id alone decides between
    // selectType("0"), selectType("1") and finish().
    view = Utils.findRequiredView(source, R.id.tv_type_0, "field 'tvType0' and method 'onViewClicked'");
    target.tvType0 = Utils.castView(view, R.id.tv_type_0, "field 'tvType0'", TextView.class);
    tvType0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is only found and cast here; the activity sets its layout manager and adapter after
    // binding.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishExtenSionActivity target = this.target;
    // Throws on a repeated call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvType0 = null;
    target.tvType1 = null;
    target.recycleView = null;

    // After detaching, tab taps no longer reach the activity, and the views stop referencing it
    // through the listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvType0View.setOnClickListener(null);
    tvType0View = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
  }
}
