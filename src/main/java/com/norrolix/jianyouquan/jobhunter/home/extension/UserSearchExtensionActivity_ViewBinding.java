/*
 * Connects UserSearchExtensionActivity's fields to its search layout: the search box, the history
 * and hot-tag sections, the tag flow layout, the result list with its refresh view, the sort bar
 * and the grid. Taps on cancel, clear-text and delete-history go through debouncing listeners to
 * target.onViewClicked. Every lookup is required, so a missing id or a view of the wrong class
 * throws during construction. unbind nulls the thirteen fields, removes the three listeners and
 * throws if called twice.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.ExtensionSortBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserSearchExtensionActivity_ViewBinding implements Unbinder {
  private UserSearchExtensionActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are gone.
   */
  private View tvCancelView;
  private View ivCloseTextView;
  private View ivDeleteHistoryView;

  public UserSearchExtensionActivity_ViewBinding(UserSearchExtensionActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserSearchExtensionActivity_ViewBinding(final UserSearchExtensionActivity target, View source) {
    this.target = target;

    View view;
    // The view is found before casting, because the uncast view is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a tap that comes before the last one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call one method, so the activity tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close_text, "field 'ivCloseText' and method 'onViewClicked'");
    target.ivCloseText = Utils.castView(view, R.id.iv_close_text, "field 'ivCloseText'", ImageView.class);
    ivCloseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is tfl, but the field is mFlowLayout.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    // The sort bar is the project's ExtensionSortBar, and a view of any other class under id sb
    // throws here.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", ExtensionSortBar.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  public void unbind() {
    UserSearchExtensionActivity target = this.target;
    // A repeat unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.et = null;
    target.ivCloseText = null;
    target.mFlowLayout = null;
    target.ivDeleteHistory = null;
    target.llTag = null;
    target.llList = null;
    target.recycleView = null;
    target.mXRefreshView = null;
    target.sb = null;
    target.llHistory = null;
    target.llHot = null;
    target.gv = null;

    // Listeners are removed through the saved views, because the activity's fields were just set
    // to null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivCloseTextView.setOnClickListener(null);
    ivCloseTextView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
