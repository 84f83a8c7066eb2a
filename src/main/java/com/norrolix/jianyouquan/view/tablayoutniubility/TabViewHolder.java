package com.norrolix.jianyouquan.view.tablayoutniubility;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one tab's view and caches the child views looked up by id.
 */
public class TabViewHolder {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public TabViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
