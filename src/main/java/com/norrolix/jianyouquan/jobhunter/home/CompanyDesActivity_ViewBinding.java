/*
 * Links CompanyDesActivity's annotated fields to views in its layout and sends clicks on iv_back
 * and ll_collection to onViewClicked. Construction does the lookups and attaches the listeners.
 * unbind later clears the fields and listeners and releases the activity.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyDesActivity_ViewBinding implements Unbinder {
  private CompanyDesActivity target;

  /**
   * Keeps the iv_back view so that unbind can remove its click listener.
   */
  private View view7f0901a2;

  /**
   * Keeps the ll_collection view so that unbind can remove its click listener.
   */
  private View view7f090245;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public CompanyDesActivity_ViewBinding(CompanyDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDesActivity_ViewBinding(final CompanyDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a2 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.llPositionName = Utils.findRequiredViewAsType(source, R.id.ll_position_name, "field 'llPositionName'", LinearLayout.class);
    target.tvBusinessRole = Utils.findRequiredViewAsType(source, R.id.tv_businessRole, "field 'tvBusinessRole'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyDesActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.civ = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.vp = null;
    target.tab = null;
    target.llPositionName = null;
    target.tvBusinessRole = null;

    // Removing the listeners drops their references to the activity, which each listener captured
    // as target.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
  }
}
