/*
 * Lists invited users page by page, with pull-to-refresh and pull-to-load-more, using a request
 * whose last argument is "1". Every response is appended to the shared list that the adapter
 * reads, and the empty view shows whether that list has any rows. A refresh resets to page 1 and
 * bumps loadGeneration. Each request remembers the generation it started in, so responses and
 * failures from before the latest refresh are ignored. Load-more advances currentPage before
 * requesting and rolls it back if that request fails.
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
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentInvitedFragment extends Fragment {
    private ConstraintLayout emptyView;
    private RecyclerView recyclerView;
    private MyAdapter mAdapter;
    private XRefreshView mXRefreshView;
    /**
     * One-based page to request next. onLoadMore increments it before the call, and onRefresh
     * resets it to 1.
     */
    private int currentPage = 1;
    private String pageSize = "10";
    private List<ListAgentInviteUserBean.ListBean> list = new ArrayList<>();
    /**
     * Incremented by every clearing load. A response whose captured value differs from this one is
     * stale and is dropped.
     */
    private int loadGeneration;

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
                // The loading indicator is stopped at once, not when the data arrives.
                mXRefreshView.stopLoadMore();
                // Advanced before the request so the new page number is sent, and onFault undoes
                // it on failure. Example: after page 1, a pull sends page 2; if it fails,
                // currentPage returns to 1 and the next pull asks for page 2 again.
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
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        getData(true);
        return view;
    }

    private void getData(boolean isClearList) {
        // Clearing happens before the response arrives, and the adapter is notified at once.
        if (isClearList) {
            // Bumping first makes any request still in flight from before this refresh stale, so
            // its rows never land in the freshly cleared list.
            loadGeneration++;
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Captured for each request. Load-more calls do not bump the generation, so they share it
        // with the refresh they follow.
        final int generation = loadGeneration;
        final boolean isLoadMore = !isClearList;
        NetWorkManager.getInstance()
                .getService()
                .listAgentInviteUser(String.valueOf(currentPage), pageSize, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<ListAgentInviteUserBean>() {
                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // Only a failed load-more from the current generation rolls the page back.
                        // After a refresh the page has already been reset to 1, and an old failure
                        // must not lower it further.
                        if (isLoadMore && generation == loadGeneration) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onSuccess(ListAgentInviteUserBean data, NetResult<ListAgentInviteUserBean> result) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Rows are appended, so the list holds every page fetched since the last
                        // refresh, in the order the responses arrived.
                        list.addAll(data.getList());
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
        TextView tv_commit;

        public MyHolder(View itemView) {
            super(itemView);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_commit = (TextView) itemView.findViewById(R.id.tv_commit);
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
            // Every row shows the same fixed status text; only the phone and time come from the
            // item.
            holder.tv_commit.setText("邀请成功");

        }

        @Override
        public int getItemCount() {
            // The count is read from the shared list, so every change to the list has to be
            // followed by notifyDataSetChanged, as getData does.
            return list.size();
        }
    }


}
