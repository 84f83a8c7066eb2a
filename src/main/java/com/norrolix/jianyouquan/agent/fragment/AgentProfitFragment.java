/*
 * Shows an agent's earnings dashboard: a header with avatar, level progress, total earnings and
 * rank, four earnings-share circles, junior and invite counts, a paged chart, and a list of
 * earnings entries for one date. onCreateView binds the views and wires the navigation rows, the
 * chart pager and the three type tabs, then loads today's list through getDate. onViewCreated
 * separately loads the summary data once per view. The fields type and list are shared state: type
 * is sent with every list request and handed to the chart adapter, and list is what MyListAdapter
 * draws. Every list request goes through getListData, which tags it with listRequestSeq so that
 * only the newest response replaces list.
 */
package com.norrolix.jianyouquan.agent.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.adapter.ChartPageAdapter;
import com.norrolix.jianyouquan.agent.AgentNextActivity;
import com.norrolix.jianyouquan.agent.AgentProfitListActivity;
import com.norrolix.jianyouquan.agent.ListAgentInviteUserActivity;
import com.norrolix.jianyouquan.bean.AgentEarningsHomeBean;
import com.norrolix.jianyouquan.bean.ListAgentEarningBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.liyulong.circleprogresslib.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentProfitFragment extends Fragment {

    private ProgressBar pb;
    private TextView tv_need_level_up, tv_sumEarnings, tv_agentRank;
    private TextView tv_wage_percentage_1, tv_wage_1;
    private CircleProgressView cpv1;
    private TextView tv_wage_percentage_2, tv_wage_2;
    private CircleProgressView cpv2;
    private TextView tv_wage_percentage_3, tv_wage_3;
    private CircleProgressView cpv3;
    private TextView tv_wage_percentage_4, tv_wage_4;
    private CircleProgressView cpv4;
    private TextView tv_inviteing, tv_inviteSuccess;
    private TextView tv_ppNum, tv_sumMoney;
    private TextView tv_name, tv_level;
    private ImageView civ;
    private MyListAdapter myListAdapter;
    /**
     * Earnings category sent with each list request and given to the chart adapter. The tab clicks
     * set it to "0", "1" or "2", and the default "1" matches tab 1 being the one selected at
     * start.
     */
    private String type = "1";
    /**
     * Chart color handed to ChartPageAdapter. Tabs 0 and 1 use this value, and tab 2 switches to
     * another one.
     */
    private int color = Color.parseColor("#BDEDF1");
    /**
     * Rows drawn by MyListAdapter. Each accepted response replaces the whole list rather than
     * adding to it, and the adapter reads this field directly on every call.
     */
    private List<ListAgentEarningBean> list = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Incremented by each getListData call. A response is applied only if the number it captured
     * still equals this value when it arrives on the main thread.
     */
    private int listRequestSeq;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_agent_profit, null);
        civ = v.findViewById(R.id.civ);
        tv_name = v.findViewById(R.id.tv_name);
        tv_level = v.findViewById(R.id.tv_level);
        pb = v.findViewById(R.id.pb);
        tv_need_level_up = v.findViewById(R.id.tv_need_level_up);
        tv_sumEarnings = v.findViewById(R.id.tv_sumEarnings);
        tv_agentRank = v.findViewById(R.id.tv_agentRank);

        tv_wage_percentage_1 = v.findViewById(R.id.tv_wage_percentage_1);
        tv_wage_1 = v.findViewById(R.id.tv_wage_1);
        cpv1 = v.findViewById(R.id.cpv1);
        tv_wage_percentage_2 = v.findViewById(R.id.tv_wage_percentage_2);
        tv_wage_2 = v.findViewById(R.id.tv_wage_2);
        cpv2 = v.findViewById(R.id.cpv2);
        tv_wage_percentage_3 = v.findViewById(R.id.tv_wage_percentage_3);
        tv_wage_3 = v.findViewById(R.id.tv_wage_3);
        cpv3 = v.findViewById(R.id.cpv3);
        tv_wage_percentage_4 = v.findViewById(R.id.tv_wage_percentage_4);
        tv_wage_4 = v.findViewById(R.id.tv_wage_4);
        cpv4 = v.findViewById(R.id.cpv4);

        tv_inviteing = v.findViewById(R.id.tv_inviteing);
        tv_inviteSuccess = v.findViewById(R.id.tv_inviteSuccess);
        tv_ppNum = v.findViewById(R.id.tv_ppNum);
        tv_sumMoney = v.findViewById(R.id.tv_sumMoney);

        ListView lv_profit = v.findViewById(R.id.lv_profit);
        // The adapter is kept in myListAdapter so that getListData can call notifyDataSetChanged
        // after it swaps list.
        lv_profit.setAdapter(myListAdapter = new MyListAdapter());

        v.findViewById(R.id.rl_to_profit_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When UIUtils.ComeAgent returns true, the click stops here and no screen is
                // opened. The same check guards the other navigation rows and the chart's day
                // callback.
                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }

                startActivity(new Intent(getActivity(), AgentProfitListActivity.class));
            }
        });

        v.findViewById(R.id.ll_agent_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }

                startActivity(new Intent(getActivity(), AgentNextActivity.class));
            }
        });

        v.findViewById(R.id.ll_invite_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }

                startActivity(new Intent(getActivity(), ListAgentInviteUserActivity.class));
            }
        });

        v.findViewById(R.id.rl_invite_user_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }

                startActivity(new Intent(getActivity(), ListAgentInviteUserActivity.class));
            }
        });

        // Opens the same invite list as the rows above, but with the extra "page" set to "2". The
        // other invite entries send no extra.
        v.findViewById(R.id.rl_invite_user_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }

                Intent intent = new Intent(getActivity(), ListAgentInviteUserActivity.class);
                intent.putExtra("page", "2");
                startActivity(intent);

            }
        });

        viewPager = v.findViewById(R.id.vp);

        viewPager = v.findViewById(R.id.vp);
        // Declared final so the tab listeners below can change its type and color. It starts with
        // the fragment's default type and color.
        final ChartPageAdapter myPagerAdapter = new ChartPageAdapter(getContext(), type,
                color);
        // The chart reports a day string, which is passed unchanged as the date of a new list
        // request using the current type.
        myPagerAdapter.setCurrentDayData(new ChartPageAdapter.CurrentDayData() {
            @Override
            public void day(String day) {

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }

                getListData(day);
            }
        });
        viewPager.setAdapter(myPagerAdapter);
        // Initial page. 500 is past the last page, so the pager shows page 499, which ends today.
        viewPager.setCurrentItem(500);
        // Added after the initial setCurrentItem, so choosing the first page sends no request, and
        // the first list comes from getDate at the end of this method. After that, every page
        // change requests the list for that page's end date.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // each page spans six days, page 499 ends today
                Calendar cal = Calendar.getInstance();
                // Calendar is lenient by default, so a day-of-year below 1 rolls back into the
                // previous year. Example: position 497 gives (499 - 497) * 6 = 12 days before
                // today. On day 5 of the year, position 498 sets day -1, which becomes the
                // second-to-last day of the previous year.
                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - (499 - position) * 6);

                final Date date = cal.getTime();
                ;
                // Dates are sent as year.month.day with a zero-padded month and day, the same
                // format getDate produces.
                String dateString = new SimpleDateFormat("yyyy.MM.dd").format(date);
                super.onPageSelected(position);
                getListData(dateString);
            }
        });

        final ImageView iv_agent_type_0_label = v.findViewById(R.id.iv_agent_type_0_label);
        final TextView tv_agent_type_0 = v.findViewById(R.id.tv_agent_type_0);
        final TextView tv_agent_type_1 = v.findViewById(R.id.tv_agent_type_1);
        final TextView tv_agent_type_2 = v.findViewById(R.id.tv_agent_type_2);

        tv_agent_type_1.setSelected(true);
        tv_agent_type_2.setSelected(false);

        // Each tab click resets the pager to its last page, pushes the new type and color into the
        // chart adapter, and reloads today's list for the new type.
        tv_agent_type_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_agent_type_0_label.setVisibility(View.VISIBLE);
                tv_agent_type_1.setSelected(false);
                tv_agent_type_2.setSelected(false);
                // type must be assigned before setCurrentItem, because the onPageSelected request
                // that call may trigger reads this field.
                type = "0";

                // If the pager was on another page, this fires onPageSelected(499) (500 is past
                // the last page) and starts a second request before the one from getDate(); the
                // list keeps only the response to the latest request.
                viewPager.setCurrentItem(500);

                color = Color.parseColor("#BDEDF1");
                myPagerAdapter.setColor(color);
                myPagerAdapter.setType(type);
                myPagerAdapter.notifyDataSetChanged();

                getDate();


                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }


            }
        });
        tv_agent_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs 1 and 2 hide the label image that only tab 0 shows.
                iv_agent_type_0_label.setVisibility(View.INVISIBLE);
                tv_agent_type_1.setSelected(true);
                tv_agent_type_2.setSelected(false);

                // Set before setCurrentItem for the same reason as in tab 0: a page change reads
                // type when it builds its request.
                type = "1";

                viewPager.setCurrentItem(500);

                color = Color.parseColor("#BDEDF1");

                myPagerAdapter.setColor(color);
                myPagerAdapter.setType(type);

                getDate();

                myPagerAdapter.notifyDataSetChanged();

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }


            }
        });
        tv_agent_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_agent_type_0_label.setVisibility(View.INVISIBLE);
                tv_agent_type_1.setSelected(false);
                tv_agent_type_2.setSelected(true);
                type = "2";

                viewPager.setCurrentItem(500);


                // Tab 2 is the only tab with a different chart color, and tabs 0 and 1 restore the
                // default.
                color = Color.parseColor("#FFF0B2");

                myPagerAdapter.setColor(color);
                myPagerAdapter.setType(type);
                getDate();

                myPagerAdapter.notifyDataSetChanged();

                if (UIUtils.ComeAgent(getActivity())) {
                    return;
                }


            }
        });


        // Initial list load for today with the default type. The summary data is loaded separately
        // in onViewCreated.
        getDate();
        return v;


    }


    /**
     * Setting DAY_OF_YEAR to its own value leaves the calendar at the current moment, so this
     * always requests today's list for whatever type is current.
     */
    private void getDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR));

        final Date date = cal.getTime();
        ;
        String dateString = new SimpleDateFormat("yyyy.MM.dd").format(date);

        getListData(dateString);
    }

    private void getListData(String date) {
        // Each call captures a new number, so several requests can be in flight at once. A tab
        // click, for example, may start one request from a page change and another from getDate.
        final int seq = ++listRequestSeq;
        NetWorkManager.getInstance().getService().listAgentEarnings(type, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ListAgentEarningBean>>() {
                    @Override
                    public void onSuccess(List<ListAgentEarningBean> result, NetResult<List<ListAgentEarningBean>> bean) {
                        // A response whose captured number is no longer the latest is dropped. If
                        // requests 5 and 6 are in flight and 5 arrives after 6, then 5 finds
                        // listRequestSeq at 6 and cannot overwrite the newer list.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        list = result;
                        myListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reads the fragment's list field on every call, so it shows whatever list getListData last
     * assigned once notifyDataSetChanged has run.
     */
    class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListAgentEarningBean bean = list.get(position);
            // convertView may be a row recycled from an earlier position, so every field below is
            // set on each call. This includes clearing the icon, so the previous item's values
            // never show through.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_lv_agent_profit, null);
            }

            ImageView iv_type = convertView.findViewById(R.id.iv_type);
            TextView tv_type_name = convertView.findViewById(R.id.tv_type_name);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            TextView tv_amount = convertView.findViewById(R.id.tv_amount);
            tv_type_name.setText(bean.getCarveName());
            tv_time.setText(bean.getCarveTime() + " | " + bean.getFullName());
            // The money value goes through String.valueOf before UIUtils.bigDecimalMoney formats
            // it, the same path the summary amounts take.
            tv_amount.setText(UIUtils.bigDecimalMoney(String.valueOf(bean.getCarveMoney())));

            // Only types "1" to "4" set an icon. Any other value, or null, shows no icon.
            iv_type.setImageDrawable(null);
            if (bean.getCarveUserype() != null) {
                if (bean.getCarveUserype().equals("1")) {
                    iv_type.setImageResource(R.mipmap.ic_agent_profit_type_user_partime);
                } else if (bean.getCarveUserype().equals("2")) {
                    iv_type.setImageResource(R.mipmap.ic_agent_profit_type_agent);
                } else if (bean.getCarveUserype().equals("3")) {
                    iv_type.setImageResource(R.mipmap.ic_agent_profit_type_user_vip);
                } else if (bean.getCarveUserype().equals("4")) {
                    iv_type.setImageResource(R.mipmap.ic_agent_profit_type_business_publish);
                }
            }
            return convertView;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Independent of the list requests. One response fills the header, the level text and bar,
        // the four share circles and the bottom counts.
        NetWorkManager.getInstance().getService().listAgentEarningsHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<AgentEarningsHomeBean>() {
                    @Override
                    public void onSuccess(AgentEarningsHomeBean result, NetResult<AgentEarningsHomeBean> bean) {
                        // The response may arrive after the fragment has detached. With no
                        // context, Glide and getResources cannot be used, so the whole update is
                        // skipped.
                        if (getContext() == null) {
                            return;
                        }
                        AgentEarningsHomeBean.AgentMsgBean agentMsg = result.getAgentMsg();
                        String userImg = agentMsg.getUserImg();
                        int agentLevel = agentMsg.getAgentLevel();
                        Glide.with(getContext()).load(userImg).into(civ);
                        tv_name.setText(agentMsg.getFullName());
                        tv_level.setText("LV." + agentLevel);


                        tv_need_level_up.setText("");


                        double experience = agentMsg.getExperience();

                        // One above the current level, so level 2 gives "LV3". The header text
                        // uses "LV." with a dot, while this text has none.
                        String nextLevel = "LV" + (agentLevel + 1);
                        SpannableString spannableString = new SpannableString("您还差" + experience + "点经验可升级" + nextLevel + "");
                        // The message has a three-character prefix, then the experience number, a
                        // six-character middle, and nextLevel. The first span colors the number:
                        // experience 50.0 prints as "50.0", which is four characters, so the span
                        // is indices 3 to 7. String.valueOf gives the same text as the
                        // concatenation above, which keeps the indices aligned.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register)), 3,
                                3 + String.valueOf(experience).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The second span colors nextLevel after the six-character middle. For
                        // "50.0" and "LV3" it starts at 3 + 4 + 6 = 13 and ends at 16, the end of
                        // the string.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register)), 3 + String.valueOf(experience).length() + 6,
                                3 + String.valueOf(experience).length() + 6 + nextLevel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv_need_level_up.setText(spannableString);

                        String expScope = agentMsg.getExpScope();
                        // expScope is expected as "low~high" integers. For "100~300" with
                        // experience 50: scopeSpan = 200, progress = (200-50)*100/200 = 75, using
                        // integer division. Equal ends make scopeSpan zero and the division throws;
                        // non-integer parts throw NumberFormatException; a value without "~" leaves
                        // the bar unchanged.
                        if (!TextUtils.isEmpty(expScope)) {
                            if (expScope.contains("~")) {
                                String[] split = expScope.split("~");
                                int scopeSpan = Integer.parseInt(split[1]) - Integer.parseInt(split[0]);
                                pb.setProgress((scopeSpan - (int) experience) * 100 / scopeSpan);
                            }
                        }
                        tv_sumEarnings.setText(UIUtils.bigDecimalMoney(String.valueOf(agentMsg.getSumEarnings())));
                        tv_agentRank.setText(String.valueOf(agentMsg.getAgentRank()));


//                        获取收益占比信息
                        AgentEarningsHomeBean.EarningsRatioBean earningsRatio = result.getEarningsRatio();

                        // The four categories map in order to slots 1 to 4: promote, facilitator,
                        // part-time and VIP. Each slot has an amount, a percentage label and a
                        // circle.
                        double promoteEarnings = earningsRatio.getPromoteEarnings();
                        double promoteRatio = earningsRatio.getPromoteRatio();
                        double facilitatorEarnings = earningsRatio.getFacilitatorEarnings();
                        double facilitatorRatio = earningsRatio.getFacilitatorRatio();
                        double partTimeEarnings = earningsRatio.getPartTimeEarnings();
                        double partTimeRatio = earningsRatio.getPartTimeRatio();
                        double vipEarnings = earningsRatio.getVipEarnings();
                        double vipRatio = earningsRatio.getVipRatio();

                        String pe = UIUtils.bigDecimalMoney(String.valueOf(promoteEarnings));
                        // Ratios use the same formatter as money, with "%" appended. The circles
                        // below receive the raw ratio instead.
                        String pr = UIUtils.bigDecimalMoney("" + promoteRatio) + "%";
                        String fe = UIUtils.bigDecimalMoney(String.valueOf(facilitatorEarnings));
                        String fr = UIUtils.bigDecimalMoney("" + facilitatorRatio) + "%";
                        String pa = UIUtils.bigDecimalMoney(String.valueOf(partTimeEarnings));
                        String ptr = UIUtils.bigDecimalMoney("" + partTimeRatio) + "%";
                        String ve = UIUtils.bigDecimalMoney(String.valueOf(vipEarnings));
                        String vr = UIUtils.bigDecimalMoney("" + vipRatio) + "%";

                        tv_wage_1.setText(pe);
                        tv_wage_percentage_1.setText(pr);
                        tv_wage_2.setText(fe);
                        tv_wage_percentage_2.setText(fr);
                        tv_wage_3.setText(pa);
                        tv_wage_percentage_3.setText(ptr);
                        tv_wage_4.setText(ve);
                        tv_wage_percentage_4.setText(vr);


                        // Each circle gets setstoken(5) and its own color before its progress
                        // value is set.
                        cpv1.setstoken(5);
                        cpv1.setColor(getResources().getColor(R.color.blue_text_007dff));
                        cpv2.setstoken(5);
                        cpv2.setColor(getResources().getColor(R.color.textColorGreen));
                        cpv3.setstoken(5);
                        cpv3.setColor(getResources().getColor(R.color.register));
                        cpv4.setstoken(5);
                        cpv4.setColor(getResources().getColor(R.color.yellow));
                        // The cast truncates toward zero, so a ratio of 33.7 draws 33 while its
                        // label shows the formatted 33.7 value.
                        cpv1.setProgress((int) promoteRatio);
                        cpv2.setProgress((int) facilitatorRatio);
                        cpv3.setProgress((int) partTimeRatio);
                        cpv4.setProgress((int) vipRatio);


//                        最下面的一堆
                        AgentEarningsHomeBean.JuniorDataBean juniorDataBean = result.getJuniorData();
                        int ppNum = juniorDataBean.getPpNum();
                        String sumMoney = juniorDataBean.getSumMoney();

                        tv_ppNum.setText(String.valueOf(ppNum));
                        // TextUtils.isEmpty treats null and "" alike, so a missing total shows "0"
                        // instead of a blank.
                        if (TextUtils.isEmpty(sumMoney)) {
                            tv_sumMoney.setText("0");
                        } else {
                            tv_sumMoney.setText(sumMoney);
                        }

                        // Invite counts fill the two rows that open ListAgentInviteUserActivity;
                        // the second of those rows opens it with page "2".
                        AgentEarningsHomeBean.InviteDataBean inviteDataBean = result.getInviteData();
                        int inviteing = inviteDataBean.getInviteing();
                        int inviteSuccess = inviteDataBean.getInviteSuccess();

                        tv_inviteing.setText(String.valueOf(inviteing));
                        tv_inviteSuccess.setText(String.valueOf(inviteSuccess));
                    }
                });
    }

}
