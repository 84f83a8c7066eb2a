/*
 * Shows business withdrawal records as a paged, pull-to-refresh list and opens a status screen for
 * a tapped record. onCreate sets up the list and refresh view and loads the first page. Pull-down
 * and pull-up both go through getData, which asks for page 1 or for the page after the last
 * applied one. Each request takes a sequence number, and a reply applies only if no newer request
 * was sent since; it then updates the page counter and the shared list and redraws. The adapter
 * reads that list directly, so its size is the item count.
 */
package com.norrolix.jianyouquan.interviewer.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norrolix.jianyouquan.bean.WithDrawRecordedBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessWithdrawRecordedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    private MyAdapter myAdapter;
    /**
     * Number of the last page whose reply was applied; it moves only in onSuccess, never when a
     * request is sent.
     */
    private int currentPage=1;
    private int pageSize=10;
    /**
     * The adapter and getData share this list, and only the reply to the latest request is
     * appended to it.
     */
    private List<WithDrawRecordedBean.ListBean> list=new ArrayList<>();
    /**
     * Counts requests; each getData call takes the next value, and its reply is dropped if the
     * counter has moved on. Example: a load-more takes 3, then a refresh takes 4; when the
     * load-more reply arrives, 3 != 4 and it is ignored.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_withdraw_recorded);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);

        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);

        CustomHeader headerView = new CustomHeader(this, 1000);
        mXRefreshView.setCustomHeaderView(headerView);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // The load indicator is stopped before the request, so it never waits for the
                // reply. The request asks for the next page, and the counter advances on arrival.
                mXRefreshView.stopLoadMore();
            getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Like load-more, the refresh indicator stops at once rather than when the reply
                // comes.
                mXRefreshView.stopRefresh();
                // getData(true) fetches the first page, and the list and page counter are reset
                // when that reply arrives.
            getData(true);
            }
        });
        // The first page loads on open as a refresh, so the list starts from page 1.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // The list keeps its rows until the reply arrives, and a refresh reply replaces them.
        final int seq = ++requestSeq;
        // Example: after page 2 has been applied, a load-more asks for page 3 and a refresh asks
        // for page 1.
        final int page = isRefresh ? 1 : currentPage + 1;
        NetWorkManager.getInstance().getService().getBusinessRecordList(page+"",pageSize+"")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WithDrawRecordedBean>() {
                    @Override
                    public void onSuccess(WithDrawRecordedBean withDrawRecordedBean, NetResult<WithDrawRecordedBean> result) {
                        // A reply from a request that has been overtaken returns here, leaving the
                        // list and the page counter untouched.
                        if (seq != requestSeq) {
                            return;
                        }
                        // The counter takes the requested page only now, so a dropped reply does
                        // not skip a page on the next load-more.
                        currentPage = page;
                        if (isRefresh) {
                            BusinessWithdrawRecordedActivity.this.list.clear();
                        }
                        List<WithDrawRecordedBean.ListBean> list = withDrawRecordedBean.getList();
                        // Rows are appended after any existing ones; on refresh, the clear above
                        // makes this reply the whole list.
                        BusinessWithdrawRecordedActivity.this.list.addAll(list);
                        // The empty view shows when the list still has no rows after this reply,
                        // for example when a refresh returns none.
                        if(BusinessWithdrawRecordedActivity.this.list==null ||BusinessWithdrawRecordedActivity.this.list.size()==0){
                            rlEmptyView.setVisibility(View.VISIBLE);
                        }else{
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.recycleView})
    public void onViewClicked(View view) {
        // Clicks on the RecyclerView itself are bound but do nothing; record taps are handled per
        // row in the adapter.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.recycleView:
                break;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getApplicationContext(), R.layout.item_withdraw_recorded, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            WithDrawRecordedBean.ListBean listBean = list.get(position);
            String applyWithTime = listBean.getApplyWithTime();
            String withIdnet = listBean.getWithIdnet();
            // Status codes map to a label and a color: "0" in progress, "1" succeeded, "2" failed.
            // Any other value sets neither, so a recycled holder keeps what it showed before.
            if(withIdnet.equals("0")){
                holder.tvStatus.setText("提现中");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.textColorMid));
                holder.tvAmount.setTextColor(getResources().getColor(R.color.textColorMid));
            }else if(withIdnet.equals("1")){
                holder.tvStatus.setText("提现成功");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.textColorGreen));
                holder.tvAmount.setTextColor(getResources().getColor(R.color.textColorGreen));
            }else if(withIdnet.equals("2")){
                holder.tvStatus.setText("提现失败");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.register));
                holder.tvAmount.setTextColor(getResources().getColor(R.color.register));
            }
            double actualMoney = listBean.getActualMoney();
            // Formats with two decimals, e.g. 12.5 shows as "12.50" and 3 as "3.00".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String format = decimalFormat.format(actualMoney);
            holder.tvAmount.setText(format);
            holder.tvDate.setText(applyWithTime);
            // A new listener is set on each bind, replacing the one a recycled holder had, so a
            // tap opens this position's record.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String withId = listBean.getWithId();
                    Intent intent = new Intent(BusinessWithdrawRecordedActivity.this, BusinessWithDrawStatusActivity.class);
                    intent.putExtra("withId",withId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes only when onSuccess edits the list
            // and calls notifyDataSetChanged.
            return list.size();
        }
    }

    /**
     * Looks up the row's three text views once, so binding does not search the row each time.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvAmount;
        TextView tvStatus;

        public MyHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
