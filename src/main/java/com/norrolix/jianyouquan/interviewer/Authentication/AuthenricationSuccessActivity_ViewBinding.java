/*
 * ButterKnife binding for AuthenricationSuccessActivity. The constructor finds each annotated view
 * under the given root, casts it to the field's type and assigns it. For the four clickable views
 * it also attaches a listener that forwards to onViewClicked. It must run after setContentView,
 * since a missing id makes the lookup throw. unbind undoes this once: it clears the activity's
 * view fields, removes the four listeners and drops its own references, and a second call throws.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenricationSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that the bindings were already cleared.
   */
  private AuthenricationSuccessActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * reach them to remove their listeners after clearing those fields.
   */
  private View rlCloseView;

  private View tvAuthenticationBusinessView;

  private View tvToHomeView;

  private View tvToHomeBusinessView;

  public AuthenricationSuccessActivity_ViewBinding(AuthenricationSuccessActivity target) {
    // Uses the window's decor view as the search root so every view inflated by setContentView can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenricationSuccessActivity_ViewBinding(final AuthenricationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call and need no stored
    // reference here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_authentication_business, "field 'tvAuthenticationBusiness' and method 'onViewClicked'");
    target.tvAuthenticationBusiness = Utils.castView(view, R.id.tv_authentication_business, "field 'tvAuthenticationBusiness'", TextView.class);
    tvAuthenticationBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    tvToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_home_business, "field 'tvToHomeBusiness' and method 'onViewClicked'");
    target.tvToHomeBusiness = Utils.castView(view, R.id.tv_to_home_business, "field 'tvToHomeBusiness'", TextView.class);
    tvToHomeBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.ivCurrentRole = Utils.findRequiredViewAsType(source, R.id.iv_currentRole, "field 'ivCurrentRole'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthenricationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    target.rlClose = null;
    target.ivHead = null;
    target.tvAuthenticationBusiness = null;
    target.tvToHome = null;
    target.tvMsg = null;
    target.llUser = null;
    target.tvToHomeBusiness = null;
    target.llBusiness = null;
    target.ivCurrentRole = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvAuthenticationBusinessView.setOnClickListener(null);
    tvAuthenticationBusinessView = null;
    tvToHomeView.setOnClickListener(null);
    tvToHomeView = null;
    tvToHomeBusinessView.setOnClickListener(null);
    tvToHomeBusinessView = null;
  }
}
