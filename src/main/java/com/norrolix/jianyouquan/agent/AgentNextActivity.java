/*
 * Lists the current user's direct subordinates page by page and opens a second-level list when a
 * row is tapped. onCreate wires the pull-to-refresh view, whose refresh and load-more callbacks
 * adjust currentPage and call getData. getData requests one page of ten and appends the result to
 * the shared list, which the adapter reads directly for its count and for binding. Every change to
 * that list is followed by notifyDataSetChanged so the RecyclerView stays in step with it.
 */
package com.norrolix.jianyouquan.agent;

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
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.ListAgentJuniorBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentNextActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.recycleView)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;

    /**
     * Backing data for MyAdapter; rows accumulate across pages and are emptied only on refresh.
     */
    private List<ListAgentJuniorBean.ListBean> list = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * 1-based page number sent to the server; load-more increments it and refresh resets it to 1.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_next);
        ButterKnife.bind(this);
        tvTitle.setText("下级数据");
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new MyAdapter();
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getApplicationContext(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                mXRefreshView.stopLoadMore();
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                mXRefreshView.stopRefresh();
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Initial load of page 1 once the adapter is attached.
        getData(true);
    }

    /**
     * With refresh true, the list is cleared and the adapter notified before the request, so stale
     * rows disappear at once. With false, the results are added after the existing rows.
     */
    private void getData(boolean refresh) {
        if (refresh){
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The call runs on the io scheduler and results arrive on the main thread, which is needed
        // because onSuccess touches the adapter and views.
        NetWorkManager.getInstance().getService()
                .listAgentJunior(String.valueOf(currentPage), "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ListAgentJuniorBean>() {
                    @Override
                    public void onSuccess(ListAgentJuniorBean bean, NetResult<ListAgentJuniorBean> result) {
                        list.addAll(bean.getList());
                        mAdapter.notifyDataSetChanged();
                        // After appending, an empty list shows the empty-state view. INVISIBLE
                        // rather than GONE keeps that view's layout space while rows exist.
                        if (list == null || list.size() == 0){
                            rlEmptyView.setVisibility(View.VISIBLE);
                        }else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Both ids are routed here, but only iv_back has a case, and it closes this screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyHolder>{

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one row without a parent; the holder then caches its child views so binding
            // does no lookups.
            View view = View.inflate(getApplicationContext(), R.layout.item_agent_next, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            ListAgentJuniorBean.ListBean listBean = list.get(position);
            Glide.with(getApplicationContext()).load(listBean.getUserImg()).into(holder.civ);
            int sex = listBean.getSex();
            // Sex 1 loads the man icon and 2 the woman icon. Other values hide the icon.
            if (sex == 1){
                // Setting the icon visible again matters because a recycled holder may have been
                // hidden by an earlier row with another value.
                holder.iv_sex.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(R.mipmap.ic_man).into(holder.iv_sex);
            }else if (sex == 2){
                holder.iv_sex.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(R.mipmap.ic_woman).into(holder.iv_sex);
            }else {
                holder.iv_sex.setVisibility(View.INVISIBLE);
            }
            holder.tv_title.setText(listBean.getFullName());
            holder.tv_msg.setText(listBean.getInviteTime());
            // The mobile number is shown only after passing through UIUtils.tuoMinPhoneNumber.
            holder.tv_phone.setText(UIUtils.tuoMinPhoneNumber(listBean.getMobile()));
            holder.tv_wage.setText(listBean.getMoney());
            // Each bind replaces the old listener, so a recycled row always opens the entry it now
            // shows. The name and userId extras become the next screen's title and query
            // parameter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentNextActivity.this, AgentNextNextActivity.class);
                    intent.putExtra("name", listBean.getFullName());
                    intent.putExtra("userId", listBean.getUserId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{

        private ImageView civ;
        private TextView tv_title;
        private TextView tv_msg;
        private TextView tv_phone;
        private TextView tv_wage;
        private ImageView iv_sex;

        public MyHolder(View itemView) {
            super(itemView);
            civ = itemView.findViewById(R.id.civ);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_wage = itemView.findViewById(R.id.tv_wage);
        }
    }
}
