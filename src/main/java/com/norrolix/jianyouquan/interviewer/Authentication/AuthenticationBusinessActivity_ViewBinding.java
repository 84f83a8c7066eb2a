/*
 * Binds AuthenticationBusinessActivity's eight views and routes clicks on the back, industry and
 * next-step views to its onViewClicked. The other five views, the four text inputs and tvIndustry,
 * are looked up without listeners. unbind() nulls every bound field on the activity, detaches the
 * three listeners and can be called only once.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class AuthenticationBusinessActivity_ViewBinding implements Unbinder {
  private AuthenticationBusinessActivity target;

  private View rlBackView;
  private View rlIndustryView;
  private View tvNextStepView;

  public AuthenticationBusinessActivity_ViewBinding(AuthenticationBusinessActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationBusinessActivity_ViewBinding(final AuthenticationBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type,
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id;
    // repeat taps in the same frame are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFullNameCompany = Utils.findRequiredViewAsType(source, R.id.et_full_name_company, "field 'etFullNameCompany'", EditText.class);
    target.etCompanyAbbreviation = Utils.findRequiredViewAsType(source, R.id.et_company_abbreviation, "field 'etCompanyAbbreviation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryView = view;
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
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.etCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_company_legal_person, "field 'etCompanyLegalPerson'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
  }

  @Override
  public void unbind() {
    AuthenticationBusinessActivity target = this.target;
    // Guards against a second call after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etFullNameCompany = null;
    target.etCompanyAbbreviation = null;
    target.rlIndustry = null;
    target.tvNextStep = null;
    target.tvIndustry = null;
    target.etCompanyLegalPerson = null;
    target.etCompanyCode = null;

    // Removing the listeners drops their references to the activity, held through the captured
    // final target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
