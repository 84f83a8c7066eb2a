/*
 * Shows a paged list of settlement rows for one job, taken from the "jobId" intent extra, and lets
 * the user settle a worker's wage or open DeductionActivity for a row. getData fetches one page,
 * given by currentPage and pageSize, through the network service on an IO thread. It appends the
 * rows on the main thread to list, which the adapter reads directly. A pull-to-refresh resets to
 * page 1 and empties the list first, while load-more moves to the next page. dataSubscription
 * holds the list request in flight, and each new request cancels the one before it. Settling a row
 * posts to the server and, on success, marks that row's bean as settled and redraws the list. A
 * result with code 200 from another screen reloads from page 1.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.norrolix.jianyouquan.bean.JobSallaryListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettlementActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    private MyAdapter myAdapter;

    private String jobId;
    /**
     * Backing list shared by the adapter and the network callbacks; it is changed only from UI
     * callbacks and main-thread observers.
     */
    private List<JobSallaryListBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent to the server as a string; it is reset to 1 on refresh and on a
     * code-200 activity result.
     */
    private int currentPage = 1;
    /**
     * Kept as a string because it is passed straight to the service call, as is the page number.
     */
    private final String pageSize = "10";
    /**
     * Latest list request; getData unsubscribes it before starting another, so only one page
     * response can arrive at a time.
     */
    private Subscription dataSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        // jobId goes into every request unchecked; if the extra is missing, it is null.
        jobId = getIntent().getStringExtra("jobId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);

        CustomHeader customHeader = new CustomHeader(this, 1000);
        mXRefreshView.setCustomHeaderView(customHeader);

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // The load-more footer is closed right away, before the data arrives.
                mXRefreshView.stopLoadMore();
                // The page advances before the request unless one is still in flight, so rows
                // from page n+1 are appended after those already shown.
                if (dataSubscription == null || dataSubscription.isUnsubscribed())
                    currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The spinner is stopped and the list emptied before the page-1 request;
                // getData(true) empties it again and tells the adapter.
                mXRefreshView.stopRefresh();
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });

        recycleView.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);


        initData();
    }

    private void initData() {
        getData(true);
    }

    private void getData(final boolean isRefresh){
        // On refresh the old rows are removed from the screen before the request starts, so they
        // are gone even if the request fails.
        if (isRefresh) {
            list.clear();
            myAdapter.notifyDataSetChanged();
        }
        // Cancelling the previous request drops its pending result, so a slow earlier page cannot
        // be appended after a newer one.
        if (dataSubscription != null)
            dataSubscription.unsubscribe();
        // Example: a load-more from page 1 sends page "2" with size "10".
        dataSubscription = NetWorkManager.getInstance()
                .getService()
                .getBusinessSalaryList(jobId, currentPage + "", pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<JobSallaryListBean>() {
                    @Override
                    public void onSuccess(JobSallaryListBean result, NetResult<JobSallaryListBean> netResult) {
                        List<JobSallaryListBean.ListBean> list = result.getList();
                        // Rows are appended and never merged, so any path that reloads page 1 must
                        // clear list first, as getData(true) does.
                        SettlementActivity.this.list.addAll(list);
                        // The empty view follows the whole accumulated list, not this page. A
                        // first page with 0 rows shows it, but a later page with 0 rows after 10
                        // shown keeps it hidden.
                        if (SettlementActivity.this.list != null && SettlementActivity.this.list.size() != 0) {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.recycleView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The list itself has a click binding, but its clicks do nothing here.
            case R.id.recycleView:
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            int code = data.getIntExtra("code", 0);
            if (code == 200) {
                // Page 1 with a cleared list replaces every row shown so far.
                currentPage = 1;
                getData(true);
            }
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout params on the item's root in XML are not
            // applied against the RecyclerView.
            View view = View.inflate(getApplicationContext(), R.layout.item_settlement, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // position is the index at bind time; the settlement success callback below looks the
            // row up by its bean instead.
            final JobSallaryListBean.ListBean dataBean = list.get(position);
            final String jobPositionTitle = dataBean.getJobPositionTitle();
            final String jobMoney = dataBean.getJobMoney();
            final String fullName = dataBean.getFullName();
            String mobile = dataBean.getMobile();
            final String oriUserId = dataBean.getUserId();
            final String enrollId = dataBean.getEnrollId();
            holder.tvName.setText(fullName);
            holder.tvPhone.setText(mobile);
            holder.tvWage.setText(jobMoney);
            // Captured at bind time to pick the styling below. The click listeners are attached
            // whatever the state; only setEnabled(false) keeps finished or settled rows from
            // reacting.
            final int deductionState = dataBean.getDeductionState();
            holder.tvSettlement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //可结算
                    final View contentView = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
                    final Dialog dialog = new Dialog(SettlementActivity.this, R.style.dialog);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(contentView);

                    dialog.setCancelable(true);
                    dialog.show();
                    final TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
                    final TextView txt_msg = (TextView) contentView.findViewById(R.id.txt_msg);
                    final Button btn_neg = (Button) contentView.findViewById(R.id.btn_neg);
                    final Button btn_pos = (Button) contentView.findViewById(R.id.btn_pos);

                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
                    // Integer math: a screen 1080 pixels wide gives 1080 / 4 * 3 = 810 pixels.
                    // Dividing first rounds down, so 1081 also gives 810.
                    p.width = dm.widthPixels / 4 * 3; // 宽度设置为屏幕的0.75
                    dialog.getWindow().setAttributes(p);     // 设置生效
                    dialog.show();

                    txt_title.setText("提示");
                    txt_msg.setText("给" + fullName + "结算工资" + jobMoney + "元");
                    btn_neg.setText("取消");
                    btn_pos.setText("确定");
                    btn_neg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btn_pos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog closes before the request is sent; the only handling of
                            // the response is onSuccess below.
                            dialog.dismiss();
                            String enrollId = dataBean.getEnrollId();

                            // The request carries this row's job, enrollment, worker, wage, reg id
                            // and job title.
                            NetWorkManager.getInstance()
                                    .getService()
                                    .toSettlementSalary(jobId,
                                            enrollId,
                                            oriUserId,
                                            jobMoney,
                                            dataBean.getRegId(),
                                            jobPositionTitle)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new MyNetObserver<String>() {
                                        @Override
                                        public void onSuccess(String result, NetResult<String> netResult) {
                                            // The row is looked up by its bean, not by the bound
                                            // position. If the bean is no longer in the list, for
                                            // example after a refresh, -1 skips the update and
                                            // only the redraw happens.
                                            int index = list.indexOf(dataBean);
                                            if (index >= 0) {
                                                JobSallaryListBean.ListBean listBean = list.get(index);
                                                // With deductionState set to 1, the rebind styles a
                                                // status-3 row as not settleable and disables both
                                                // of its buttons.
                                                listBean.setDeductionState(1);
                                                list.set(index, listBean);
                                            }
                                            myAdapter.notifyDataSetChanged();
                                        }
                                    });

                        }
                    });
                }
            });
            holder.tvDeduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this row's identifiers and wage to DeductionActivity; request code 10
                    // brings its result back to onActivityResult.
                    Intent intent = new Intent(SettlementActivity.this, DeductionActivity.class);
                    intent.putExtra("ordiUserId", oriUserId);
                    intent.putExtra("enrollId",enrollId);
                    intent.putExtra("wage", dataBean.getJobMoney());
                    intent.putExtra("jobId", jobId);
                    intent.putExtra("jobPositionTitle", jobPositionTitle);
                    intent.putExtra("regId",dataBean.getRegId());
                    startActivityForResult(intent, 10);
                }
            });

            // Status 4 greys out the row and disables both buttons. Status 3 enables them only
            // while deductionState is 0. Any other status sets nothing here, so a reused holder
            // keeps the colours and enabled state of the row it last showed.
            int jobStatus = dataBean.getJobStatus();
            if (jobStatus == 4) {//已结束
                holder.tvName.setTextColor(getResources().getColor(R.color.textColorLight));
                holder.tvPhone.setTextColor(getResources().getColor(R.color.textColorLight));
                holder.tvWage.setTextColor(getResources().getColor(R.color.textColorLight));

                holder.tvSettlement.setEnabled(false);
                holder.tvDeduction.setEnabled(false);

                holder.tvName_label.setTextColor(getResources().getColor(R.color.textColorLight));
                holder.tvWage_label.setTextColor(getResources().getColor(R.color.textColorLight));
                holder.tvPhone_label.setTextColor(getResources().getColor(R.color.textColorLight));
                //不可结算
                holder.tvSettlement.setBackgroundResource(R.drawable.circle_publish_bg_stoken);
                holder.tvSettlement.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (jobStatus == 3) {//作业中
                // A deductionState of 0 keeps settle and deduct available; any other value is
                // styled like a finished row.
                if (deductionState == 0) {
                    holder.tvName.setTextColor(getResources().getColor(R.color.textColorCommon));
                    holder.tvPhone.setTextColor(getResources().getColor(R.color.textColorCommon));
                    holder.tvWage.setTextColor(getResources().getColor(R.color.textColorCommon));

                    holder.tvSettlement.setEnabled(true);
                    holder.tvDeduction.setEnabled(true);

                    holder.tvName_label.setTextColor(getResources().getColor(R.color.textColorMid));
                    holder.tvPhone_label.setTextColor(getResources().getColor(R.color.textColorMid));
                    holder.tvWage_label.setTextColor(getResources().getColor(R.color.textColorMid));

                    //可结算
                    holder.tvSettlement.setBackgroundResource(R.drawable.circle_green_stoken);
                    holder.tvSettlement.setTextColor(getResources().getColor(R.color.textColorGreen));
                } else {
                    holder.tvName.setTextColor(getResources().getColor(R.color.textColorLight));
                    holder.tvPhone.setTextColor(getResources().getColor(R.color.textColorLight));
                    holder.tvWage.setTextColor(getResources().getColor(R.color.textColorLight));

                    holder.tvSettlement.setEnabled(false);
                    holder.tvDeduction.setEnabled(false);

                    holder.tvName_label.setTextColor(getResources().getColor(R.color.textColorLight));
                    holder.tvWage_label.setTextColor(getResources().getColor(R.color.textColorLight));
                    holder.tvPhone_label.setTextColor(getResources().getColor(R.color.textColorLight));
                    //不可结算
                    holder.tvSettlement.setBackgroundResource(R.drawable.circle_publish_bg_stoken);
                    holder.tvSettlement.setTextColor(getResources().getColor(R.color.textColorLight));
                }
            }

        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so every change to that list must be
            // followed by a notify call before the next layout.
            return list.size();
        }
    }

    /**
     * Holds one item's views, looked up once per holder, so rebinding only sets text, colours and
     * listeners.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPhone;
        TextView tvWage;
        TextView tvSettlement;
        TextView tvDeduction;
        TextView tvName_label;
        TextView tvPhone_label;
        TextView tvWage_label;

        /**
         * findViewById returns null for an id missing from item_settlement, and the failure then
         * shows up only when a row is bound.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvWage = (TextView) itemView.findViewById(R.id.tv_wage);
            tvSettlement = (TextView) itemView.findViewById(R.id.tv_settlement);
            tvDeduction = (TextView) itemView.findViewById(R.id.tv_deduction);

            tvName_label = (TextView) itemView.findViewById(R.id.tv_name_label);
            tvPhone_label = (TextView) itemView.findViewById(R.id.tv_phone_label);
            tvWage_label = (TextView) itemView.findViewById(R.id.tv_wage_label);
        }
    }
}
