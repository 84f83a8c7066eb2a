/*
 * Connects MainInterViewerActivity's view fields to views in its layout and sends clicks on the
 * tab, publish-type and root views to the activity's onViewClicked. Binding happens in the
 * constructor. unbind later clears every field set there and removes the listeners it attached. A
 * reference to each clickable view is kept so the listener can be removed on unbind.
 */
package com.norrolix.jianyouquan.interviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class MainInterViewerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private MainInterViewerActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener after the activity fields are
   * cleared.
   */
  private View rlHomePageView;
  private View rlChatView;
  private View rlPostView;
  private View rlMeView;
  private View rlPublishView;
  private View rlTypeShortView;
  private View rlTypeLongView;
  private View rlTypeExtensionView;
  private View rlRootView;

  public MainInterViewerActivity_ViewBinding(MainInterViewerActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainInterViewerActivity_ViewBinding(final MainInterViewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_homePage, "field 'rlHomePage' and method 'onViewClicked'");
    target.rlHomePage = Utils.castView(view, R.id.rl_homePage, "field 'rlHomePage'", RelativeLayout.class);
    rlHomePageView = view;
    // DebouncingOnClickListener ignores quick repeated clicks. Each accepted click passes the
    // clicked view on, so onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
    target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    rlPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
    target.rlMe = Utils.castView(view, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
    rlMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "field 'rl_publish' and method 'onViewClicked'");
    target.rl_publish = Utils.castView(view, R.id.rl_publish, "field 'rl_publish'", RelativeLayout.class);
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without a click listener, so no view reference is kept for them.
    target.ivHomepage = Utils.findRequiredViewAsType(source, R.id.iv_homepage, "field 'ivHomepage'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvHomepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    // Looked up as an ImageView, so the activity field must accept an ImageView.
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", ImageView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type_short, "field 'rlTypeShort' and method 'onViewClicked'");
    target.rlTypeShort = Utils.castView(view, R.id.rl_type_short, "field 'rlTypeShort'", RelativeLayout.class);
    rlTypeShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_long, "field 'rlTypeLong' and method 'onViewClicked'");
    target.rlTypeLong = Utils.castView(view, R.id.rl_type_long, "field 'rlTypeLong'", RelativeLayout.class);
    rlTypeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_extension, "field 'rlTypeExtension' and method 'onViewClicked'");
    target.rlTypeExtension = Utils.castView(view, R.id.rl_type_extension, "field 'rlTypeExtension'", RelativeLayout.class);
    rlTypeExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivClose is bound without a listener. Clicks on the close area come only through rlRoot's
    // listener, if at all.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainInterViewerActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity keeps no view references set by this binding.
    target.vp = null;
    target.rlHomePage = null;
    target.rlChat = null;
    target.rlPost = null;
    target.rlMe = null;
    target.rl_publish = null;
    target.ivHomepage = null;
    target.ivChat = null;
    target.ivPost = null;
    target.ivMe = null;
    target.tvHomepage = null;
    target.tvChat = null;
    target.tvPublish = null;
    target.tvPost = null;
    target.tvMe = null;
    target.rlTypeShort = null;
    target.rlTypeLong = null;
    target.rlTypeExtension = null;
    target.ivClose = null;
    target.rlRoot = null;

    // The listeners hold the activity, so they are removed along with the kept view references.
    rlHomePageView.setOnClickListener(null);
    rlHomePageView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlPostView.setOnClickListener(null);
    rlPostView = null;
    rlMeView.setOnClickListener(null);
    rlMeView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    rlTypeShortView.setOnClickListener(null);
    rlTypeShortView = null;
    rlTypeLongView.setOnClickListener(null);
    rlTypeLongView = null;
    rlTypeExtensionView.setOnClickListener(null);
    rlTypeExtensionView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
