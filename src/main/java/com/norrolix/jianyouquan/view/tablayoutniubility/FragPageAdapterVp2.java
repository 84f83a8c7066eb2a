package com.norrolix.jianyouquan.view.tablayoutniubility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 page adapter whose pages and tabs come from one data list. Subclasses build the page
 * for each item, name the tab layout and fill the tab view.
 */
public abstract class FragPageAdapterVp2<T> extends FragmentStateAdapter {

    private final List<T> data = new ArrayList<>();

    public FragPageAdapterVp2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragPageAdapterVp2(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void add(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return createFragment(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public abstract Fragment createFragment(T data, int position);

    /**
     * The layout resource of the tab at position.
     */
    public abstract int getTabLayoutID(int position, T data);

    public abstract void bindDataToTab(TabViewHolder holder, int position, T data, boolean selected);

    /**
     * Called while the pages scroll, with the tab being left and the tab being entered and how far
     * each is shown (1 fully, 0 not at all).
     */
    public void onTabScrolled(TabViewHolder itemView1, int position1, boolean selected1, float slideOffset1,
                              TabViewHolder itemView2, int position2, boolean selected2, float slideOffset2) {
    }
}
