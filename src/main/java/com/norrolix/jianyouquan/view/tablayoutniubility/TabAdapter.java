/*
 * Keeps the tab data and one TabViewHolder per item, and rebuilds the tab row inside the
 * TabLayoutScroll from them. notifyDataSetChanged inflates each tab with the layout the page
 * adapter names. bindAll then fills every tab, marks the pager's current page selected and scrolls
 * to it. TabMediatorVp2 calls bindAll on page selection and onPageScrolled while pages scroll.
 * Both rely on holders staying index-aligned with data.
 */
package com.norrolix.jianyouquan.view.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a TabLayoutScroll: one tab view per data item, inflated and filled by the page
 * adapter. Tapping a tab shows its page.
 */
public class TabAdapter<T> {

    private final TabLayoutScroll tabLayout;
    private final ViewPager2 viewPager;
    private final FragPageAdapterVp2<T> pageAdapter;
    /**
     * Kept apart from the page adapter's list; positions line up only if both are given the same
     * items.
     */
    private final List<T> data = new ArrayList<>();
    private final List<TabViewHolder> holders = new ArrayList<>();

    TabAdapter(TabLayoutScroll tabLayout, ViewPager2 viewPager, FragPageAdapterVp2<T> pageAdapter) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.pageAdapter = pageAdapter;
    }

    public void add(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at position without redrawing; notifyDataSetChanged() shows it.
     */
    public void setNoNotify(int position, T item) {
        // No view changes here; the old tab keeps its content until the next rebuild.
        data.set(position, item);
    }

    /**
     * Rebuilds every tab view from the data.
     */
    public void notifyDataSetChanged() {
        LinearLayout container = tabLayout.getTabContainer();
        // Every old tab view and holder is discarded, so no holder outlives the view it wraps.
        container.removeAllViews();
        holders.clear();
        LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
        for (int i = 0; i < data.size(); i++) {
            // Inflated against the container without attaching, so its layout params suit the
            // LinearLayout before addView.
            View tabView = inflater.inflate(pageAdapter.getTabLayoutID(i, data.get(i)), container, false);
            TabViewHolder holder = new TabViewHolder(tabView);
            holders.add(holder);
            container.addView(tabView);
        }
        bindAll();
    }

    void bindAll() {
        // Read once, so every tab in this pass compares against the same selected page.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < holders.size(); i++) {
            final int position = i;
            TabViewHolder holder = holders.get(i);
            // position is captured per tab, so a tap shows that tab's page.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            pageAdapter.bindDataToTab(holder, i, data.get(i), i == current);
        }
        tabLayout.scrollToTab(current);
    }

    void onPageScrolled(int position, float positionOffset) {
        // The last page has no following tab to blend with, so nothing is reported there.
        if (position + 1 >= holders.size()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // The tab being left gets 1 - offset and the next gets offset; e.g. offset 0.3 shows the
        // left tab at 0.7 and the next at 0.3.
        pageAdapter.onTabScrolled(holders.get(position), position, position == current, 1 - positionOffset,
                holders.get(position + 1), position + 1, position + 1 == current, positionOffset);
    }
}
