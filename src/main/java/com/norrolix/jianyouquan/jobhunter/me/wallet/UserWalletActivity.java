/*
 * Shows the wallet: a wallet call fills the balance and income totals, and a paged list call fills
 * the income records of the month in selectTime. onCreate only sets up the views and the current
 * month; onStart does the loading, so it runs on the first show and on each return. A pull-down
 * reloads the totals and page 1, and a pull-up appends the next page. Choosing a year and month in
 * the bottom dialog reloads page 1 of that month. Row clicks start other screens, passing on this
 * screen's payPassword extra.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.UserRevenueBean;
import com.norrolix.jianyouquan.bean.UserWalletBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.me.resume.UserCertificationActivity;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.EasyPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包: balance, today's and total income, and the income records of one month ("yyyy-MM" in
 * selectTime). Started with "realName" and "payPassword"; the balance row opens
 * UserWalletDesActivity, the income rows open UserRevenueActivity.
 */
public class UserWalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_show_date)
    RelativeLayout rlShowDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_today_profit)
    TextView tvTodayProfit;
    @BindView(R.id.tv_all_profit)
    TextView tvAllProfit;
    @BindView(R.id.rl_to_wallet_des)
    RelativeLayout rlToWalletDes;
    @BindView(R.id.rl_real_name)
    RelativeLayout rlRealName;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rl_to_profit_today)
    RelativeLayout rl_to_profit_today;
    @BindView(R.id.rl_to_profit_all)
    RelativeLayout rl_to_profit_all;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    /**
     * One-based number of the last page requested for the current month.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Month filter sent with every list request; it changes only when the date picker is
     * confirmed.
     */
    private String selectTime;
    /**
     * Backing data for RevenueAdapter. It is emptied at the start of a refresh and appended to by
     * each success.
     */
    private List<UserRevenueBean.ListBean> list = new ArrayList<>();
    private RevenueAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("我的钱包");
        // The real-name row asks for verification and is hidden once the user has a real name.
        if (TextUtils.isEmpty(getIntent().getStringExtra("realName"))) {
            rlRealName.setVisibility(View.VISIBLE);
        } else {
            rlRealName.setVisibility(View.GONE);
        }
        Calendar time = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March is 2 and becomes 3. The next line pads it to
        // "03", while November stays "11".
        int month = time.get(Calendar.MONTH) + 1;
        selectTime = time.get(Calendar.YEAR) + "-" + (month < 10 ? "0" + month : "" + month);
        tvDate.setText(selectTime);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RevenueAdapter();
        recycleView.setAdapter(adapter);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        // The same pull handling as on the income screen: both indicators close at once, and a
        // pull-up advances the page before asking.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                xRefreshView.stopLoadMore();
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                xRefreshView.stopRefresh();
                getWallet();
                getData(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on return, so a recharge or withdrawal shows at once.
        getWallet();
        // Since onStart also runs after onCreate, the first load happens here too.
        getData(true);
    }

    private void getWallet() {
        NetWorkManager.getInstance().getService()
                .getOrdinaryMeWalleMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserWalletBean>() {
                    @Override
                    public void onSuccess(UserWalletBean bean, NetResult<UserWalletBean> data) {
                        // The balance is shown only on this screen; the totals match what the
                        // income screen shows.
                        tvAllMoney.setText(bean.getAllMoney());
                        tvTodayProfit.setText(bean.getTodayProfit());
                        tvAllProfit.setText(bean.getAllProfit());
                    }
                });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh empties the list and notifies before the request, so the old month's rows
            // disappear at once and the response is simply appended.
            list.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
        }
        // Captured so onFault can roll back only its own page advance.
        final int page = currentPage;
        NetWorkManager.getInstance().getService()
                .listOrdinaryJobProfitSalary(currentPage + "", pageSize + "", selectTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserRevenueBean>() {
                    @Override
                    public void onSuccess(UserRevenueBean bean, NetResult<UserRevenueBean> result) {
                        // A null list adds nothing; the empty view then depends on what is already
                        // loaded.
                        if (bean.getList() != null) {
                            list.addAll(bean.getList());
                        }
                        if (list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!isRefresh && currentPage == page) {
                            currentPage--;
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.rl_show_date, R.id.rl_to_wallet_des, R.id.rl_real_name, R.id.ll_more, R.id.rl_to_profit_today, R.id.rl_to_profit_all})
    public void onViewClicked(View view) {
        // All bound ids come here. Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_show_date:
                showTimeSelectDialog();
                break;
            case R.id.rl_to_wallet_des:
                Intent intent = new Intent(UserWalletActivity.this, UserWalletDesActivity.class);
                // Forwards the payPassword extra this screen was started with, unchanged.
                intent.putExtra("payPassword", getIntent().getStringExtra("payPassword"));
                startActivity(intent);
                break;
            case R.id.rl_real_name:
                startActivity(new Intent(UserWalletActivity.this, UserCertificationActivity.class));
                break;
            // The more link and both income rows open the same unfiltered income screen.
            case R.id.ll_more:
            case R.id.rl_to_profit_today:
            case R.id.rl_to_profit_all:
                startActivity(new Intent(UserWalletActivity.this, UserRevenueActivity.class));
                break;
        }
    }

    private void showTimeSelectDialog() {
        // BottomDialog style plus bottom gravity and the animation below make it slide up from the
        // bottom.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        final EasyPickerView pvStart = (EasyPickerView) contentView.findViewById(R.id.pv_start_time);
        final EasyPickerView pvEnd = (EasyPickerView) contentView.findViewById(R.id.pv_end_time);
        // Years 2000 to 2029 and months 1 to 12.
        final ArrayList<String> years = new ArrayList<>();
        final ArrayList<String> months = new ArrayList<>();
        // The year at index i is 2000 + i, so year Y sits at index Y - 2000.
        for (int i = 2000; i < 2030; i++) {
            years.add("" + i);
        }
        // Index i holds month i + 1, which lines up with the zero-based Calendar.MONTH used to
        // preselect it.
        for (int i = 0; i < 12; i++) {
            months.add("" + (i + 1));
        }
        pvStart.setDataList(years);
        pvEnd.setDataList(months);
        Calendar now = Calendar.getInstance();
        // Preselects the current year and month on the two pickers.
        pvStart.moveTo(now.get(Calendar.YEAR) - 2000);
        pvEnd.moveTo(now.get(Calendar.MONTH));
        bottomDialog.setContentView(contentView);
        // Read after setContentView so the layout params exist. Setting the width to the screen
        // width stretches the sheet edge to edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Reapplies AutoSize's density scaling to this activity right before the dialog is shown.
        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(this), true);
        bottomDialog.show();
        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        tvName.setText("日期选择");
        TextView tvLabel1 = contentView.findViewById(R.id.tv_label1);
        tvLabel1.setText("年");
        TextView tvLabel2 = contentView.findViewById(R.id.tv_label2);
        tvLabel2.setText("月");
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both pickers' current indices back through the same lists that filled
                // them.
                String year = years.get(pvStart.getCurIndex());
                String month = months.get(pvEnd.getCurIndex());
                // Pads single-digit months, for example "3" becomes "03", to keep selectTime in
                // yyyy-MM form.
                if (month.length() == 1) {
                    month = "0" + month;
                }
                selectTime = year + "-" + month;
                tvDate.setText(selectTime);
                // A refresh, so the list is cleared and paging restarts at page 1 of the chosen
                // month.
                getData(true);
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Reads the activity's list directly and shows each record's title, time and amount.
     */
    private class RevenueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RevenueHolder(View.inflate(parent.getContext(), R.layout.item_user_wallet_content, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RevenueHolder revenueHolder = (RevenueHolder) holder;
            UserRevenueBean.ListBean bean = list.get(position);
            revenueHolder.tvTypeName.setText(bean.getJobPositionTitle());
            revenueHolder.tvDate.setText(bean.getCreaTime());
            // Amounts are shown as income, for example a salary of 50 becomes "+50".
            revenueHolder.tvAmount.setText("+" + bean.getSalary());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Looks up the three text views once per row view so that binding only sets their text.
     */
    private class RevenueHolder extends RecyclerView.ViewHolder {
        private TextView tvTypeName;
        private TextView tvDate;
        private TextView tvAmount;

        private RevenueHolder(View itemView) {
            super(itemView);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
