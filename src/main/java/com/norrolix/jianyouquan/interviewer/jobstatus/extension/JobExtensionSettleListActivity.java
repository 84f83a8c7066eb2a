/*
 * Builds the two-tab settlement list for one promotion product. onCreate creates both fragments up
 * front and keeps them in fragments, in tab order. It then hangs a pager adapter off a
 * TabMediatorVp2, which ties the scrolling tab strip to the ViewPager2. The same title list is fed
 * to both the pager adapter and the tab adapter, and the starting page is chosen last.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.view.tablayoutniubility.FragPageAdapterVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabAdapter;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabLayoutScroll;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabMediatorVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Settlement requests of one promotion product in two tabs, waiting ("待结算") and settled
 * ("已结算"). The "page" extra "1" or "2" picks the tab shown first; both fragments get the
 * "productId" extra in their arguments.
 */
public class JobExtensionSettleListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayoutScroll tab;
    @BindView(R.id.vp)
    ViewPager2 vp;

    /**
     * Index 0 is the waiting list and index 1 is the settled list, matching the title order added
     * below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_extension_settle_list);
        ButterKnife.bind(this);
        tvTitle.setText("结算");
        String productId = getIntent().getStringExtra("productId");
        String page = getIntent().getStringExtra("page");

        // Both fragments get the same Bundle instance, so each reads the same productId.
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        JobExtensionSettlingFragment settlingFragment = new JobExtensionSettlingFragment();
        settlingFragment.setArguments(bundle);
        JobExtensionSettledFragment settledFragment = new JobExtensionSettledFragment();
        settledFragment.setArguments(bundle);
        fragments.add(settlingFragment);
        fragments.add(settledFragment);

        FragPageAdapterVp2<String> fragPageAdapterVp2 = new FragPageAdapterVp2<String>(this) {

            @Override
            public Fragment createFragment(String data, int position) {
                return fragments.get(position);
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String data, boolean isSelected) {
                // Selected tab: dark text in bold. Other tabs: light text in normal weight. The
                // flag is applied on every bind, so a tab that loses the selection goes back to
                // the unselected style.
                TextView tv = (TextView) holder.getView(R.id.tv);
                if (isSelected) {
                    tv.setTextColor(Color.parseColor("#150E33"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTextColor(Color.parseColor("#B5BFDA"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tv.setText(data);
            }

            @Override
            public int getTabLayoutID(int position, String data) {
                // Every tab uses one layout, which must contain a TextView with id tv.
                return R.layout.tab_text;
            }
        };
        TabMediatorVp2<String> tabMediatorVp2 = new TabMediatorVp2<>(tab, vp);
        // setAdapter hands back the tab strip's own adapter, which still needs the titles added to
        // it separately.
        TabAdapter<String> stringTabAdapter = tabMediatorVp2.setAdapter(fragPageAdapterVp2);
        List<String> data = new ArrayList<>();
        data.add("待结算");
        data.add("已结算");
        // Feeding one list to both adapters keeps the page count and the tab count equal, with
        // matching titles.
        fragPageAdapterVp2.add(data);
        stringTabAdapter.add(data);
        // Only "2" moves to index 1, with no animation. "1", a missing extra or any other value
        // stays on the first tab.
        if ("2".equals(page)) {
            vp.setCurrentItem(1, false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
