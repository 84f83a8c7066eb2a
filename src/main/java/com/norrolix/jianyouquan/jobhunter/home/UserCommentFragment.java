/*
 * Shows the paged reviews of one business user, whose id is read from the "busiUserId" argument in
 * onCreate, in a CommentAdapter that also receives a summary built from that user's profile.
 * onCreateView connects pull-to-refresh and load-more to getData, which appends each page of
 * reviews to the list the adapter was built with and shows or hides the empty view. onViewCreated
 * then fetches the user's average score, reviewer count and satisfaction once through getHeader. A
 * failed load-more steps currentPage back so the same page is requested next time.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.adapter.CommentAdapter;
import com.norrolix.jianyouquan.bean.BusinessInfoBean;
import com.norrolix.jianyouquan.bean.CommentBean;
import com.norrolix.jianyouquan.bean.CompanyDesMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCommentFragment extends Fragment {
    private XRefreshView mXRefreshView;
    private RecyclerView recyclerView;
    private CommentAdapter mAdapter;
    private int currentPage=1;
    private String pageSize="10";
    /**
     * Passed to the CommentAdapter constructor, which is notified after every change to it.
     */
    private List<CommentBean.ListBean> list=new ArrayList<>();
    private String busiUserId;
    private ConstraintLayout rl_empty_view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_user_comment, null);
        recyclerView=view.findViewById(R.id.recycleView);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayout.VERTICAL);
        mAdapter=new CommentAdapter(getContext(),list);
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
                // The indicator is dismissed before the request, not when its response arrives.
                mXRefreshView.stopLoadMore();
                // Advanced first because getData reads currentPage to build the request; onFault
                // rolls it back if the request fails.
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
        // busiUserId is already set here, because onCreate runs before onCreateView.
        getData(true);
        return view;
    }

    private void getData(boolean isRefresh) {
        // Clears the list and notifies the adapter at once, so old reviews disappear before the
        // new page arrives.
        if(isRefresh){
            list.clear();
            mAdapter.notifyDataSetChanged();
            currentPage=1;
        }
        // Remembers which page this request asks for, so onFault rolls back only if currentPage
        // has not moved since.
        final int page=currentPage;
        Observable<NetResult<CommentBean>> observable = NetWorkManager.getInstance().getService().listBudinessEval("" + currentPage, pageSize, busiUserId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<CommentBean>() {
            @Override
            public void onSuccess(CommentBean data, NetResult<CommentBean> t) {
                // Each page is appended, so a load-more extends the reviews already shown.
                list.addAll(data.getList());
                if(list==null||list.size()==0){
                    rl_empty_view.setVisibility(View.VISIBLE);
                }else{
                    rl_empty_view.setVisibility(View.INVISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFault(NetException e) {
                super.onFault(e);
                // A failed next page is asked for again by the next load-more.
                if(!isRefresh&&currentPage==page){
                    // For example, a load-more moves currentPage from 1 to 2 and the request
                    // fails, so currentPage returns to 1 and the next load-more asks for page 2
                    // again.
                    currentPage--;
                }
            }
        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has created mAdapter, which getHeader's callback depends on.
        getHeader();
    }

    private void getHeader() {
        Observable<NetResult<BusinessInfoBean>> busiUserById = NetWorkManager.getInstance().getService().getBusiUserById(busiUserId);
        busiUserById.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<BusinessInfoBean>() {
            @Override
            public void onSuccess(BusinessInfoBean data, NetResult<BusinessInfoBean> t) {
                String evalAveScore = data.getEvalAveScore();
                int evalPeopleNum = data.getEvalPeopleNum();
                int satisfaction = data.getSatisfaction();
                // Condenses the profile into the adapter's summary: average score, number of
                // reviewers and satisfaction.
                CompanyDesMsgBean companyDesMsgBean = new CompanyDesMsgBean(evalAveScore, evalPeopleNum, satisfaction);
                mAdapter.setCompanyDesMsg(companyDesMsgBean);
            }
        });



    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the id is known before the first request in onCreateView and the
        // header request in onViewCreated.
        Bundle arguments = getArguments();
        if(arguments!=null){
            busiUserId = arguments.getString("busiUserId");
        }
    }
}
