// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served by any registry): only the members the app calls.
package me.yokeyword.indexablerv;

/** An item of an indexed list: the text it is indexed by, and where its pinyin is stored. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
