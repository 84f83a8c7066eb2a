/*
 * Shows an agent's earnings as one scrolling list grouped by month, one year per request, with
 * pull-down refresh and pull-up loading of the previous year. getData asks the earnings service
 * for the year held in calendar and the filter in paramType. On the main thread it flattens each
 * month into a title row followed by that month's entries, all in the shared list that MyAdapter
 * reads. A bottom-sheet dialog chooses the filter; each choice resets to the current year and
 * restarts the list. requestSeq ties each reply to the list generation that asked for it.
 */
package com.norrolix.jianyouquan.agent;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.ListAgentEarningDetailBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 代理收益列表
 */
public class AgentProfitListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.iv_type)
    ImageView ivSort;
    @BindView(R.id.tv_type)
    TextView tvSort;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;

    /**
     * Flat backing list for the adapter: a month's title row comes first, then that month's
     * entries, then the next month's title row, and so on.
     */
    private List<ListAgentEarningDetailBean.EarningsBean> list = new ArrayList<>();

    /**
     * View types returned by getItemViewType; they must differ so the adapter picks the matching
     * holder and layout.
     */
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;

    private MyAdapter mAdapter;
    /**
     * Only the YEAR field is read: it is the year of the next request. It moves back one year per
     * load-more and is reset to now on refresh or filter change.
     */
    private Calendar calendar;

    /**
     * Filter code sent with each request, "0" to "4", set by the sort dialog options in the order
     * they appear; "0" goes with the default sort.
     */
    private String paramType = "0";

    /**
     * Counts list restarts; a reply from an earlier count is dropped.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_profit_list);
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        LinearLayoutManager manager = new LinearLayoutManager(AgentProfitListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new MyAdapter();
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getApplicationContext(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped at once, before the reply arrives. The year then steps
                // back, for example from Y to Y-1, and getData(false) appends that year's months
                // below the rows already shown.
                mXRefreshView.stopLoadMore();
                int year = calendar.get(Calendar.YEAR);
                calendar.set(Calendar.YEAR, year - 1);
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Clears the rows and returns to the current year before reloading, so a refresh
                // after several load-mores starts again from this year.
                mXRefreshView.stopRefresh();
                list.clear();
                calendar = Calendar.getInstance();
                getData(true);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // A restart bumps the counter before clearing the list, so any reply still in flight from
        // the older generation is dropped in onSuccess rather than appended to the new list.
        if (isRefresh) {
            requestSeq++;
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Captured per request; load-more keeps the current count, so its reply is accepted unless
        // a refresh or filter change happens first.
        final int seq = requestSeq;
        NetWorkManager.getInstance().getService()
                .listAgentEarningsDetails(String.valueOf(calendar.get(Calendar.YEAR)), paramType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<List<ListAgentEarningDetailBean>>() {
                    @Override
                    public void onSuccess(List<ListAgentEarningDetailBean> detailBeans, NetResult<List<ListAgentEarningDetailBean>> result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Each server element is one month; it becomes a synthetic title row
                        // carrying the month label and total, followed by that month's entries.
                        for (int i = 0; i < detailBeans.size(); i++) {
                            ListAgentEarningDetailBean detailBean = detailBeans.get(i);
                            List<ListAgentEarningDetailBean.EarningsBean> earnings = detailBean.getEarnings();
                            ListAgentEarningDetailBean.EarningsBean earning = new ListAgentEarningDetailBean.EarningsBean();
                            list.addAll(earnings);
                            earning.setAllMoney(detailBean.getSumMoney());
                            earning.setKey(detailBean.getYears() + "年" + detailBean.getMoons() + "月");
                            // Inserts the title just ahead of the entries appended above. Example:
                            // with 3 rows already present and 2 entries this month, the size
                            // becomes 5 after addAll, and the title goes in at index 5 - 2 = 3,
                            // giving title, entry, entry.
                            list.add(list.size() - earnings.size(), earning);
                        }
                        mAdapter.notifyDataSetChanged();

                        // The empty view is shown only when the whole list, not just this reply,
                        // has no rows, so a load-more that returns nothing keeps earlier rows
                        // visible.
                        if (list == null || list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Back closes the screen; the type bar opens the filter sheet.
     */
    @OnClick({R.id.iv_back, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
                showSortDialog();
                break;
        }
    }

    /**
     * The most recent sheet; it is rebuilt on each open and only checked so a second tap while it
     * is showing does nothing.
     */
    private Dialog sortDialog;
    /**
     * Label of the chosen filter. It is used both to restore the highlight when the sheet is
     * rebuilt and as the text on the type bar; it is null until the first choice.
     */
    private String strSort;

    /**
     * Builds a fresh bottom sheet each time, relabels options 1 to 4, highlights the current
     * choice, and wires each option to set its filter and restart the list.
     */
    public void showSortDialog() {
        if (sortDialog != null) {
            if (sortDialog.isShowing()) {
                return;
            }
        }
        sortDialog = new Dialog(AgentProfitListActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(AgentProfitListActivity.this).inflate(R.layout.dialog_user_sort_select, null);
        TextView tv0 = contentView.findViewById(R.id.tv_0);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        TextView tv3 = contentView.findViewById(R.id.tv_3);
        TextView tv4 = contentView.findViewById(R.id.tv_4);
        tv1.setText("用户-兼职");
        tv2.setText("用户-服务商");
        tv3.setText("用户-会员");
        tv4.setText("商家-推广费");
        // Restores which option is green from the last choice. On the first open strSort is empty,
        // so no colours are set here and the layout's own colours apply.
        if (!TextUtils.isEmpty(strSort)) {
            if (strSort.equals("默认排序")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("用户-兼职")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("用户-服务商")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("用户-会员")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("商家-推广费")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorGreen));
            }
        }
        sortDialog.setContentView(contentView);
        // Read after setContentView so the content view has layout params; the width is then
        // stretched to the full screen width.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        sortDialog.setCanceledOnTouchOutside(true);
        Window window = sortDialog.getWindow();
        //设置dialog的位置和显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Re-applies AutoSize density adaptation for this activity, using the screen property from
        // UIUtils, before the sheet is shown.
        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(AgentProfitListActivity.this), true);

        sortDialog.show();

        // The close icon only dismisses; the filter and the list stay as they are.
        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog.dismiss();
            }
        });
        // Each option handler does the same steps with its own label and code: mark itself green
        // and the rest light, dismiss, update the type bar, set paramType, reset to the current
        // year and restart the list.
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "默认排序";
                tv0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                // Only the default option puts the type bar back in the common text colour with a
                // grey arrow; the other four show green.
                tvSort.setTextColor(getResources().getColor(R.color.textColorCommon));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_grey);

                // Resetting calendar as well means the restarted list starts from the current year
                // even after earlier load-mores.
                paramType = "0";
                calendar = Calendar.getInstance();
                getData(true);
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "用户-兼职";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);

                paramType = "1";
                calendar = Calendar.getInstance();
                getData(true);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "用户-服务商";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);

                paramType = "2";
                calendar = Calendar.getInstance();
                getData(true);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "用户-会员";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);

                paramType = "3";
                calendar = Calendar.getInstance();
                getData(true);
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "商家-推广费";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorGreen));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);

                paramType = "4";
                calendar = Calendar.getInstance();
                getData(true);
            }
        });
    }

    /**
     * Renders the flat list as two kinds of rows, month titles and earning entries, with the kind
     * decided per position from the row's key.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                View view = View.inflate(getApplicationContext(), R.layout.item_agent_profit_title, null);
                return new TitleHolder(view);
            } else {
                View view = View.inflate(getApplicationContext(), R.layout.item_lv_agent_profit, null);
                return new MyHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is read again here to choose which holder cast and which fields to use for
            // this row.
            int viewType = getItemViewType(position);
            if (viewType == TYPE_TITLE) {
                TitleHolder myHolder = (TitleHolder) holder;
                // Title rows show the label and month total built in getData; the total passes
                // through UIUtils.bigDecimalMoney for display.
                ListAgentEarningDetailBean.EarningsBean earning = list.get(position);
                myHolder.tv_month.setText(earning.getKey());
                myHolder.tv_all_money.setText(UIUtils.bigDecimalMoney(earning.getAllMoney() + ""));
            } else if (viewType == TYPE_ITEM) {
                MyHolder myHolder = (MyHolder) holder;
                ListAgentEarningDetailBean.EarningsBean earning = list.get(position);
                myHolder.tv_type_name.setText(earning.getCarveName());
                myHolder.tv_time.setText(earning.getCarveTime() + " | " + earning.getFullName());
                myHolder.tv_amount.setText(UIUtils.bigDecimalMoney("" + earning.getCarveMoney()));
                // Values "1" to "4" pick the icon for the user type, matching the filter codes
                // used by the sort sheet options.
                String carveUserype = earning.getCarveUserype();
                // Holders are recycled, so the icon is cleared first; an empty or unknown type
                // then shows no icon instead of one left over from an earlier row.
                myHolder.iv_type.setImageDrawable(null);
                if (!TextUtils.isEmpty(carveUserype)) {
                    if (carveUserype.equals("1")) {// 兼职
                        myHolder.iv_type.setImageResource(R.mipmap.ic_agent_profit_type_user_partime);
                    } else if (carveUserype.equals("2")) {//2：服务商，
                        myHolder.iv_type.setImageResource(R.mipmap.ic_agent_profit_type_agent);
                    } else if (carveUserype.equals("3")) {//3：会员,
                        myHolder.iv_type.setImageResource(R.mipmap.ic_agent_profit_type_user_vip);
                    } else if (carveUserype.equals("4")) {//4：商家
                        myHolder.iv_type.setImageResource(R.mipmap.ic_agent_profit_type_business_publish);
                    }
                }


            }
        }

        @Override
        public int getItemViewType(int position) {
            // A non-empty key marks a title row, since getData sets a key only on the rows it
            // builds for months. Rows with an empty or null key are entries.
            if (TextUtils.isEmpty(list.get(position).getKey())) {
                return TYPE_ITEM;
            } else {
                return TYPE_TITLE;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Holder for a month title row, caching its label and total views.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView tv_month;
        TextView tv_all_money;

        public TitleHolder(View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_all_money = itemView.findViewById(R.id.tv_all_money);
        }
    }

    /**
     * Holder for an entry row, caching the icon, name, time line and amount views.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_type;
        TextView tv_type_name;
        TextView tv_time;
        TextView tv_amount;

        public MyHolder(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
