/*
 * Lists jobs of type "2" in pages of 10, with pull-to-refresh, load-more and filters chosen in a
 * SortBar. onCreate replaces the field defaults for city and coordinates with values from SpUtils,
 * so the stored lat and lng must hold numeric text. Refresh, load-more and each SortBar choice all
 * call getData. With true, getData clears the list and restarts at page 1; with false, it appends
 * the next page. Each request's completion stops whichever XRefreshView indicator started it.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LongPeriodFragment extends Fragment {


    private SortBar sortbar;
    private RecyclerView recyclerView;
    private String cityName = "郑州市";
    private int count = 10;
    /**
     * Page number starts at 1 and is sent to the server as text.
     */
    private int currentPage = 1;
    private XRefreshView mXRefreshView;
    private String jobType = "2";
    private String pageSize = "10";
    private double lng = 113.768941;
    private double lat = 34.761346;
    private List<JobListBean.ListBean> list = new ArrayList<>();
    private String str_industy;
    private String str_post;
    private String industryId;
    private String positionId;
    private String strSort;
    private String paramType;
    private String mStrAddress;
    private String mStrSex;
    private String strWelfare;
    private LongPeriodAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // Registration is refused while the class declares no subscriber methods.
        }
        // These stored values overwrite the field defaults before the view is built.
        cityName = SpUtils.getValue(getContext(), "city");
        lat = Double.parseDouble(SpUtils.getValue(getContext(), "lat"));
        lng = Double.parseDouble(SpUtils.getValue(getContext(), "lng"));
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_home_short_peroid, null);
        sortbar = view.findViewById(R.id.sb);
        sortbar.setActivity(getActivity());
        // The sort bar shows the city read in onCreate.
        sortbar.setCityName(cityName);
        recyclerView = view.findViewById(R.id.recycler_view);
        mXRefreshView = view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LongPeriodAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                currentPage = 1;
                getData(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page is advanced before the request, so getData(false) asks for the
                // following page.
                currentPage++;
                getData(false);
            }

        });
        sortbar.setValueBack(new SortBar.ValueBack() {
            @Override
            public void back(String str_industy, String str_post, String industryId, String positionId, String strSort, String paramType, String mStrAddress, String mStrSex, String strWelfare) {
                LongPeriodFragment.this.str_industy = str_industy;
                LongPeriodFragment.this.str_post = str_post;
                LongPeriodFragment.this.industryId = industryId;
                LongPeriodFragment.this.positionId = positionId;
                LongPeriodFragment.this.strSort = strSort;
                LongPeriodFragment.this.paramType = paramType;
                LongPeriodFragment.this.mStrAddress = mStrAddress;
                LongPeriodFragment.this.mStrSex = mStrSex;
                LongPeriodFragment.this.strWelfare = strWelfare;
                getData(true);
            }
        });
        getData(true);
        return view;
    }


    /***
     * 网络请求
     */
    private void getData(boolean flag) {
        // Clearing and pushing the empty list first removes stale rows before the new response
        // arrives.
        if (flag){
            list.clear();
            adapter.setList(list);
            currentPage = 1;
        }

        MyNetObserver<JobListBean> shortPeriodBeanMyNetObserver = new MyNetObserver<JobListBean>() {
            @Override
            public void onSuccess(JobListBean netRusult, NetResult<JobListBean> response) {
                // Rows are appended to the shared list, and the adapter gets that same list again.
                List<JobListBean.ListBean> rows = netRusult.getList();
                list.addAll(rows);
                adapter.setList(list);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The captured flag tells which indicator this request started.
                if (flag){
                    mXRefreshView.stopRefresh();
                }else{
                    mXRefreshView.stopLoadMore();
                }
            }
        };

        // The city is read from storage at request time, not from cityName, so a city stored
        // elsewhere applies on the next load.
        String string = SpUtils.getValue(getContext(), "city");
        NetWorkManager.getInstance().getService()
                .getlistJob(currentPage + "",pageSize,string,paramType,lng+"",lat+"",
                        jobType,industryId,positionId,mStrAddress,mStrSex,strWelfare,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shortPeriodBeanMyNetObserver);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
