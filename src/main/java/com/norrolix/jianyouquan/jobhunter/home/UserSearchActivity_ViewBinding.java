/*
 * Connects UserSearchActivity's fields to the search layout: the sort and type bar, the search
 * box, the history and hot-tag sections, the result list with its refresh view, and the grid.
 * Three views get click listeners: cancel, clear-text and delete-history. Each listener forwards
 * the tapped view to target.onViewClicked. The constructor taking only the activity searches its
 * decor view, and the other takes any root view. Every lookup is required, so a layout without one
 * of these ids, or with a view of another class, throws during construction. unbind clears every
 * field and listener, and a second call throws.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserSearchActivity_ViewBinding implements Unbinder {
  private UserSearchActivity target;

  /**
   * These three views are the only ones with listeners, and they are kept so unbind can detach
   * them.
   */
  private View tvCancelView;
  private View ivCloseTextView;
  private View ivDeleteHistoryView;

  public UserSearchActivity_ViewBinding(UserSearchActivity target) {
    // The lookups need the activity's content view to be set already, since they search the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserSearchActivity_ViewBinding(final UserSearchActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step.
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The tag flow layout uses the id tfl but is stored in mFlowLayout.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'mFlowLayout'", TagFlowLayout.class);
    // Clickable views are looked up and cast in two steps, because the uncast view is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Quick repeated taps are dropped by the debouncing listener, so a double tap on cancel is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the activity must branch on the view id.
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
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh wrapper and the list are bound separately, so the activity can drive each of
    // them.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rlSortSecond = Utils.findRequiredViewAsType(source, R.id.rl_sort_second, "field 'rlSortSecond'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserSearchActivity target = this.target;
    // The target is cleared before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSort = null;
    target.ivType = null;
    target.ivSort = null;
    target.tvSort = null;
    target.tvType = null;
    target.mFlowLayout = null;
    target.tvCancel = null;
    target.et = null;
    target.ivCloseText = null;
    target.llHistory = null;
    target.llHot = null;
    target.ivDeleteHistory = null;
    target.mXRefreshView = null;
    target.recycleView = null;
    target.gv = null;
    target.llType = null;
    target.llList = null;
    target.llTag = null;
    target.rlSortSecond = null;

    // The saved views are used here because the activity's matching fields are already null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivCloseTextView.setOnClickListener(null);
    ivCloseTextView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
