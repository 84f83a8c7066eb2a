package com.norrolix.jianyouquan.view.tablayoutniubility;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Links a TabLayoutScroll to a ViewPager2: the pager gets the page adapter, and the tabs follow
 * page changes.
 */
public class TabMediatorVp2<T> {

    private final TabLayoutScroll tabLayout;
    private final ViewPager2 viewPager;

    public TabMediatorVp2(TabLayoutScroll tabLayout, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Sets the page adapter on the pager and returns the tab adapter to fill with the same data.
     */
    @SuppressWarnings("unchecked")
    public TabAdapter<T> setAdapter(FragPageAdapterVp2<? extends T> pageAdapter) {
        viewPager.setAdapter(pageAdapter);
        final TabAdapter<T> tabAdapter = new TabAdapter<>(tabLayout, viewPager, (FragPageAdapterVp2<T>) pageAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabAdapter.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tabAdapter.bindAll();
            }
        });
        return tabAdapter;
    }
}
