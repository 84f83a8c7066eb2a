/*
 * Binds the activity's views by id and routes their clicks, following the @BindView and @OnClick
 * declarations in SignUpListActivityActivity. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor finds each required view, stores it in the
 * target's field and, for iv_back and recycleView, installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind clears those fields, removes the listeners and may be called
 * only once.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;

public class SignUpListActivityActivity_ViewBinding implements Unbinder {
  private SignUpListActivityActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View ivBackView;

  private View recycleViewView;

  @UiThread
  public SignUpListActivityActivity_ViewBinding(SignUpListActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpListActivityActivity_ViewBinding(final SignUpListActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout. The text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycleView, "field 'recycleView' and method 'onViewClicked'");
    target.recycleView = Utils.castView(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    recycleViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'xRefreshView'", XRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpListActivityActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recycleView = null;
    target.xRefreshView = null;
    target.rlEmptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    recycleViewView.setOnClickListener(null);
    recycleViewView = null;
  }
}
