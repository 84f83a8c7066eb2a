/*
 * Binds AuthenticationBusiness2Activity's views and click handlers, and later releases them. The
 * second constructor looks up every annotated view under source, casting each to its declared
 * type, and wires the four clickable ones to the activity's onViewClicked through debouncing
 * listeners. Those four views are kept in fields so unbind() can detach their listeners. unbind()
 * clears the activity's fields and may run only once.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class AuthenticationBusiness2Activity_ViewBinding implements Unbinder {
  private AuthenticationBusiness2Activity target;

  private View ivBusinessLicenseView;
  private View tvNextStepView;
  private View ivCloseView;
  private View rlBackView;

  /**
   * For an activity the lookup root is the window's decor view, so setContentView must run before
   * binding, as onCreate does.
   */
  public AuthenticationBusiness2Activity_ViewBinding(AuthenticationBusiness2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationBusiness2Activity_ViewBinding(final AuthenticationBusiness2Activity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired and castView calls throw if the id is missing from the layout or the view
    // has another type; the quoted text names the field in that error.
    target.etCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.et_CompanyAbbreviation, "field 'etCompanyAbbreviation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still
    // pending, so taps landing in the same frame produce one onViewClicked call.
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
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDes and rlXiangji are bound without listeners; the activity only writes to them.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlXiangji = Utils.findRequiredViewAsType(source, R.id.rl_xiangji, "field 'rlXiangji'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationBusiness2Activity target = this.target;
    // A second unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyAbbreviation = null;
    target.ivBusinessLicense = null;
    target.tvNextStep = null;
    target.ivClose = null;
    target.tvDes = null;
    target.rlBack = null;
    target.rlXiangji = null;

    // Removing each listener drops its reference to the activity, which it holds through the
    // captured final target.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
