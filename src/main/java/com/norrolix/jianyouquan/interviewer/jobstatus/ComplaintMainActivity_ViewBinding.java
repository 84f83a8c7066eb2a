/*
 * Connects ComplaintMainActivity's annotated fields and its back-button click to views found under
 * a given root, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each lookup fails with an error naming the field if the id is absent or
 * of the wrong type. The back view is kept so that unbind can remove its listener, and a second
 * unbind throws IllegalStateException.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class ComplaintMainActivity_ViewBinding implements Unbinder {
  private ComplaintMainActivity target;

  private View view7f0901a2;

  @UiThread
  public ComplaintMainActivity_ViewBinding(ComplaintMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintMainActivity_ViewBinding(final ComplaintMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // Clicks reach onViewClicked through ButterKnife's debouncing listener, which drops a repeat
    // click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.ivBack = null;
    target.recycleView = null;
    target.rlEmptyView = null;

    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
