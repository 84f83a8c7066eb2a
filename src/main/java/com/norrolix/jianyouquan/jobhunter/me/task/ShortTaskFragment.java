/*
 * Hosts five task-list pages in a ViewPager2 with a scrolling tab strip above it, linked through a
 * mediator so that a tab tap and a swipe select the same page. The view is inflated in
 * onCreateView, and the pages and tabs are attached later in onStart. setType lets other code
 * switch pages once the view exists. spAdapt converts a size designed for a screen of a given
 * width in dp to the current screen.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.tablayoutniubility.FragPageAdapterVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabAdapter;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabLayoutScroll;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabMediatorVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShortTaskFragment extends Fragment {

    private ViewPager2 mViewPage;
    private TabLayoutScroll tabLayoutScroll;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private FragPageAdapterVp2 fragmentPageAdapter;
    private TabAdapter tabAdapter;
    /**
     * The pages in tab order; the pager shows fragments.get(n) at position n, so this list and the
     * tab labels must stay the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        View view = View.inflate(container.getContext(), R.layout.framgent_short_task, null);
        mViewPage = view.findViewById(R.id.viewpager);
        tabLayoutScroll = view.findViewById(R.id.tab);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. Clearing first keeps the list at five,
        // and the pages and adapter are built once per view.
        if (mViewPage.getAdapter() != null) {
            return;
        }
        fragments.clear();
        fragments.add(new AllTaskFragment());
        fragments.add(new TaskSignUpFragment());
        fragments.add(new TaskWorkingFragment());
        fragments.add(new TaskSettmentFragment());
        fragments.add(new TaskCompleteFragment());

        FragPageAdapterVp2<String> vp = new FragPageAdapterVp2<String>(ShortTaskFragment.this) {
            @Override
            public Fragment createFragment(String data, int position) {
                // Hands out the instance held in the list for that position instead of creating a
                // new one.
                return fragments.get(position);
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String data, boolean selected) {
                // A selected tab gets dark bold text and any other tab light regular text; the
                // label itself is set on every call.
                TextView v = (TextView) holder.getView(R.id.tv);
                if (selected) {
                    v.setTextColor(Color.parseColor("#150E33"));
                    v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    v.setTextColor(Color.parseColor("#B5BFDA"));
                    v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                v.setText(data);
            }

            @Override
            public int getTabLayoutID(int position, String data) {
                return R.layout.tab_text;
            }
        };
        // The mediator wires the tab strip to the pager; the labels go to both vp and tab so that
        // the page count and the tab count agree.
        TabAdapter tab = new TabMediatorVp2<>(tabLayoutScroll, mViewPage).setAdapter(vp);
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("已报名");
        tabs.add("工作中");
        tabs.add("待结算");
        tabs.add("已结束");
        // Five labels for five fragments; a sixth label without a sixth fragment would make
        // createFragment index past the end of the list.
        vp.add(tabs);
        tab.add(tabs);
        // With five pages, a limit of five on each side keeps every page alive once created, so
        // switching tabs does not rebuild their views.
        mViewPage.setOffscreenPageLimit(5);
    }

    /**
     * Index 0 is the first label and 4 the last; a call made before onCreateView has run is
     * ignored because mViewPage is still null.
     */
    public void setType(int index){
        if(mViewPage!=null){
            mViewPage.setCurrentItem(index);
        }
    }

    public int spAdapt(Context context, float size) {
        return spAdapt(context, size, 360.0F);
    }

    /**
     * Example: size 14 with width 360 on a 1080 by 1920 screen at density 3 gives sides of 360 dp
     * and 640 dp; the shorter is 360, so 14 × 360 / 360 + 0.5 = 14.5, truncated to 14. At 1440 by
     * 2560 and density 3.5, the shorter side is about 411.4 dp and the result is 16.
     */
    public int spAdapt(Context context, float size, float width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        float density = metrics.density;
        float shortSide = heightPixels / density;
        float widthDp = widthPixels / density;
        // scale against the shorter screen side, in dp
        if (!(widthDp > shortSide)) {
            shortSide = widthDp;
        }

        // Adding 0.5 before the int cast rounds halves up for positive sizes.
        return (int)(size * shortSide / width + 0.5F);
    }

}
