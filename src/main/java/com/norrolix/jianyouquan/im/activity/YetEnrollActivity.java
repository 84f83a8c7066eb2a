/*
 * Shows a paged, pull-to-refresh list of the people signed up for one job, with a header of the
 * signed-up and recruited counts taken from the intent extras. onCreate wires the list, adapter
 * and refresh view and then asks for page one. Both pull gestures go through getData, which clears
 * the shared list on a refresh and otherwise appends the next page. The adapter reads that same
 * list field, so every change to it is followed by notifyDataSetChanged.
 */
package com.norrolix.jianyouquan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.BusinessJobPeopleBean;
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
 * Read-only list of who signed up for a job, opened from the business's group dialog. Extras
 * "jobId", "groupId", "jobPeopleNum" (the number recruited) and "jobPpNum" (how many signed up).
 * It reads the same list as SignUpListActivityActivity, which is the screen for removing people.
 */
public class YetEnrollActivity extends BaseActivity {

    private String jobId;
    private String jobPeopleNum;
    private String jobPpNum;
    private TextView tvMsg;
    private ConstraintLayout rlEmptyView;
    private XRefreshView xRefreshView;
    private MyAdapter myAdapter;
    /**
     * Page number sent with the next request, starting at 1; load-more raises it before the
     * request is made.
     */
    private int currentPage = 1;
    /**
     * Kept as a string, like the page number, since both go to the request as text.
     */
    private String pageSize = "10";
    /**
     * Backing list for the adapter; pages are appended in arrival order and only a refresh empties
     * it.
     */
    private List<BusinessJobPeopleBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yet_enroll);
        jobId = getIntent().getStringExtra("jobId");
        jobPeopleNum = getIntent().getStringExtra("jobPeopleNum");
        jobPpNum = getIntent().getStringExtra("jobPpNum");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("已报名");
        tvMsg = findViewById(R.id.tv_msg);
        rlEmptyView = findViewById(R.id.rl_empty_view);
        xRefreshView = findViewById(R.id.xRefreshView);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is closed at once rather than when the page arrives, so a failed
                // request leaves no spinner running.
                xRefreshView.stopLoadMore();
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // As with load-more, the header closes before the request; getData(true) resets
                // the page to 1 itself.
                xRefreshView.stopRefresh();
                getData(true);
            }
        });
        // The first load runs as a refresh, so currentPage starts from 1 and the empty view is
        // decided by the first response.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // Clearing before the request makes the old rows vanish at once; notifying right away
            // keeps the adapter from reading positions that no longer exist.
            list.clear();
            myAdapter.notifyDataSetChanged();
            currentPage = 1;
        }
        // Snapshot of the page this request is for. If a refresh resets currentPage to 1 while
        // page 3 is still loading, a later failure sees 1 != 3 and leaves the counter alone.
        // Without a refresh, a failure on page 3 drops it back to 2, so the next load-more asks
        // for 3 again.
        final int page = currentPage;
        // jobStatus "1" is the signed-up list, as in SignUpListActivityActivity.
        NetWorkManager.getInstance().getService()
                .getBusinessJobPeoples(jobId, "1", currentPage + "", pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<BusinessJobPeopleBean>() {
                    @Override
                    public void onSuccess(BusinessJobPeopleBean bean, NetResult<BusinessJobPeopleBean> result) {
                        // A response with no list adds nothing but still updates the header and
                        // the empty view.
                        if (bean.getList() != null) {
                            list.addAll(bean.getList());
                        }
                        // The counts come from the extras, not from the response, so they stay as
                        // they were when the screen opened.
                        tvMsg.setText("已报名 " + jobPpNum + "/" + jobPeopleNum);
                        // INVISIBLE rather than GONE keeps the empty view's space in the layout.
                        rlEmptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                        myAdapter.notifyDataSetChanged();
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

    /**
     * Holder for one row of item_yet_person: avatar, name and the value of getPartTime.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;

        private MyHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(getLayoutInflater().inflate(R.layout.item_yet_person, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Position indexes the shared list directly, so rows follow the order in which pages
            // arrived.
            BusinessJobPeopleBean.ListBean bean = list.get(position);
            // The real name when the user has given one, else the user name.
            String fullName = bean.getFullName();
            holder.tvName.setText(TextUtils.isEmpty(fullName) ? bean.getUsername() : fullName);
            holder.tvTime.setText(bean.getPartTime());
            // The application context ties image loads to the app rather than to this activity's
            // lifecycle.
            Glide.with(getApplicationContext()).load(bean.getUserImg()).into(holder.ivHead);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
