// Stand-in for FlowLayout/TagFlowLayout (com.zhy.view.flowlayout, not served by any registry): only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one tag view per item of its list; notifyDataChanged() rebuilds the TagFlowLayout. */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
