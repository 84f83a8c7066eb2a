/*
 * Shows a paged list of VIP promotion tasks from the server, with pull-to-refresh, load-more, an
 * empty-state view and a sort/filter bar. onCreate wires the refresh view, the adapter and the
 * sort bar, then loads the first page. getData is the one fetch path: its flag either restarts at
 * page 1 with a cleared list or appends the next page. The filter fields are set from the sort bar
 * callback and sent with every request, where null means no filter. The adapter reads the shared
 * list directly, so each change to the list is followed by notifyDataSetChanged.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.ListUserExtensionBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ChooseCityActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.ExtensionSortBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtensionUserListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    /**
     * One-based number of the last page loaded.
     */
    private int currentPage = 1;
    @BindView(R.id.sb)
    ExtensionSortBar sortbar;

    /**
     * Backing data for MyAdapter. It is cleared on a fresh load and appended to on load-more.
     */
    private List<ListUserExtensionBean.ListBean> list = new ArrayList<>();
    private MyAdapter mAdapter;
    private String promoteAddress;//推广城市
    private String promoteWay;// 推广方式0 不限 1 线上 2 线下
    private String ifProvideTrain;//是否有培训
    private String settleAccountsWay;//结算方式  0 不限 1 按单结算 2 按业绩提成
    private String selectRank;//排序方式
    private String productType;//0 其他需求 1 产品需求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_user_list);
        ButterKnife.bind(this);
        tvTitle.setText("VIP推广任务");
        ivSetting.setVisibility(View.VISIBLE);
        ivSetting.setImageResource(R.mipmap.ic_search_black);
        mAdapter = new MyAdapter();
        //下拉刷新，上拉加载功能
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getApplicationContext(), 1000));
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The footer is dismissed at once, before the request returns, not when data
                // arrives.
                mXRefreshView.stopLoadMore();
                // getData(false) requests the next page and keeps the current items, so the new
                // page is appended. The page advances once the response arrives.
                getData(false);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The header is dismissed at once, and the reload then runs in the background.
                mXRefreshView.stopRefresh();
                // getData(true) requests the first page again.
                currentPage = 1;
                list.clear();
                getData(true);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(mAdapter);


        // Initial load: page 1 with every filter null.
        getData(true);

        sortbar.setActivity(this);
        sortbar.setValueBack(new ExtensionSortBar.ValueBack() {
            @Override
            public void back(String type, String select, String promoteWay, String settleAccountsWay, String promoteCity, String ifProvideTrain) {

                // Type and sort order pass through unchanged. The other labels are mapped to
                // server codes below.
                productType = type;
                selectRank = select;
                // The callback's promoteWay argument fills promoteAddress as-is, and its
                // promoteCity argument is mapped to the promoteWay code. 不限 clears either one.
                if (promoteWay.equals("不限")) {
                    ExtensionUserListActivity.this.promoteAddress = null;
                } else {
                    ExtensionUserListActivity.this.promoteAddress = promoteWay;
                }
                // A label matching none of the branches leaves the earlier value of the field in
                // place; the same holds for the blocks below.
                if (settleAccountsWay.equals("不限")) {
                    ExtensionUserListActivity.this.settleAccountsWay = null;
                } else if (settleAccountsWay.equals("按单结算")) {
                    ExtensionUserListActivity.this.settleAccountsWay = "1";
                } else if (settleAccountsWay.equals("业绩提成")) {
                    ExtensionUserListActivity.this.settleAccountsWay = "2";
                }

                if (promoteCity.equals("不限")) {
                    ExtensionUserListActivity.this.promoteWay = null;
                } else if (promoteCity.equals("线上")) {
                    ExtensionUserListActivity.this.promoteWay = "1";
                } else if (promoteCity.equals("线下")) {
                    ExtensionUserListActivity.this.promoteWay = "2";
                }
                if (ifProvideTrain.equals("不限")) {
                    ExtensionUserListActivity.this.ifProvideTrain = null;
                } else if (ifProvideTrain.equals("否")) {
                    ExtensionUserListActivity.this.ifProvideTrain = "0";
                } else if (ifProvideTrain.equals("是")) {
                    ExtensionUserListActivity.this.ifProvideTrain = "1";
                }
                // Any filter change restarts from page 1, so stale pages are not mixed with new
                // ones.
                getData(true);
            }
        });
        sortbar.setChooseCityInterface(new ExtensionSortBar.ChooseCityInterface() {
            @Override
            public void chooseCity() {
                Intent intent = new Intent(ExtensionUserListActivity.this, ChooseCityActivity.class);
                intent.putExtra("type","no");
                // The city picker opens with "type" set to "no". Its result arrives in
                // onActivityResult.
                startActivityForResult(intent,10);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked: any returned Intent is read as a city pick,
        // and a missing "city" extra passes null to setCity.
        if (data != null) {
            String city = data.getStringExtra("city");
            sortbar.setCity(city);
        }
    }

    /**
     * Fetches one page of 10 items, using the current filters and the lat/lng stored in SpUtils.
     * With bl true, it empties the list on screen at once and asks for page 1. With bl false, it
     * asks for currentPage + 1. currentPage changes only in onSuccess, so a load-more that never
     * succeeds requests the same page again next time.
     */
    private void getData(boolean bl) {
        if (bl) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Example: after pages 1 and 2 have loaded, currentPage is 2, so load-more requests "3".
        final int page = bl ? 1 : currentPage + 1;
        String lat = SpUtils.getValue(getApplicationContext(), "lat");
        String lng = SpUtils.getValue(getApplicationContext(), "lng");
        // The request runs on the io scheduler and results come back on the main thread, where the
        // views can be touched.
        NetWorkManager.getInstance().getService()
                .listProductProme(page + "", "10", promoteAddress,
                        promoteWay, ifProvideTrain, settleAccountsWay, selectRank, productType, lng, lat, null, null,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ListUserExtensionBean>() {
                    @Override
                    public void onSuccess(ListUserExtensionBean bean, NetResult<ListUserExtensionBean> result) {
                        // Records the page only after the response arrives, keeping currentPage
                        // equal to the last page actually loaded.
                        currentPage = page;
                        List<ListUserExtensionBean.ListBean> newList = bean.getList();
                        // An empty page appends nothing. The empty view then depends only on items
                        // already in the list.
                        if (newList.size() > 0) {
                            list.addAll(newList);
                        }
                        // The empty view shows only when no items remain at all, not when just the
                        // latest page is empty.
                        if (list == null || list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE hides the empty view but keeps its layout space.
                            rlEmptyView.setVisibility(View.INVISIBLE);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });


    }


    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        // Back finishes this screen. The search icon opens UserSearchExtensionActivity on top of
        // it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(ExtensionUserListActivity.this, UserSearchExtensionActivity.class));
                break;
        }
    }

    /**
     * Binds each element of the shared list to one row. Its item count is the list's current size.
     */
    private class MyAdapter extends RecyclerView.Adapter<VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(getApplicationContext(), R.layout.item_user_extension_list, null);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            final ListUserExtensionBean.ListBean listBean = list.get(position);
            holder.tv_name.setText(listBean.getPromoteName());
            int productType = listBean.getProductType();
            String promoteCity = listBean.getPromoteAddress();
            holder.tv_city.setText(promoteCity);
            // Values other than 0 or 1 leave whatever text the recycled holder showed before.
            if (productType == 0) {
                holder.tv_type.setText("其他需求");
            } else if (productType == 1) {
                holder.tv_type.setText("产品需求");
            }
            //推广方式 0不限 1 线上 2 线下 | 结算方式 0 不限 1 按单结算 2 业绩提成 | 是否提供培训  0 无 1 有
            StringBuilder stringBuffer = new StringBuilder();

            int promoteWay = listBean.getPromoteWay();
            if (promoteWay == 0) {
                stringBuffer.append("不限推广方式 | ");
            } else if (promoteWay == 1) {
                stringBuffer.append("线上 | ");
            } else if (promoteWay == 2) {
                stringBuffer.append("线下 | ");
            }
            int settleAccountsWay = listBean.getSettleAccountsWay();
            if (settleAccountsWay == 0) {
                stringBuffer.append("不限结算方式 | ");
            } else if (settleAccountsWay == 1) {
                stringBuffer.append("按单结算 | ");
            } else if (settleAccountsWay == 2) {
                stringBuffer.append("业绩提成 | ");
            }

            int ifProvideTrain = listBean.getIfProvideTrain();
            if (ifProvideTrain == 0) {
                stringBuffer.append("无培训");
            } else if (ifProvideTrain == 1) {
                stringBuffer.append("有培训");
            }

            String stringBuffer1 = stringBuffer.toString();
            holder.tv_msg.setText(stringBuffer1);
            final double productAmount = listBean.getProductPrice();
            // A price of exactly 0.0 hides the price line. Any other value is shown through
            // UIUtils.toMoneyFormat with the 元 suffix.
            if (productAmount == 0.0) {
                holder.tv_wage.setVisibility(View.GONE);
            } else {
                holder.tv_wage.setVisibility(View.VISIBLE);
                holder.tv_wage.setText("产品单价：" + UIUtils.toMoneyFormat(productAmount) + "元");
            }
            // The listener is replaced on every bind and captures this row's bean, so a tap opens
            // the product currently shown in the row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExtensionUserListActivity.this, JobDetailsExtensionActivity.class);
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
     * Looks up the row's text views once per holder, so binding does not search the view tree
     * again.
     */
    private class VH extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_wage;
        private TextView tv_type;
        private TextView tv_msg;
        private TextView tv_city;

        public VH(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_wage = itemView.findViewById(R.id.tv_wage);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_city = itemView.findViewById(R.id.tv_city);
        }
    }
}
