/*
 * Shows a paged list of one business user's job postings, whose id comes from the "busiUserId"
 * argument, with pull-to-refresh and load-more. The first view creation and both gestures all call
 * getData, which requests one page using the stored lng and lat, appends the result to the shared
 * list and notifies the inner adapter. The adapter binds each entry into a card, and tapping a
 * card opens JobDetailsActivity with that job's id. A refresh resets currentPage and the list
 * before its request is sent, and a failed load-more steps the page back.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.RecruitmentPositionBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecruitmentPositionFragment extends Fragment {
    private XRefreshView mXRefreshView;
    private RecyclerView recyclerView;
    private MyAdapter mAdapter;
    /**
     * 1-based page number of the last page requested; it is sent to the server as a string.
     */
    private int currentPage=1;
    private String pageSize="10";
    private String busiUserId;
    /**
     * Backing store read directly by MyAdapter: getItemCount and onBindViewHolder index into it,
     * so every change must be followed by a notify call.
     */
    private List<RecruitmentPositionBean.ListBean> list=new ArrayList<>();
    /**
     * Shown only when a successful load leaves the list with no entries at all.
     */
    private View rl_empty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments!=null){
            busiUserId = arguments.getString("busiUserId");
        }
        View view = View.inflate(getContext(), R.layout.fragment_recruitment_position, null);
        recyclerView=view.findViewById(R.id.recycleView);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayout.VERTICAL);
        mAdapter=new MyAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mXRefreshView=view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The indicator is dismissed at once rather than when the response arrives, so
                // another load-more can start while this one is still in flight.
                mXRefreshView.stopLoadMore();
                // The page is advanced before getData because getData reads currentPage to build
                // the request; onFault undoes this step if the request fails.
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mXRefreshView.stopRefresh();
                currentPage=1;
                list.clear();
                getData(true);
            }
        });
        // Initial load, issued as a refresh so the list starts empty at page 1.
        getData(true);
        return view;
    }

    private void getData(boolean isRefresh) {
        // Clearing and notifying before the request removes the old rows at once instead of
        // leaving them on screen until the response arrives.
        if(isRefresh){
            list.clear();
            mAdapter.notifyDataSetChanged();
            currentPage=1;
        }
        // Captures the page this request asks for, so onFault can tell whether currentPage has
        // moved on since the request was sent.
        final int page=currentPage;
        // Page and size go as strings, and the coordinates are re-read from SpUtils on every
        // request.
        Observable<NetResult<RecruitmentPositionBean>> observable = NetWorkManager.getInstance().getService().listBudinessRecruitJobPosition("" + currentPage, pageSize, busiUserId, SpUtils.getValue(getContext(), "lng"), SpUtils.getValue(getContext(), "lat"), null);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyNetObserver<RecruitmentPositionBean>() {
            @Override
            public void onSuccess(RecruitmentPositionBean data, NetResult<RecruitmentPositionBean> t) {
                // Pages are appended, so after a load-more the new page follows the pages already
                // shown.
                list.addAll(data.getList());
                if(list.size()==0){
                    rl_empty_view.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the empty view's space in the layout.
                    rl_empty_view.setVisibility(View.INVISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFault(NetException e) {
                super.onFault(e);
                // A failed next page is asked for again by the next load-more.
                if(!isRefresh&&currentPage==page){
                    // For example, a load-more moves currentPage from 1 to 2 and the page-2
                    // request fails, so currentPage goes back to 1. If another load-more had
                    // already moved it to 3, the check fails and it is left alone.
                    currentPage--;
                }
            }
        });
    }
    /**
     * Has no list of its own; it reads the fragment's list, so its item count is always the
     * current list size.
     */
    private class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent so the layout params apply, with attachToRoot false
            // because RecyclerView attaches the view itself.
            View inflate = getLayoutInflater().inflate(R.layout.item_home_list, parent, false);
            return new ContentHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContentHolder h= (ContentHolder) holder;
            RecruitmentPositionBean.ListBean  jobListBean = list.get(position);
            h.tvName.setText(jobListBean.getJobPositionTitle());
            h.tvReward.setText(jobListBean.getJobSalary()+"/"+jobListBean.getJobUnit());
            // Settlement method "1" gets the daily-settlement label. Every other value clears the
            // text, because holders are reused and would otherwise keep the label from an earlier
            // row.
            if(jobListBean.getJobSettlementMethodId().equals("1")){
                h.tvRewardType.setText("日结");
            }else{
                h.tvRewardType.setText("");
            }
            h.tvOther.setText(jobListBean.getJobTime());

            h.tvDistance.setText(jobListBean.getDistance()+"km");
            h.tvAddress.setText(" | "+jobListBean.getJobAddress());

            // Chips are added on every bind, so a reused holder must drop the chips from its
            // previous row first.
            h.ll_welfare.removeAllViews();
            String jobTime = jobListBean.getJobTime();


            // The first chip always shows the job time, which also appears in tvOther.
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setTextSize(11);
            textView.setPadding(5,3,5,3);
            textView.setTextColor(getResources().getColor(R.color.textColorLight));

            textView.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Margins are in pixels; the 10px right margin separates this chip from the next one.
            layoutParams1.setMargins(0,0,10,0);
            textView.setLayoutParams(layoutParams1);
            textView.setTextColor(getResources().getColor(R.color.textColorLight));
            textView.setText(jobTime);
            h.ll_welfare.addView(textView);

            String jobWelfareName = jobListBean.getJobWelfareLableName();//福利
            if(!TextUtils.isEmpty(jobWelfareName)){
                // Each comma-separated label becomes one more chip after the time chip. For
                // example, "a,b" gives three chips in all, and an empty label leaves only the time
                // chip.
                String[] split = jobWelfareName.split(",");
                for (int i = 0; i <split.length ; i++) {
                    String s = split[i];
                    TextView tvWelfare = new TextView(getContext());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvWelfare.setLayoutParams(params1);
                    tvWelfare.setTextSize(11);
                    tvWelfare.setPadding(5,3,5,3);
                    tvWelfare.setTextColor(getResources().getColor(R.color.textColorLight));

                    tvWelfare.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvWelfare.getLayoutParams();
                    layoutParams2.setMargins(0,0,10,0);
                    tvWelfare.setLayoutParams(layoutParams2);
                    tvWelfare.setTextColor(getResources().getColor(R.color.textColorLight));
                    tvWelfare.setText(s);
                    h.ll_welfare.addView(tvWelfare);
                }

            }

            // The listener is set again on every bind so that a reused view opens the job it
            // currently shows.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), JobDetailsActivity.class);
                    i.putExtra("jobId",jobListBean.getJobId());
                    startActivity(i);
                }
            });
        }


        @Override
        public int getItemCount() {
            return list.size();
        }
    }
    /**
     * Caches the card's child views once per holder so binding does not repeat findViewById.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{
        private TextView tvName,tvType,tvReward,tvRewardType,tvOther,tvDistance,tvAddress;
        private LinearLayout ll_welfare;

        private ContentHolder( View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            tvType=itemView.findViewById(R.id.tv_type);
            tvReward=itemView.findViewById(R.id.tv_reward);
            tvOther=itemView.findViewById(R.id.tv_other);
            tvDistance=itemView.findViewById(R.id.tv_distance);
            tvAddress=itemView.findViewById(R.id.tv_address);
            tvRewardType=itemView.findViewById(R.id.tv_reward_type);
            ll_welfare=itemView.findViewById(R.id.ll_welfare);
        }
    }
}
