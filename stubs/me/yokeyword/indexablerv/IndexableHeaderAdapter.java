// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served by any registry): only the members the app calls.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A fixed block of rows meant to sit above the indexed list under its own index and title.
 * Subclasses make and bind its rows; the app shows no such block, so nothing here keeps them.
 */
public abstract class IndexableHeaderAdapter<T> {

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
