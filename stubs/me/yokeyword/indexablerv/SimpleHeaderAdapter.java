// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served by any registry): only the members the app calls.
package me.yokeyword.indexablerv;

import java.util.List;

/** A header block of plain rows (the app only declares a field of this type). */
public abstract class SimpleHeaderAdapter<T extends IndexableEntity> extends IndexableHeaderAdapter<T> {

    public SimpleHeaderAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }
}
