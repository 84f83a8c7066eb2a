// Stand-in for EasyNavigation's EasyNavigationBar (not served by any registry): only the members the app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment container above a divider line and a bottom bar of tabs (icon over title). A tap on
 * tab i shows fragment i in the container and hides the others; build() shows fragment 0. There is
 * no pager, so the scroll settings change nothing.
 */
public class EasyNavigationBar extends LinearLayout {

    private static final int TEXT_NORMAL = Color.parseColor("#666666");
    private static final int TEXT_SELECTED = Color.parseColor("#333333");
    /** Fixed (not generated) so fragments restored after a configuration change find their container. */
    private static final int CONTAINER_ID = 0x00EA5E01;

    private final FrameLayout container;
    private final View line;
    private final LinearLayout tabBar;
    private String[] titles = new String[0];
    private int[] normalIcons;
    private int[] selectIcons;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int lineHeight = 1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(CONTAINER_ID);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        this.normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        this.selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /** Height of the divider line above the tabs, in px. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar build() {
        line.getLayoutParams().height = lineHeight;
        line.requestLayout();
        tabBar.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setPadding(0, pad, 0, pad);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(0);
        return this;
    }

    private void select(int index) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            boolean selected = i == index;
            int[] icons = selected ? selectIcons : normalIcons;
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icons != null && i < icons.length ? icons[i] : 0, 0, 0);
            tab.setTextColor(selected ? TEXT_SELECTED : TEXT_NORMAL);
        }
        if (fragmentManager == null || index >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(container.getId(), fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
