/*
 * Shows the user's collected jobs as a vertical list, paging through the favourites endpoint ten
 * at a time. initData wires the adapter and the pull-to-refresh view once. onStart and pull-down
 * both call getData(true), which empties the shared list and resets currentPage to 1, while
 * pull-up increments currentPage and calls getData(false) to append. Each response is added to the
 * list the adapter was built with, that list is handed to the adapter again, and the empty view is
 * toggled from the total size. Failed page loads roll the page counter back.
 */
package com.norrolix.jianyouquan.jobhunter.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.norrolix.jianyouquan.adapter.JobDetailAdapter;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.FavouriteBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏: paged list of the jobs the user collected; a row opens JobDetailsActivity.
 */
public class UserCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    private JobDetailAdapter adapter;
    /**
     * Backs the adapter: it is built with this instance, cleared on refresh and appended to on
     * each successful page.
     */
    private List<FavouriteBean.ListBean> list = new ArrayList<>();
    /**
     * One-based number of the page most recently requested; it is sent to the service as a string,
     * together with pageSize.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("我的收藏");
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new JobDetailAdapter(getApplicationContext(), list);
        recycleView.setAdapter(adapter);
        // Rows report only the job id, and the detail screen receives it under the "jobId" extra.
        adapter.setItemClickListener(new JobDetailAdapter.ItemClickListener() {
            @Override
            public void click(String jobId) {
                Intent intent = new Intent(UserCollectionActivity.this, JobDetailsActivity.class);
                intent.putExtra("jobId", jobId);
                startActivity(intent);
            }
        });
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is stopped at once, before the request is sent, so it does not wait
                // for the response.
                xRefreshView.stopLoadMore();
                // Incremented before the call so getData reads it as the page to request; for
                // example, after page 1 this asks for page 2, and onFault steps it back to 1 if
                // that request fails.
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The header is dismissed before the reload starts, so it does not reflect how
                // long the request takes.
                xRefreshView.stopRefresh();
                getData(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on return, so a job un-collected on its detail screen leaves the list.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // The list is cleared and the adapter notified before the request, so old rows vanish even
        // if the request fails, and paging restarts from page 1.
        if (isRefresh) {
            list.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
        }
        // Snapshot of the page this request is for; onFault compares it with currentPage to tell
        // whether a later refresh or load-more has already moved the counter.
        final int page = currentPage;
        NetWorkManager.getInstance().getService()
                .getListOrdiFavoJob(currentPage + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<FavouriteBean>() {
                    @Override
                    public void onSuccess(FavouriteBean favouriteBean, NetResult<FavouriteBean> result) {
                        // A null page list is skipped, but the empty-view check below still runs.
                        if (favouriteBean.getList() != null) {
                            list.addAll(favouriteBean.getList());
                        }
                        // Decided from the accumulated list, not from this page: an empty second
                        // page leaves the empty view hidden while the earlier rows remain.
                        if (list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }
                        adapter.setData(list);
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!isRefresh && currentPage == page) {
                            // If a refresh reset currentPage to 1 while page 3 was loading,
                            // currentPage (1) differs from page (3) and nothing is decremented.
                            currentPage--;
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
