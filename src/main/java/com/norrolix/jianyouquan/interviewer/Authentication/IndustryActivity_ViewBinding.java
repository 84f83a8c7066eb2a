/*
 * Connects an IndustryActivity to its back button and two lists and releases them on unbind. The
 * constructor fills the activity's four fields from the given root and sends back-button clicks to
 * the no-argument onViewClicked. The back view is also kept here so unbind can remove its listener
 * after clearing the activity's fields and this binding's own target.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class IndustryActivity_ViewBinding implements Unbinder {
  private IndustryActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View ivBackView;

  @UiThread
  public IndustryActivity_ViewBinding(IndustryActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryActivity_ViewBinding(final IndustryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls onViewClicked without arguments because the activity's handler takes
        // no view.
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvSonTitle = Utils.findRequiredViewAsType(source, R.id.tv_son_title, "field 'tvSonTitle'", TextView.class);
    target.recycleViewSon = Utils.findRequiredViewAsType(source, R.id.recycleView_son, "field 'recycleViewSon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared, so a second unbind throws at the check above.
    this.target = null;

    target.ivBack = null;
    target.recycleView = null;
    target.tvSonTitle = null;
    target.recycleViewSon = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
