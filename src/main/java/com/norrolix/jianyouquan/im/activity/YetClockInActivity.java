/*
 * Loads the clock-in records for one job in a single request, with no paging or refresh. Each
 * record becomes a row of avatar, name, and time with place. A header line counts the records
 * against the expected total passed in, and an empty-state layout shows when no record came back.
 */
package com.norrolix.jianyouquan.im.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.ClockInBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Who has clocked in for a job, opened from the business's group dialog. Extras "jobId" and
 * "jobPpNum" (how many signed up, the most who can clock in).
 */
public class YetClockInActivity extends BaseActivity {

    /**
     * Appended to only once, by the request in onCreate, and read by the adapter.
     */
    private List<ClockInBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yet_clock_in);
        String jobId = getIntent().getStringExtra("jobId");
        // Kept as the caller's string and shown as is; it is never parsed or compared with the
        // count.
        String jobPpNum = getIntent().getStringExtra("jobPpNum");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("已打卡");
        TextView tvMsg = findViewById(R.id.tv_msg);
        // Local views are enough because only the callback below uses them, capturing them as
        // effectively final.
        ConstraintLayout rlEmptyView = findViewById(R.id.rl_empty_view);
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
        // Fetched on the io scheduler and handled on the main thread, where the list and views are
        // touched.
        NetWorkManager.getInstance().getService()
                .listOrdinaryJobClockInRecord(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ClockInBean>>() {
                    @Override
                    public void onSuccess(List<ClockInBean> data, NetResult<List<ClockInBean>> result) {
                        // A null body leaves the list empty, so the header shows a count of 0 and
                        // the empty view appears.
                        if (data != null) {
                            list.addAll(data);
                        }
                        // For example, three records with jobPpNum "10" read as 已打卡 3/10.
                        tvMsg.setText("已打卡 " + list.size() + "/" + jobPpNum);
                        rlEmptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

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
            ClockInBean bean = list.get(position);
            holder.tvName.setText(bean.getUsername());
            // Time and address share one line, joined by a single space.
            holder.tvTime.setText(bean.getClockTime() + " " + bean.getClockAddress());
            // Glide is tied to the application context, so a load is not cancelled when this
            // activity stops.
            Glide.with(getApplicationContext()).load(bean.getUserImg()).into(holder.ivHead);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
