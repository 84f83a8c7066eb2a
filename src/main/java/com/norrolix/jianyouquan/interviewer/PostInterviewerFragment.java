/*
 * Hosts two fixed pages, ShortPostFragment and ExtensionPostFragment, in a ViewPager2 that
 * TabMediatorVp2 links to a scrolling tab strip, with swipe gestures turned off. The fragment is
 * subscribed to EventBus from onCreateView to onDestroyView and jumps to a page when a
 * ListRefreshBean arrives.
 */
package com.norrolix.jianyouquan.interviewer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.view.tablayoutniubility.FragPageAdapterVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabAdapter;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabLayoutScroll;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabMediatorVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 面试工作界面
 */
public class PostInterviewerFragment extends Fragment {
    private ViewPager2 vp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interviewer_post, null);
        TabLayoutScroll tab = view.findViewById(R.id.tab);
        vp = view.findViewById(R.id.vp);
        // onCreateView can run again for the same fragment instance while the fragments field
        // survives, so the list is cleared first to keep exactly two pages at positions 0 and 1.
        fragments.clear();
        fragments.add(new ShortPostFragment());
        fragments.add(new ExtensionPostFragment());
        // Drag gestures between pages are off; programmatic setCurrentItem, as in onMessageEvent,
        // still changes the page.
        vp.setUserInputEnabled(false);
        FragPageAdapterVp2<String> fragPageAdapterVp2 = new FragPageAdapterVp2<String>(this) {

            @Override
            public Fragment createFragment(String data, int position) {
                // Returns the prebuilt instance for the position, so position 0 is always
                // ShortPostFragment and position 1 ExtensionPostFragment.
                return fragments.get(position);
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String data, boolean isSelected) {
                TextView tv = (TextView) holder.getView(R.id.tv);
                // Selected tab text is dark and bold, the others light and regular.
                if (isSelected){
                    tv.setTextColor(Color.parseColor("#150E33"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    tv.setTextColor(Color.parseColor("#B5BFDA"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tv.setText(data);
            }

            @Override
            public int getTabLayoutID(int position, String data) {
                return R.layout.tab_text;
            }
        };
        TabMediatorVp2<String> tabMediatorVp2 = new TabMediatorVp2<>(tab, vp);
        TabAdapter<String> stringTabAdapter = tabMediatorVp2.setAdapter(fragPageAdapterVp2);
        List<String> data = new ArrayList<>();
        data.add("短期");
        data.add("推广");
        // The same two labels go to both the page adapter and the tab adapter, keeping the tab
        // count and page count equal.
        fragPageAdapterVp2.add(data);
        stringTabAdapter.add(data);
        // Registration here is paired with unregister in onDestroyView, so events reach the
        // handler only while the view, and thus vp, exists.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private List<Fragment> fragments = new ArrayList<>();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBean msgBean) {
        // Statuses other than 1 and 4 leave the current page unchanged.
        if (msgBean.getStatus() == 1){
            vp.setCurrentItem(0);
        }else if (msgBean.getStatus() == 4){
            vp.setCurrentItem(1);
        }
    }
}
