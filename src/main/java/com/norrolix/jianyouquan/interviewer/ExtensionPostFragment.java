/*
 * Shows the current user's promotion posts as a paged, pull-to-refresh list that can be filtered
 * by status. Refresh, filter changes and matching EventBus events all go through getData(true),
 * which empties the list and reloads page 1. Load-more calls getData(false), which appends the
 * next page. The fragment's list object is shared with MyAdapter, and each reply is applied to it
 * only if no newer reload has started. Tapping a row opens JobExtensionStatusActivity for that
 * product.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.ExtensionPostListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionStatusActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布的兼职---推广
 */
public class ExtensionPostFragment extends Fragment {
    /**
     * 1-based page number sent to the server. Load-more raises it before its request, refresh and
     * filter changes set it to 1, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Raised each time the list is replaced from page 1, so replies to earlier requests are ignored.
     */
    private int requestGeneration;
    private RecyclerViewEmptySupport recyclerView;
    /**
     * The same list object is passed to MyAdapter.setData, so clearing or appending here changes
     * what the adapter shows, and the adapter must then be notified.
     */
    private List<ExtensionPostListBean.ListBean> list = new ArrayList<>();
    private MyAdapter mAdapter;
    private XRefreshView mXRefreshView;
    private View emptyView;
    /**
     * Status filter sent as the first argument of listProduct; screen stores null instead of an
     * empty string to mean all statuses.
     */
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_short_post, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = view.findViewById(R.id.recycleView);
        mAdapter = new MyAdapter();
        emptyView = view.findViewById(R.id.rl_empty_view);
        mXRefreshView = view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The spinner is stopped at once, not when the reply arrives. The page is raised
                // first so the request asks for the next page: with page 2 shown, page 3 is
                // requested.
                mXRefreshView.stopLoadMore();
                currentPage = currentPage + 1;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                mXRefreshView.stopRefresh();
                // getData(true) clears the list as well, so this clear is not what makes the list
                // replace.
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        //筛选
        RelativeLayout rlShowSpinner = view.findViewById(R.id.rl_show_spinner);
        Spinner spinner = view.findViewById(R.id.spinner);
        final TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        final String[] arr = {"全部", "待支付", "审核中", "未通过", "推广中", "已结束"};
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_text, arr);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tv_type_name.setText(arr[position]);
                // A position p above 0 maps to status p - 1 (for example 审核中 at 2 gives "1").
                // Position 0 gives an empty string, which screen turns into null. Android reports
                // the spinner's first selection after layout, and that call also starts the first
                // load.
                if (position == 0) {
                    /*status	状态：0-待支付，1-待审核，2-未通过，3-推广中，4-已结束*/
                    type = "";
                } else if (position == 1) {
                    type = "0";
                } else if (position == 2) {
                    type = "1";
                } else if (position == 3) {
                    type = "2";
                } else if (position == 4) {
                    type = "3";
                } else if (position == 5) {
                    type = "4";
                }
                screen(type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tapping anywhere on the row opens the spinner's dropdown.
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
        // Pairs with the register call in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListRefreshBean listRefreshBean) {
        // Only events with status 4 act here: the list reloads from page 1 and scrolls back to the
        // top. Any other status is ignored.
        if (listRefreshBean.getStatus() == 4) {
            currentPage = 1;
            getData(true);
            recyclerView.scrollToPosition(0);
        }
    }


    /**
     * With truefalse true, the list is replaced: the generation is raised and the list emptied at
     * once. With false, the current page is appended. The generation and page are captured for the
     * callbacks. Each request asks for 10 items for the user id stored under "userId".
     */
    private void getData(final boolean truefalse) {
        if (truefalse) {
            requestGeneration++;
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        final int generation = requestGeneration;
        final int page = currentPage;
        NetWorkManager.getInstance().getService().listProduct(type, currentPage + "", "10", SpUtils.getValue(getContext(), "userId"))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ExtensionPostListBean>(getActivity()) {
                    @Override
                    public void onSuccess(ExtensionPostListBean extensionPostListBean, NetResult<ExtensionPostListBean> listBeanNetResult) {
                        // A reply from an older generation is dropped. For example, after a
                        // refresh (generation 1) the user picks a filter (generation 2), so the
                        // late generation-1 reply is discarded and the old rows never reach the
                        // filtered list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        List<ExtensionPostListBean.ListBean> mlist = extensionPostListBean.getList();
                        // An empty page leaves the rows unchanged. The empty view shows only when
                        // nothing at all has loaded, so an empty later page keeps the earlier
                        // rows.
                        if (mlist.size() > 0) {
                            list.addAll(mlist);
                        }
                        if (list == null || list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.INVISIBLE);

                        }
                        mAdapter.setData(list);
                    }

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // A failed next page is asked for again by the next load-more.
                        if (!truefalse && currentPage == page) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Public entry for changing the filter: it resets to page 1, stores an empty type as null and
     * replaces the list.
     */
    public void screen(String type) {
        currentPage = 1;
        type = TextUtils.isEmpty(type) ? null : type;
        this.type = type;
        getData(true);
    }

    private class MyAdapter extends RecyclerView.Adapter<VH> {
        /**
         * Starts empty until the first successful reply hands over the fragment's list.
         */
        List<ExtensionPostListBean.ListBean> list = new ArrayList<>();

        //provided a method to update dataSource;
        public void setData(List<ExtensionPostListBean.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.item_publish_extension_job, null);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ExtensionPostListBean.ListBean listBean = list.get(position);
            int status = listBean.getOrderStatus();
            // The rl_msg area shows only for status 2, which the labels below call 未通过.
            if (status == 2) {
                holder.rl_msg.setVisibility(View.VISIBLE);
            } else {
                holder.rl_msg.setVisibility(View.GONE);
            }
            holder.tv_name.setText(listBean.getPromoteName());
            holder.tv_visitor.setText(listBean.getProductViews() + "");
            holder.tv_sign_up.setText(listBean.getProductEnrollNum());

            /* 产品状态 0-待支付 1-待审核 2-审核未通过 3-推广中 4-已结束*/
            switch (status) {
                case 0:
                    holder.iv_status.setImageResource(R.mipmap.ic_extension_status_pay);
                    holder.tv_status.setText("待发布");
                    break;
                case 1:
                    holder.iv_status.setImageResource(R.mipmap.ic_extension_status_examing);
                    holder.tv_status.setText("待审核");
                    break;
                case 2:
                    holder.iv_status.setImageResource(R.mipmap.ic_extension_status_examing);
                    holder.tv_status.setText("未通过");
                    break;
                case 3:
                    holder.iv_status.setImageResource(R.mipmap.ic_extension_status_working);
                    holder.tv_status.setText("推广中");
                    break;
                case 4:
                    holder.iv_status.setImageResource(R.mipmap.ic_extension_status_end);
                    holder.tv_status.setText("已结束");
                    break;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product id of the tapped row goes to the detail screen under the key
                    // "productId".
                    Intent intent = new Intent(getActivity(), JobExtensionStatusActivity.class);
                    intent.putExtra("productId", listBean.getProductId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }


    /**
     * Holds the row's views, looked up once when the holder is made.
     */
    private class VH extends RecyclerView.ViewHolder {
        private RelativeLayout rl_msg;
        private TextView tv_name, tv_visitor, tv_sign_up, tv_status;
        private ImageView iv_status;

        public VH(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_visitor = itemView.findViewById(R.id.tv_visitor);
            tv_sign_up = itemView.findViewById(R.id.tv_sign_up);
            rl_msg = itemView.findViewById(R.id.rl_msg);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
