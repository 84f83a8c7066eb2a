/*
 * Shows the jobs the user has published as a paged list that can be filtered by status, reloaded
 * by pull-down, extended by pull-up, or reloaded by an EventBus event. Every path sets the page
 * and calls getData, which sends the status filter, the page number, a page size of 10 and a fixed
 * "1" to the network service, then on the main thread appends the returned rows to a list that the
 * adapter shares. Each refresh bumps a sequence number, so responses to earlier requests are
 * dropped. The adapter picks each row's icon, label and click target from the row's job status,
 * and a tap opens the matching status screen with the job id and counts.
 */
package com.norrolix.jianyouquan.interviewer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.PublishJobListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusCompleteActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusExamineActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusRecruitActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusSettlementActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusUnExamineActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusWorkActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.NeedToPayActivity;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortPostFragment extends Fragment {
    private View emptyView;
    private RecyclerViewEmptySupport recyclerView;
    /**
     * Page number sent with the next request; every refresh path resets it to 1, and a pull-up
     * sets it to loadedPage+1.
     */
    private int currentPage=1;
    /**
     * Last page whose response was applied; it moves only in onSuccess, so it lags currentPage
     * while a request is in flight or after one fails.
     */
    private int loadedPage=1;
    /**
     * Generation counter bumped by each refresh; a response is applied only if the value captured
     * when it was sent still matches. Example: a filter change sends request A with 1, a pull-down
     * sends B with 2, and when A arrives late it is ignored.
     */
    private int requestSeq;
    /**
     * Rows shown so far; after the first successful response the adapter holds this same object,
     * so clearing it here also empties the adapter's data.
     */
    private List<PublishJobListBean.ListBean> list=new ArrayList<>();
    private MyAdapter mAdapter;
    private XRefreshView mXRefreshView;
    /**
     * Status code sent as the filter; null means all statuses.
     */
    private String type;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=View.inflate(getContext(),R.layout.fragment_short_post,null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView=view.findViewById(R.id.recycleView);
        emptyView=view.findViewById(R.id.rl_empty_view);
        mXRefreshView=view.findViewById(R.id.xRefreshView);
        mAdapter=new MyAdapter();
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(),1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isLoadMore) {
                super.onLoadMore(isLoadMore);
                // The indicator is stopped at once, not when the response arrives; the page number
                // is set to the one after the last loaded page before the request is sent.
                mXRefreshView.stopLoadMore();
                // Since loadedPage moves only on success, a failed request for page 2 leaves it at
                // 1 and the next pull-up asks for page 2 again; after a success it becomes 2 and
                // the next pull-up asks for page 3.
                currentPage=loadedPage+1;
                // false keeps requestSeq, so this response is appended to the rows; if a refresh
                // starts in the meantime, this response becomes stale and is dropped.
                getData(false);
            }
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mXRefreshView.stopRefresh();
                // Reset before getData so the request asks for the first page; getData(true) also
                // bumps requestSeq, which discards any load-more still in flight.
                currentPage=1;
                list.clear();
                getData(true);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        RelativeLayout rlShowSpinner=view.findViewById(R.id.rl_show_spinner);
        Spinner spinner=(Spinner)view.findViewById(R.id.spinner);
        TextView tv_type_name=view.findViewById(R.id.tv_type_name);
        final String[] arr={"全部","待发布","审核中","未通过","招聘中","工作中","待结算","已结束"};
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(getContext(),R.layout.spinner_text, arr);
        spinner.setAdapter(arrayAdapter);
        // onCreateView never calls getData directly; the first load comes from this listener,
        // which Spinner calls for its initial selection of position 0.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tv_type_name.setText(arr[position]);
                // Maps the spinner position to the status code sent as the filter. The codes are
                // the same numbers the adapter switches on for job status, so position 3 sends "6"
                // and the rows it returns show the message bar. Position 0 gives an empty string,
                // which screen turns into null.
                if(position==0){
                    type="";
                }else if(position==1){
                    type="0";
                }else if(position==2){
                    type="1";
                }else if(position==3){
                    type="6";
                }else if(position==4){
                    type="2";
                }else if(position==5){
                    type="3";
                }else if(position==6){
                    type="4";
                }else if(position==7){
                    type="5";
                }
                screen(type);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Tapping anywhere on the header row opens the drop-down, not only tapping the spinner
        // itself.
        rlShowSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so it spans any recreation of the view
        // and events arrive for as long as the fragment instance exists.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBean listRefreshBean){
        // Only status 1 reloads; the current filter in type is kept and the list restarts at page
        // 1.
        if(listRefreshBean.getStatus()==1){
            currentPage=1;
            getData(true);
            recyclerView.scrollToPosition(0);
        }
    }
    private void getData(boolean isrefresh){
        if(isrefresh){
            // Bumped before seq is captured below, so any response to a request sent before this
            // one is ignored.
            requestSeq++;
            list.clear();
            // Notifying right after the clear keeps the RecyclerView from binding positions that
            // no longer exist in the shared list.
            mAdapter.notifyDataSetChanged();
        }
        final int seq=requestSeq;
        // page is captured because currentPage may change before the response arrives, and
        // loadedPage must record the page this response belongs to.
        final int page=currentPage;
        // The call runs on an io thread and onSuccess runs on the main thread, where touching list
        // and the views is allowed.
        NetWorkManager.getInstance().getService().getPublishJobList(type,""+currentPage,"10","1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<PublishJobListBean>(getActivity()) {
                    @Override
                    public void onSuccess(PublishJobListBean publishJobListBean, NetResult<PublishJobListBean> netResult) {
                        // A stale response from before the latest refresh changes nothing, not
                        // even loadedPage.
                        if(seq!=requestSeq){
                            return;
                        }
                        loadedPage=page;
                        List<PublishJobListBean.ListBean> tempBeans=publishJobListBean.getList();
                        if(tempBeans.size()>0){
                            list.addAll(tempBeans);
                        }
                        // The empty view shows only when no rows remain after this response, for
                        // example a filter with no jobs; a later page that comes back empty leaves
                        // the earlier rows in place, so the empty view stays hidden.
                        if(list==null||list.size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        else {
                            emptyView.setVisibility(View.INVISIBLE);
                        }
                        // Hands over the fragment's own list object, after which both classes
                        // share it.
                        mAdapter.setData(list);
                    }
                });
    }
    public void screen(String type) {
        currentPage=1;
        this.type = type;
        // An empty filter, as set for position 0, is sent as null instead of an empty string.
        if (TextUtils.isEmpty(this.type)) {
            this.type = null;
        }
        getData(true);
    }
    private class MyAdapter extends RecyclerView.Adapter<VH> {
        List<PublishJobListBean.ListBean> list=new ArrayList<>();
        /**
         * Keeps the reference rather than copying it, so later changes the fragment makes to its
         * list are seen here without another call.
         */
        public void setData(List<PublishJobListBean.ListBean> tempBeans){
            list=tempBeans;
            notifyDataSetChanged();
        }
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view=View.inflate(getContext(),R.layout.item_publish_job,null);
            return new VH(view);
        }
        @Override
        public void onBindViewHolder(@NonNull VH viewHolder, int i) {
            final PublishJobListBean.ListBean listBean=list.get(i);
            final int jobstatus=listBean.getJobStatus();
            // Set in both branches because a recycled holder keeps the visibility from the row it
            // showed before; only status 6 shows the message bar.
            if(jobstatus==6){
                viewHolder.rl_msg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rl_msg.setVisibility(View.GONE);
            }
            viewHolder.tv_name.setText(listBean.getJobPositionTitle());
            viewHolder.tv_visitor.setText(""+listBean.getBrowseNum());
            viewHolder.tv_sign_up.setText(""+listBean.getEnrollNum());
            // Statuses 0, 1, 2 and 6 share one label and differ only in icon; statuses 3, 4 and 5
            // each have their own label.
            switch (jobstatus) {
                case 0:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_publish);
                    viewHolder.tv_status.setText("已报名");
                    break;
                case 1:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_examine);
                    viewHolder.tv_status.setText("已报名");
                    break;
                case 2:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_recruit);
                    viewHolder.tv_status.setText("已报名");
                    break;
                case 6:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_unexamine);
                    viewHolder.tv_status.setText("已报名");
                    break;
                case 3:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_work);
                    viewHolder.tv_status.setText("工作中");
                    break;
                case 4:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_settleme);
                    viewHolder.tv_status.setText("待结算");
                    break;
                case 5:
                    viewHolder.iv_status.setImageResource(R.mipmap.ic_list_settlement_complet);
                    viewHolder.tv_status.setText("已结束");
                    break;
            }
            // jobstatus and listBean are captured when the row is bound, so a tap uses the data
            // from that binding.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String jobId=listBean.getJobId();
                    // Each status opens its own screen, and all of them get the same three extras:
                    // the job id, plus the browse and enroll counts as strings under the keys
                    // visterNum and signup. A status with no case here opens nothing.
                    switch (jobstatus) {
                        case 0:
                            Intent intent=new Intent(getActivity(), NeedToPayActivity.class);
                            intent.putExtra("jobId", jobId);
                            intent.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent);
                            break;
                        case 1:
                            Intent intent1=new Intent(getActivity(), JobStatusExamineActivity.class);
                            intent1.putExtra("jobId", jobId);
                            intent1.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent1.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2=new Intent(getActivity(), JobStatusRecruitActivity.class);
                            intent2.putExtra("jobId", jobId);
                            intent2.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent2.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent2);
                            break;
                        case 6:
                            Intent intent7=new Intent(getActivity(), JobStatusUnExamineActivity.class);
                            intent7.putExtra("jobId", jobId);
                            intent7.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent7.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent7);
                            break;
                        case 3:
                            Intent intent3=new Intent(getActivity(), JobStatusWorkActivity.class);
                            intent3.putExtra("jobId", jobId);
                            intent3.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent3.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4=new Intent(getActivity(), JobStatusSettlementActivity.class);
                            intent4.putExtra("jobId", jobId);
                            intent4.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent4.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent4);
                            break;
                        case 5:
                            Intent intent5=new Intent(getActivity(), JobStatusCompleteActivity.class);
                            intent5.putExtra("jobId", jobId);
                            intent5.putExtra("visterNum",""+listBean.getBrowseNum());
                            intent5.putExtra("signup",""+listBean.getEnrollNum());
                            ShortPostFragment.this.startActivity(intent5);
                            break;
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            // Counts the list last handed over by setData, or the adapter's initial empty list
            // before the first response.
            return list.size();
        }
    }
    /**
     * Looks up the row's child views once per holder, so binding does not search the layout again.
     */
    private class VH extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_status;
        private TextView tv_visitor;
        private TextView tv_sign_up;
        private RelativeLayout rl_msg;
        private TextView tv_status;
        public VH(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            iv_status=itemView.findViewById(R.id.iv_status);
            tv_visitor=itemView.findViewById(R.id.tv_visitor);
            tv_sign_up=itemView.findViewById(R.id.tv_sign_up);
            rl_msg=itemView.findViewById(R.id.rl_msg);
            tv_status=itemView.findViewById(R.id.tv_status);
        }
    }
}
