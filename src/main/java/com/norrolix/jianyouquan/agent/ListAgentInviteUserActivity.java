/*
 * Builds a two-page ViewPager of invitee lists and ties it to a TabLayout whose labels come from
 * titles. The adapter returns AgentInvitingFragment for index 0 and AgentInvitedFragment for any
 * other index. setupWithViewPager runs after setAdapter, so the tabs are built from the adapter's
 * page titles.
 */
package com.norrolix.jianyouquan.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.fragment.AgentInvitedFragment;
import com.norrolix.jianyouquan.agent.fragment.AgentInvitingFragment;
import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * The agent's invitees in two tabs: still inviting, and invited. The String extra "page" "2"
 * opens on the second tab.
 */
public class ListAgentInviteUserActivity extends BaseActivity {

    /**
     * Its length is the page count and its order is the tab order, matching getItem's indices 0
     * and 1.
     */
    private final String[] titles = new String[]{"邀请中", "已邀请"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_agent_invite_user);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("邀请用户");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager vp = findViewById(R.id.vp);
        TabLayout tab = findViewById(R.id.tab);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other page stays started.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                if (i == 0) {
                    return new AgentInvitingFragment();
                }
                return new AgentInvitedFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tab.setupWithViewPager(vp);
        // "2" selects index 1, the 已邀请 tab. Any other value, or a missing extra, leaves the pager
        // on index 0.
        if ("2".equals(getIntent().getStringExtra("page"))) {
            vp.setCurrentItem(1);
        }
    }
}
