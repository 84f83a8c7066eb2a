/*
 * Lists short-term jobs (jobType "1") on the home screen, with pull-to-refresh, load-more and a
 * SortBar whose filter choices are kept in fields and sent with every request. onCreate loads the
 * saved city and coordinates first, so onCreateView can hand the city to the SortBar. The first
 * load, a refresh and each filter change call getData(true), which clears the shared list, while
 * load-more pages are appended to it. A generation counter drops responses to requests made before
 * the latest refresh, and onCompleted stops whichever indicator the request belongs to.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.adapter.LongPeriodAdapter;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.SortBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页短期务工
 */

public class ShortPeriodFragment extends Fragment {
    private String str_industy,str_post;
    private SortBar sortbar;
    private LongPeriodAdapter adapter;
    private int count=10;
    private XRefreshView mXRefreshView;
    private int currentPage=1;
    /**
     * Increases on each refresh; a response is applied only if it still matches the value captured
     * when its request was made.
     */
    private int requestGen;
    private RecyclerView recyclerView;
    private String jobType="1";//短期
    private String pageSize="10";
    /**
     * Filter values are null until the SortBar first reports a choice, and they are sent as they
     * are.
     */
    private String industryId,positionId,strSort,paramType,mStrAddress,mStrSex,strWelfare;
    private List<JobListBean.ListBean> list=new ArrayList<>();
    private View rl_empty_view;
    private String cityName="郑州市";
    /**
     * Defaults that onCreate replaces with the stored coordinates before any request is made.
     */
    private double lng=113.768941,lat=34.761346;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_short_peroid, null);
        sortbar=view.findViewById(R.id.sb);
        sortbar.setActivity(getActivity());
        sortbar.setCityName(cityName);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        recyclerView=view.findViewById(R.id.recycler_view);
        mXRefreshView=view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter=new LongPeriodAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(),1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // getData resets the page as well; the indicator is stopped in onCompleted, not
                // here.
                currentPage=1;
                getData(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Advanced before getData because getData builds the request from currentPage.
                currentPage++;
                getData(false);
            }
        });
        // Each filter change stores every reported value and reloads from page 1, so the results
        // never mix pages from different filters.
        sortbar.setValueBack(new SortBar.ValueBack() {
            @Override
            public void back(String str_industy1, String str_post2, String str_industryId, String str_positionId, String sort, String paramType1, String address, String sex, String strWelfare2) {
                str_industy=str_industy1;
                str_post=str_post2;
                industryId=str_industryId;
                positionId=str_positionId;
                strSort=sort;
                paramType=paramType1;
                mStrAddress=address;
                mStrSex=sex;
                strWelfare=strWelfare2;
                getData(true);
            }
        });
        getData(true);
        return view;
    }

    private void getData(boolean isRefresh) {
        if(isRefresh){
            // Bumping the generation marks any request still in flight as stale.
            requestGen++;
            currentPage=1;
            list.clear();
            // The adapter is given this fragment's list on each update so it shows the cleared
            // state at once.
            adapter.setList(list);
        }
        // For example, a pull-to-refresh sets the generation to 1, then a filter change sets it to
        // 2 before the first response returns. That first response compares 1 with 2 and is
        // dropped. A load-more keeps the current value, so its response is applied unless a
        // refresh happens in between.
        final int gen = requestGen;
        String city = SpUtils.getValue(getContext(), "city");
        // The coordinates are turned into strings by concatenation, and the city read just above
        // is not part of the request.
        Observable<NetResult<JobListBean>> getlistJob = NetWorkManager.getInstance().getService().getlistJob("" + currentPage,pageSize,null,paramType,""+lng,""+lat,jobType,industryId,positionId,mStrAddress
                ,mStrSex,strWelfare,null);
        getlistJob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<JobListBean>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The flag captured for this request decides which indicator to stop, so a
                        // refresh and a load-more each stop their own.
                        if(isRefresh){
                            mXRefreshView.stopRefresh();
                        }else{
                            mXRefreshView.stopLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(JobListBean data, NetResult<JobListBean> t) {
                        // A stale response returns before touching the list, so it cannot append
                        // old results after a refresh has cleared them.
                        if(gen!=requestGen){
                            return;
                        }
                        List<JobListBean.ListBean> list1 = data.getList();
                        list.addAll(list1);
                        if(list==null||list.size()==0){
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }else{
                            rl_empty_view.setVisibility(View.INVISIBLE);
                        }
                        adapter.setList(list);
                    }
                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityName = SpUtils.getValue(getContext(), "city");
        // The stored lng and lat must be numeric strings: Double.parseDouble throws
        // NullPointerException on null and NumberFormatException on other text. This runs before
        // onCreateView, so the SortBar and the first request use these values.
        lng = Double.parseDouble(SpUtils.getValue(getContext(), "lng"));
        lat = Double.parseDouble(SpUtils.getValue(getContext(), "lat"));
    }
}
