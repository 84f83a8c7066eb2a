/*
 * Binds BusinessRechargeActivity's six typed fields and four click targets from a root view.
 * rl_zfb and rl_wx only route clicks and have no activity fields; iv_back and tv_confirm are both
 * fields and click targets. All four forward through debounced listeners to the one onViewClicked,
 * which branches on the view id. unbind clears the six fields, then the four listeners it kept,
 * and may run once.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class BusinessRechargeActivity_ViewBinding implements Unbinder {
  private BusinessRechargeActivity target;

  private View ivBackView;

  /**
   * rlZfbView and rlWxView are the only references to the two payment rows, held so unbind can
   * remove their listeners.
   */
  private View rlZfbView;

  private View rlWxView;

  private View tvConfirmView;

  @UiThread
  public BusinessRechargeActivity_ViewBinding(BusinessRechargeActivity target) {
    // The decor view root means the layout must be set before binding, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessRechargeActivity_ViewBinding(final BusinessRechargeActivity target, View source) {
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
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // Binding the row, not just iv_zfb, makes the whole Alipay row tappable. Its icon is bound
    // separately so onViewClicked can swap the image.
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onViewClicked'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRechargeActivity target = this.target;
    // Nulling target first makes a repeated unbind throw before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etAmount = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.tvConfirm = null;

    // The listeners are detached through Views held in this object, because the activity's fields
    // are already null and the two rows never had fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
