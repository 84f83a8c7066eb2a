/*
 * Shows one product's paged list of settled entries and keeps it in step with pull-to-refresh,
 * load-more and a broadcast refresh event. Each page comes from listProductWaitingSettle with the
 * product ID read from the fragment arguments and a fixed final argument of "1". Results are
 * appended to a shared list that the inner adapter renders. currentPage is the only paging state:
 * load-more raises it, a refresh or the event resets it to 1, and a failed load-more rolls it
 * back. Each row shows the person, settle time, settle money, a fixed "已结算" label and a remark.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.ProductWatingSettleBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobExtensionSettledFragment extends Fragment {
    /**
     * One-based page number sent with the next request.
     */
    private int currentPage = 1;
    /**
     * Kept as text because the service method takes every paging argument as a string.
     */
    private String pageSize = "10";

    private XRefreshView mXRefreshView;
    private ConstraintLayout rl_empty_view;

    /**
     * Backing list for TaskAdapter. Pages are appended in arrival order, and a refresh empties it.
     */
    private List<ProductWatingSettleBean.ListBean> list = new ArrayList<>();
    private TaskAdapter taskAdapter;

    RecyclerView recyclerView;
    public String type = "0";

    //产品ID
    private String productId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // getArguments() returns null when the fragment was created without an arguments bundle,
        // so such a fragment fails here. It must be given a bundle with "productId".
        productId = bundle.getString("productId");
        // Registered for the whole fragment lifetime and unregistered only in onDestroy, so events
        // also arrive while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_jobextension_settling, null);
        recyclerView = view.findViewById(R.id.recycleView);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        taskAdapter = new TaskAdapter();
        recyclerView.setAdapter(taskAdapter);
        mXRefreshView = view.findViewById(R.id.xRefreshView);
        // 允许上拉加载和下拉刷新
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        CustomHeader customHeader = new CustomHeader(getActivity(), 1000);
        mXRefreshView.setCustomHeaderView(customHeader);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // The load-more indicator is stopped at once, before the request has returned.
                mXRefreshView.stopLoadMore();
                // Raised before getData so that the request asks for the next page.
                currentPage++;
                getData(false);

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The header is closed right away, and the reload happens in the background.
                mXRefreshView.stopRefresh();
                // refresh data here
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });
        // First load of page 1 when the view is created.
        getData(true);
        return view;
    }

    /**
     * With clear set, the rows are dropped before the request goes out, so an empty list shows
     * while page 1 loads. Without it, the returned page is appended after the existing rows.
     */
    void getData(boolean clear) {

        if (clear) {
            list.clear();
            taskAdapter.notifyDataSetChanged();
        }

        // The page this request is for, kept so that onFault can tell whether currentPage has
        // moved on since.
        final int page = currentPage;
        NetWorkManager.getInstance().getService().listProductWaitingSettle(String.valueOf(currentPage), pageSize, productId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ProductWatingSettleBean>() {

                    @Override
                    public void onSuccess(ProductWatingSettleBean bean, NetResult<ProductWatingSettleBean> netResult) {

                        List<ProductWatingSettleBean.ListBean> temp = bean.getList();

                        list.addAll(temp);
                        // Visibility follows the whole accumulated list and not just this page, so
                        // an empty later page leaves the earlier rows showing.
                        if (list == null || list.size() == 0) {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty_view.setVisibility(View.INVISIBLE);
                        }
                        taskAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!clear && currentPage == page) {
                            // Example: the list shows pages 1 to 3, and load-more asks for 4 and
                            // fails. currentPage drops back to 3, so the next load-more asks for 4
                            // again. If a refresh has already reset currentPage to 1, then 1 ≠ 4
                            // and nothing is changed.
                            currentPage--;
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBean event) {
        // Only status 5 reloads this list, starting again from page 1. Other statuses are ignored.
        if (event.getStatus()==5){
            currentPage = 1;
            getData(true);
        }
    }

    public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(parent.getContext(), R.layout.item_job_extension_settling, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            // The position indexes straight into the fragment's list. getItemCount reports the
            // size of that same list.
            ProductWatingSettleBean.ListBean listBean = list.get(position);
            holder.tvTitle.setText(listBean.getFullName());
            int sex = listBean.getSex();
            // Sex values other than 1 and 2 show no icon.
            if (sex == 1) {
                holder.ivSex.setImageResource(R.mipmap.ic_man);

            } else if (sex == 2) {
                holder.ivSex.setImageResource(R.mipmap.ic_woman);
            } else {
                holder.ivSex.setImageDrawable(null);
            }
            holder.tvMsg.setText(listBean.getSqSettleTime());
            holder.tvWage.setText(listBean.getSqSettleMoney());
            // Every row gets the same grey "已结算" label, and no click action is attached.
            holder.tvCommit.setText("已结算");
            holder.tvCommit.setTextColor(getResources().getColor(R.color.textColorMid));
            holder.tvCommit.setBackgroundResource(R.drawable.circle_grey_10);
            Glide.with(getContext()).load(listBean.getUserImg()).into(holder.civ);
            // The remark block is made visible on every row, even when the remark is empty.
            holder.ll_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(listBean.getRemark());
        }

        @Override
        public int getItemCount() {
            return list.size();

        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused for a row at the same
            // position.
            return position;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvWage;
            ImageView ivSex;
            TextView tvMsg;
            TextView tvCommit;
            TextView tv_wage_front;
            TextView tv_wage_back;
            LinearLayout ll_remark;
            ImageView civ;
            TextView tv_remark;

            public MyHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvWage = itemView.findViewById(R.id.tv_wage);
                ivSex = itemView.findViewById(R.id.iv_sex);
                tvMsg = itemView.findViewById(R.id.tv_msg);
                tvCommit = itemView.findViewById(R.id.tv_commit);
                tv_wage_front = itemView.findViewById(R.id.tv_wage_front);
                tv_wage_back = itemView.findViewById(R.id.tv_wage_back);
                civ = itemView.findViewById(R.id.civ);
                tv_remark = itemView.findViewById(R.id.tv_remark);
                ll_remark = itemView.findViewById(R.id.ll_remark);

            }
        }
    }

}
