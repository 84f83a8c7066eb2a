/*
 * Shows the user's income: two totals from the wallet call and a paged list of wage records
 * requested without a month filter. onCreate binds the views, sets up the list and
 * pull-to-refresh, then loads the totals and page 1. A pull-down reloads both, and a pull-up asks
 * for the next page. The record list is shared by the adapter and the network callbacks, which run
 * on the main thread. Refresh results replace it, load-more results are appended, and an empty
 * list shows the empty view.
 */
package com.norrolix.jianyouquan.jobhunter.me.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收入明细: today's and total income and every wage paid in (no time filter), newest first as the
 * server sends them. Opened from the wallet, a finished task's "watch wage" and wage pushes.
 */
public class UserRevenueActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_today_profit)
    TextView tvTodayProfit;
    @BindView(R.id.tv_all_profit)
    TextView tvAllProfit;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    /**
     * One-based number of the last page requested. It is sent as a string along with pageSize.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Backing data for RevenueAdapter. It is changed only in the main-thread success callback,
     * followed by a full notify.
     */
    private List<UserRevenueBean.ListBean> list = new ArrayList<>();
    private RevenueAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the ids up in the window.
        setContentView(R.layout.activity_user_revenue);
        ButterKnife.bind(this);
        initData();
        getWallet();
        // Passing true resets currentPage to 1 before the request.
        getData(true);
    }

    private void initData() {
        tvTitle.setText("收入明细");
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RevenueAdapter();
        recycleView.setAdapter(adapter);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is closed right away, before the request returns, so it never waits
                // on the network result.
                xRefreshView.stopLoadMore();
                // Advanced before the request. For example, after page 1 a pull-up asks for page
                // 2; if that fails, onFault sets currentPage back to 1.
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The header is likewise closed at once, and the totals and the first page are
                // reloaded in parallel.
                xRefreshView.stopRefresh();
                getWallet();
                getData(true);
            }
        });
    }

    private void getWallet() {
        NetWorkManager.getInstance().getService()
                .getOrdinaryMeWalleMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserWalletBean>() {
                    @Override
                    public void onSuccess(UserWalletBean bean, NetResult<UserWalletBean> data) {
                        // Only today's and total income are used here; the balance is shown on the
                        // wallet screen.
                        tvTodayProfit.setText(bean.getTodayProfit());
                        tvAllProfit.setText(bean.getAllProfit());
                    }
                });
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh restarts at page 1; a load-more keeps the page that onLoadMore
            // already advanced.
            currentPage = 1;
        }
        // Records which page this request is for, so onFault can tell whether another load has
        // moved currentPage since then.
        final int page = currentPage;
        // A null selectTime asks for all records.
        NetWorkManager.getInstance().getService()
                .listOrdinaryJobProfitSalary(currentPage + "", pageSize + "", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserRevenueBean>() {
                    @Override
                    public void onSuccess(UserRevenueBean bean, NetResult<UserRevenueBean> result) {
                        // The old rows are cleared only when the new page arrives, so they stay
                        // visible while the request runs.
                        if (isRefresh) {
                            list.clear();
                        }
                        // A null list counts as an empty page and adds nothing.
                        if (bean.getList() != null) {
                            list.addAll(bean.getList());
                        }
                        if (list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the empty view's space in the
                            // layout.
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

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Reads the activity's list directly. It uses the same row layout as the wallet screen's list.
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
            // Each amount is shown as income, for example a salary of 50 becomes "+50".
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
