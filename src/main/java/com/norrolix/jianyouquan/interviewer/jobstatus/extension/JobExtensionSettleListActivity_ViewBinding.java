/*
 * Wires the settlement list's back icon, title, tab strip and pager to the activity's fields, and
 * undoes it in unbind. Only the back icon gets a click listener. Unlike the success screen, it
 * calls the no-argument onViewClicked.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import androidx.viewpager2.widget.ViewPager2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabLayoutScroll;

public class JobExtensionSettleListActivity_ViewBinding implements Unbinder {
  private JobExtensionSettleListActivity target;

  /**
   * Saved so unbind can remove the listener after the field is cleared.
   */
  private View ivBackView;

  @UiThread
  public JobExtensionSettleListActivity_ViewBinding(JobExtensionSettleListActivity target) {
    // Binding from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobExtensionSettleListActivity_ViewBinding(final JobExtensionSettleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookups require the layout's view to actually be a TabLayoutScroll and a ViewPager2, or
    // binding fails.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayoutScroll.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobExtensionSettleListActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tab = null;
    target.vp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
