/*
 * Connects an AuthenticationPersonActivity to its views and click handling, then undoes that
 * connection on unbind. The constructor looks up each required view under the given root and
 * stores it in the activity's fields. It gives the two ID-card areas, the next-step label and the
 * back area listeners that all forward to the activity's onViewClicked with the clicked view. It
 * keeps those four clickable views here so that unbind can detach their listeners after it has
 * cleared the activity's fields.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class AuthenticationPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a second call.
   */
  private AuthenticationPersonActivity target;

  /**
   * The four View fields below keep the clickable views so unbind can remove their listeners. The
   * back area has no field on the activity, so this binding is the only place that holds it.
   */
  private View rlIdcardFrontView;

  private View rlIdcardBackView;

  private View tvNextStepView;

  private View rlBackView;

  @UiThread
  public AuthenticationPersonActivity_ViewBinding(AuthenticationPersonActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationPersonActivity_ViewBinding(final AuthenticationPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    // A single lookup serves both the field and the click listener, so the description names both
    // for the library's missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'rlIdcardFront' and method 'onViewClicked'");
    target.rlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'rlIdcardFront'", RelativeLayout.class);
    rlIdcardFrontView = view;
    // All four listeners call the same onViewClicked(View), which has to tell the source apart,
    // for example by the view's id. DebouncingOnClickListener forwards a tap to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard_back, "field 'rlIdcardBack' and method 'onViewClicked'");
    target.rlIdcardBack = Utils.castView(view, R.id.rl_idcard_back, "field 'rlIdcardBack'", RelativeLayout.class);
    rlIdcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneName = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'etPhoneName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // Only the listener needs rl_back, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    AuthenticationPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above rather than nulling
    // fields twice.
    this.target = null;

    target.ivIdcardFront = null;
    target.rlIdcardFront = null;
    target.ivIdcardBack = null;
    target.rlIdcardBack = null;
    target.tvNextStep = null;
    target.etPhoneName = null;
    target.etPhoneNum = null;
    target.etIdcard = null;

    // Removing each listener drops its anonymous class's reference to the activity, which it
    // captured in the constructor.
    rlIdcardFrontView.setOnClickListener(null);
    rlIdcardFrontView = null;
    rlIdcardBackView.setOnClickListener(null);
    rlIdcardBackView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
