// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served by any registry): only the members the app calls.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Indexes items by the pinyin of their index field (Han to Latin with android's ICU): items are
 * sorted by pinyin and grouped under their first letter (A-Z, else "#"), each group led by a title
 * row. Subclasses make and bind the title and content view holders.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        final List<String> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String field = datas.get(i).getFieldIndexBy();
            String pinyin = toLatin.transliterate(field == null ? "" : field).toLowerCase(Locale.ROOT);
            datas.get(i).setFieldPinyinIndexBy(pinyin);
            // "~" sorts after a-z, so the "#" group comes last.
            keys.add(indexOf(pinyin).equals("#") ? "~" + pinyin : pinyin);
            order.add(i);
        }
        Collections.sort(order, (a, b) -> keys.get(a).compareTo(keys.get(b)));
        List<EntityWrapper<T>> wrappers = new ArrayList<>();
        String current = null;
        for (int i : order) {
            String index = indexOf(keys.get(i));
            if (!index.equals(current)) {
                wrappers.add(new EntityWrapper<T>(index, null));
                current = index;
            }
            wrappers.add(new EntityWrapper<>(index, datas.get(i)));
        }
        if (callback != null) {
            callback.onFinished(wrappers);
        }
    }

    private static String indexOf(String pinyin) {
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
