/*
 * Lists invited users with pull-to-refresh and load-more, using a request whose last argument is
 * "0" and a shared list that the adapter reads. A refresh resets currentPage to 1, clears the list
 * and requests page 1. Load-more requests currentPage + 1 and moves currentPage forward only once
 * that page arrives. Each success appends its rows and sets the empty view by whether the list now
 * has any rows. No request is marked with a generation, so responses are appended in whatever
 * order they arrive.
 */
package com.norrolix.jianyouquan.agent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.ListAgentInviteUserBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentInvitingFragment extends Fragment {
    private ConstraintLayout emptyView;
    private RecyclerView recyclerView;
    private MyAdapter mAdapter;
    private XRefreshView mXRefreshView;
    /**
     * Last page loaded successfully; it starts at 1 for the first request.
     */
    private int currentPage = 1;
    private String pageSize = "10";
    private List<ListAgentInviteUserBean.ListBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_agent_inviting, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        emptyView = (ConstraintLayout) view.findViewById(R.id.rl_empty_view);
        mXRefreshView = (XRefreshView) view.findViewById(R.id.xRefreshView);
        mAdapter = new MyAdapter();

        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        CustomHeader header = new CustomHeader(getActivity(), 1000);
        mXRefreshView.setCustomHeaderView(header);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The indicator stops immediately, before the request returns.
                mXRefreshView.stopLoadMore();
                // The next page is requested and counted once it arrives, so with a page size
                // of 10, page 3 covers rows 21–30.
                getData(false);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                mXRefreshView.stopRefresh();
                currentPage = 1;
                list.clear();
                // Notifying right after clearing empties the screen before the new first page
                // arrives.
                mAdapter.notifyDataSetChanged();
                getData(true);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        getData(true);
        return view;
    }

    private void getData(final boolean isClearList) {
        if (isClearList)
            list.clear();
        NetWorkManager.getInstance()
                .getService()
                .listAgentInviteUser(String.valueOf(isClearList ? currentPage : currentPage + 1), pageSize, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ListAgentInviteUserBean>() {
                    @Override
                    public void onSuccess(ListAgentInviteUserBean data, NetResult<ListAgentInviteUserBean> result) {
                        list.addAll(data.getList());
                        // Advancing only on success means a failed load-more leaves currentPage
                        // unchanged, so the next pull asks for the same page again.
                        if (!isClearList)
                            currentPage++;
                        if (list == null || list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE hides the empty view but keeps its layout space.
                            emptyView.setVisibility(View.INVISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_phone;
        TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = View.inflate(getContext(), R.layout.item_agent_inviting, null);
            return new MyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            ListAgentInviteUserBean.ListBean listBean = list.get(position);
            holder.tv_time.setText(listBean.getInviteTime());
            // The mobile number is shown as returned by UIUtils.tuoMinPhoneNumber, not in its raw
            // form.
            holder.tv_phone.setText(UIUtils.tuoMinPhoneNumber(listBean.getMobile()));
        }

        @Override
        public int getItemCount() {
            // The count is read from the shared list, so each change made in getData is followed
            // by notifyDataSetChanged.
            return list.size();
        }
    }


}
