/*
 * Builds a pull-to-refresh list over one shared list. Pulling down reloads page 1 and replaces the
 * rows. Pulling up asks for the next page and appends it, and a failed next page rolls the page
 * number back. Subclasses swap the heading, the page source and the row title through three hook
 * methods. Opening the screen also sends one mark-as-read request whose answer is ignored.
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

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.SystemNotificationBean;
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

/**
 * Paged list of system notices (api/listOrdiAgentBusiNotice). The server picks the notices for
 * the logged-in role. Opening the list marks every notice read, which clears the unread badge
 * of the message tab. EventNotificationActivity is this list on the event notices.
 */
public class UserSystemNotificationActivity extends BaseActivity {

    private ConstraintLayout rlEmptyView;
    private XRefreshView xRefreshView;
    private MyAdapter myAdapter;
    /**
     * One-based number of the last page asked for. Load-more raises it before the request, and
     * refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Sent as text because the service takes both paging values as strings.
     */
    private String pageSize = "10";
    /**
     * Filled and cleared only in getData's main-thread callbacks and read by the adapter, so each
     * change is followed by notifyDataSetChanged.
     */
    private List<SystemNotificationBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(screenTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlEmptyView = findViewById(R.id.rl_empty_view);
        xRefreshView = findViewById(R.id.xRefreshView);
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
                // The spinner stops at once rather than when the page arrives, so the view never
                // waits on the network.
                xRefreshView.stopLoadMore();
                // With page 1 shown, this asks for page 2.
                currentPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                xRefreshView.stopRefresh();
                getData(true);
            }
        });
        getData(true);
        // Sent once per opening, alongside the first page. The empty success handler means the
        // list neither waits for nor reacts to it.
        NetWorkManager.getInstance().getService()
                .updateOrdiAgentBusiReadNotice(null, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                    }
                });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // Captures the page this request is for, so a failure only rolls back when no refresh or
        // later load-more has moved currentPage since. If page 2 fails while currentPage is 2, it
        // drops to 1. If a refresh reset it to 1 first, it stays 1.
        final int page = currentPage;
        notices(currentPage + "", pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SystemNotificationBean>() {
                    @Override
                    public void onSuccess(SystemNotificationBean bean, NetResult<SystemNotificationBean> result) {
                        // Rows are replaced only when the new page arrives, so the old rows stay
                        // visible during a refresh.
                        if (isRefresh) {
                            list.clear();
                        }
                        // A page without a list adds nothing. The empty view then shows only if no
                        // rows at all are held.
                        if (bean.getList() != null) {
                            list.addAll(bean.getList());
                        }
                        // INVISIBLE keeps the empty view's space in the layout, unlike GONE.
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

    /** The screen's title; EventNotificationActivity lists the event notices. */
    protected String screenTitle() {
        return "系统通知";
    }

    /** One page of notices. */
    protected Observable<NetResult<SystemNotificationBean>> notices(String currPage, String pageSize) {
        // Both arguments arrive as strings, for example "2" and "10" for the second page of ten.
        return NetWorkManager.getInstance().getService().listOrdiAgentBusiNotice(currPage, pageSize);
    }

    /** The title a row shows. */
    protected String rowTitle(SystemNotificationBean.ListBean bean) {
        return bean.getNoticeTitle();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        ImageView badge;
        TextView tvName;
        TextView tvContent;

        private MyHolder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.badge);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(getLayoutInflater().inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            SystemNotificationBean.ListBean bean = list.get(position);
            // rowTitle lets a subclass pick which field heads the row; the content line is the
            // same for both lists.
            holder.tvName.setText(rowTitle(bean));
            holder.tvContent.setText(bean.getNoticeContent());
            // Reading state 0 is unread, as in the message tab's badge.
            holder.badge.setVisibility(bean.getReadingState() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
