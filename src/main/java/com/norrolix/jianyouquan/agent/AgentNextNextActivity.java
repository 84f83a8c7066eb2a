/*
 * Lists the subordinates of one chosen user, reached from the first-level list, which passes that
 * user's name and id as extras. It reuses the same screen layout, row layout and bean type, and
 * the same paging scheme. Refresh and load-more adjust currentPage and call getData, which fetches
 * ten rows for that userId and appends them to the list the adapter reads. Rows here have no click
 * action, so the chain stops at this level.
 */
package com.norrolix.jianyouquan.agent;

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

public class AgentNextNextActivity extends BaseActivity {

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

    private List<ListAgentJuniorBean.ListBean> list = new ArrayList<>();
    private MyAdapter mAdapter;
    private int currentPage = 1;
    /**
     * Id of the user whose subordinates are listed; sent with every page request.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_next);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
        // A missing name extra yields null, and string concatenation then puts the text "null"
        // before the suffix.
        tvTitle.setText(name + "的下级");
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
        getData(true);
    }

    /**
     * With refresh true, the list is emptied and the adapter notified before the request. With
     * false, earlier pages stay in place and the new page is added after them.
     */
    private void getData(boolean refresh) {
        if (refresh){
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Network work runs on io and the result returns on the main thread, where onSuccess may
        // update the adapter and the empty view.
        NetWorkManager.getInstance().getService()
                .listAgentDownDownJunior(String.valueOf(currentPage), "10",userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ListAgentJuniorBean>() {
                    @Override
                    public void onSuccess(ListAgentJuniorBean bean, NetResult<ListAgentJuniorBean> result) {
                        list.addAll(bean.getList());
                        mAdapter.notifyDataSetChanged();
                        // The empty-state view shows only when nothing has been loaded in total;
                        // once any row exists it becomes invisible but keeps its space.
                        if (list == null || list.size() == 0){
                            rlEmptyView.setVisibility(View.VISIBLE);
                        }else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Only iv_back has a case, and it closes the screen; a click on iv_setting matches nothing.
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
            View view = View.inflate(getApplicationContext(), R.layout.item_agent_next, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Rows are bound from the shared list by position, so the list must not change without
            // notifying the adapter.
            ListAgentJuniorBean.ListBean listBean = list.get(position);
            Glide.with(getApplicationContext()).load(listBean.getUserImg()).into(holder.civ);
            int sex = listBean.getSex();
            // Sex 1 and 2 load the man and woman icons. Any other value loads a null model, which
            // replaces a recycled row's earlier icon while the view itself stays visible.
            if (sex == 1){
                Glide.with(getApplicationContext()).load(R.mipmap.ic_man).into(holder.iv_sex);
            }else if (sex == 2){
                Glide.with(getApplicationContext()).load(R.mipmap.ic_woman).into(holder.iv_sex);
            }else {
                Glide.with(getApplicationContext()).load((Integer) null).into(holder.iv_sex);
            }
            holder.tv_title.setText(listBean.getFullName());
            holder.tv_msg.setText(listBean.getInviteTime());
            // The mobile number is displayed only after passing through UIUtils.tuoMinPhoneNumber.
            holder.tv_phone.setText(UIUtils.tuoMinPhoneNumber(listBean.getMobile()));
            holder.tv_wage.setText(listBean.getMoney());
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
            // Child views are looked up once here and reused on every rebind of this holder.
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
