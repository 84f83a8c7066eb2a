// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served by any registry): only the members the app calls.
package me.yokeyword.indexablerv;

/** One row of an indexed list: a title row for an index letter, or a content row holding an item. */
public class EntityWrapper<T> {

    private final String index;
    private final T data;

    EntityWrapper(String index, T data) {
        this.index = index;
        this.data = data;
    }

    public String getIndex() {
        return index;
    }

    /** Null for a title row. */
    public T getData() {
        return data;
    }
}
