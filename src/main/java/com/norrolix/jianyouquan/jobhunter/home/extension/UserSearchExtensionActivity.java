/*
 * Search screen for promotion listings: it shows up to six saved search terms, a grid of hot
 * search tags and, once a term is chosen, a paged list of matching listings. Typing a term and
 * submitting, tapping a history tag and tapping a hot tag all go through notifyHistory. That
 * method moves the term to the front of the history, saves the history as JSON in shared
 * preferences, stores the term in search and restarts the query. Filter choices from
 * ExtensionSortBar become request codes held in fields, and every getData call sends these
 * together with search and currPage. Results pile up in list, which MyAdapter renders; a refresh
 * starts over at page 1 and load-more asks for the next page.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.HotTagBean;
import com.norrolix.jianyouquan.bean.ListUserExtensionBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.norrolix.jianyouquan.view.ExtensionSortBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSearchExtensionActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_close_text)
    ImageView ivCloseText;
    @BindView(R.id.tfl)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;

    /**
     * One-based page number: set back to 1 by every new search, refresh or filter change, and
     * increased by one per load-more.
     */
    private int currPage = 1;
    private int pageSize = 10;
    private MyAdapter myAdapter;
    /**
     * These defaults are overwritten in initData with the values stored in shared preferences.
     */
    private String cityName = "郑州市";
    private String lng = "113.768941";
    private String lat = "34.761346";
    private String search;
    /**
     * History terms, newest first, capped at six by notifyHistory; tagAdapter is built over this
     * list, so every edit must be followed by tagAdapter.notifyDataChanged.
     */
    private List<String> mVals = new ArrayList<>(6);
    private List<String> history = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    @BindView(R.id.sb)
    ExtensionSortBar sb;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.gv)
    GridView gv;
    private Gson gson;
    private BaseAdapter hotAdapter;
    private String promoteAddress;
    /**
     * Filter values sent with each request; null means the filter was set to "不限", and the others
     * hold the codes assigned in the sort bar callback.
     */
    private String productType;
    private String selectRank;
    private String settleAccountsWay;
    private String promoteWay;
    private String ifProvideTrain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_search_extension);
        ButterKnife.bind(this);

        // initData must come first: it builds gson, tagAdapter and hotAdapter, which notifyHistory
        // and getHost's success callback use.
        initData();
        initListener();
        getHost();
    }

    private void initListener() {
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mVals directly, because mVals is the data tagAdapter draws
                // from.
                String search = mVals.get(position);
                notifyHistory(search);
                return false;
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                final String content = et.getText().toString().trim();
                // Only the search action with non-empty trimmed text starts a search and consumes
                // the event; anything else returns false so the default editor handling still
                // runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    et.clearFocus();
                    if (!TextUtils.isEmpty(content)) {
                        notifyHistory(content);
                        //模拟点击返回按钮
                        new Thread() {
                            @Override
                            public void run() {
                                Instrumentation blank = new Instrumentation();
                                blank.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                            }
                        }.start();
                        return true;
                    }
                }
                return false;
            }
        });
        et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString().trim();
                // The clear icon shows only while the trimmed text is non-empty; INVISIBLE keeps
                // its layout space so the input field does not shift.
                if (!TextUtils.isEmpty(s)) {
                    ivCloseText.setVisibility(View.VISIBLE);
                } else {
                    ivCloseText.setVisibility(View.INVISIBLE);
                }
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid position i matches hotList index i, since hotAdapter's getCount is
                // hotList.size().
                String paramName = hotList.get(i).getParamName();
                notifyHistory(paramName);
            }
        });
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The load-more indicator is stopped at once rather than when the reply arrives;
                // the next page is then appended by getData(false).
                mXRefreshView.stopLoadMore();
                currPage++;
                getData(false);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                // Refresh goes back to page 1 and empties the results before getData(true) reloads
                // them.
                mXRefreshView.stopRefresh();
                currPage = 1;
                list.clear();
                getData(true);
            }
        });
    }

    private void getHost() {
        // Fetches the hot search tags with the key "productHotSearch" on the io scheduler and
        // delivers them on the main thread, where the callback may touch views.
        NetWorkManager.getInstance().getService().getListHotSearch("productHotSearch")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<HotTagBean>>() {
                    @Override
                    public void onSuccess(List<HotTagBean> hotTagBeans, NetResult<List<HotTagBean>> entity) {
                        // Replaces rather than appends, so a repeated call does not duplicate
                        // tags; llHot becomes visible only after a successful reply.
                        hotList.clear();
                        hotList.addAll(hotTagBeans);
                        llHot.setVisibility(View.VISIBLE);
                        hotAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getData(boolean b) {
        // b true means a fresh query: the old rows are cleared and the adapter notified
        // immediately so stale results disappear before the reply, and paging restarts at 1.
        if (b) {
            list.clear();
            myAdapter.notifyDataSetChanged();
            currPage = 1;
        }
        // Coordinates are read again from preferences on every request, so a stored location that
        // changed since initData is used.
        String lat = SpUtils.getValue(getApplicationContext(), "lat");
        String lng = SpUtils.getValue(getApplicationContext(), "lng");
        // The page number is sent as a string with a fixed page size of "10", followed by the
        // filter fields, the coordinates and the current search term.
        NetWorkManager.getInstance().getService()
                .listProductProme("" + currPage, "10", promoteAddress,
                        promoteWay, ifProvideTrain, settleAccountsWay, selectRank, productType,
                        lng, lat, search, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ListUserExtensionBean>() {
                    @Override
                    public void onSuccess(ListUserExtensionBean listUserExtensionBean, NetResult<ListUserExtensionBean> entity) {
                        List<ListUserExtensionBean.ListBean> list = listUserExtensionBean.getList();
                        // Items are appended, so with ten-item pages, page 1 fills rows 0–9 and a
                        // load-more of page 2 adds rows 10–19 after them. The tag panel is then
                        // hidden and the list panel shown.
                        UserSearchExtensionActivity.this.list.addAll(list);
                        llTag.setVisibility(View.INVISIBLE);
                        llList.setVisibility(View.VISIBLE);
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initData() {
        mListOther.add("不限");
        gson = new Gson();
        lat = SpUtils.getValue(getApplicationContext(), "lat");
        lng = SpUtils.getValue(getApplicationContext(), "lng");
        cityName = SpUtils.getValue(getApplicationContext(), "city");

        // History is stored as a JSON string array; an empty or missing value hides the history
        // section, otherwise the saved terms replace mVals.
        String value = SpUtils.getValue(getApplicationContext(), "search_history_extension");
        if (TextUtils.isEmpty(value)) {
            llHistory.setVisibility(View.GONE);
        } else {
            List<String> history = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            mVals.clear();
            mVals.addAll(history);
        }
        tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates R.layout.tv with the flow layout as parent for layout params
                // but not attached; TagFlowLayout adds it itself.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);

        hotAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return hotList.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = View.inflate(getApplicationContext(), R.layout.item_profession_son, null);
                }
                // A background is picked at random from the five ResIds each time a cell is bound:
                // nextInt(5) yields 0–4, matching the array length. A tag's color may therefore
                // change when the grid rebinds.
                int i1 = new Random().nextInt(5);
                int id = ResIds[i1];
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(hotList.get(i).getParamName());
                tv_name.setBackgroundResource(id);
                return view;
            }

        };
        gv.setAdapter(hotAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);

        // Both pull-to-refresh and pull-up load-more are on; the listener set in initListener
        // handles each.
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setCustomHeaderView(new CustomHeader(this, 1000));

        sb.setActivity(this);
        // The sort bar is used only for its filters here; its callback turns the chosen labels
        // into request values.
        sb.hideSort();
        sb.setValueBack(new ExtensionSortBar.ValueBack() {
            @Override
            public void back(String productType, String selectRank, String promoteAddress, String settleAccountsWay, String promoteWay, String ifProvideTrain) {
                UserSearchExtensionActivity.this.productType = productType;
                UserSearchExtensionActivity.this.selectRank = selectRank;
                // "不限" maps to null so the filter is dropped; any other address label is passed
                // as-is.
                if (promoteAddress.equals("不限"))
                    UserSearchExtensionActivity.this.promoteAddress = null;
                else
                    UserSearchExtensionActivity.this.promoteAddress = promoteAddress;
                // The display labels are mapped to the codes the server expects, e.g. "按单结算"
                // becomes "1" and "业绩提成" becomes "2"; promoteWay and ifProvideTrain follow the
                // same pattern.
                if (settleAccountsWay.equals("不限"))
                    UserSearchExtensionActivity.this.settleAccountsWay = null;
                else if (settleAccountsWay.equals("按单结算"))
                    UserSearchExtensionActivity.this.settleAccountsWay = "1";
                else if (settleAccountsWay.equals("业绩提成"))
                    UserSearchExtensionActivity.this.settleAccountsWay = "2";
                if (promoteWay.equals("不限"))
                    UserSearchExtensionActivity.this.promoteWay = null;
                else if (promoteWay.equals("线上"))
                    UserSearchExtensionActivity.this.promoteWay = "1";
                else if (promoteWay.equals("线下"))
                    UserSearchExtensionActivity.this.promoteWay = "2";
                if (ifProvideTrain.equals("不限"))
                    UserSearchExtensionActivity.this.ifProvideTrain = null;
                else if (ifProvideTrain.equals("否"))
                    UserSearchExtensionActivity.this.ifProvideTrain = "0";
                else if (ifProvideTrain.equals("是"))
                    UserSearchExtensionActivity.this.ifProvideTrain = "1";
                // Any filter change reruns the current search from page 1.
                getData(true);
            }
        });
    }

    private void notifyHistory(String s) {
        // Filling the box also fires the text watcher, which shows the clear icon.
        et.setText(s);
        //更新历史
        if (mVals.contains(s)) {
            mVals.remove(s);
            mVals.add(0, s);
        } else {
            mVals.add(0, s);
            if (mVals.size() > 6)
                mVals.remove(6);
        }
        //保存到sp并刷新
        String value = gson.toJson(mVals);
        SpUtils.setValue(getApplicationContext(), "search_history_extension", value);
        // search must be set before getData, which reads it when building the request.
        this.search = s;
        getData(true);
        tagAdapter.notifyDataChanged();
    }

    /**
     * Five backgrounds for hot tags, indexed by the random 0–4 value in hotAdapter.getView.
     */
    private int[] ResIds = {
            R.drawable.circle_random1,
            R.drawable.circle_random2,
            R.drawable.circle_random3,
            R.drawable.circle_random4,
            R.drawable.circle_random5};

    @OnClick({R.id.tv_cancel, R.id.iv_delete_history, R.id.iv_close_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete_history:
                // An empty string is what initData treats as no history, so the section stays
                // hidden on the next launch too.
                SpUtils.setValue(getApplicationContext(), "search_history_extension", "");
                mVals.clear();
                tagAdapter.notifyDataChanged();
                llHistory.setVisibility(View.GONE);
                break;
            case R.id.iv_close_text:
                ivCloseText.setVisibility(View.INVISIBLE);
                et.setText("");
                break;
        }
    }

    /**
     * Search results shared by getData, which fills them, and MyAdapter, which draws them; cleared
     * on every fresh query.
     */
    private List<ListUserExtensionBean.ListBean> list = new ArrayList<>();
    private List<HotTagBean> hotList = new ArrayList<>();
    private ArrayList<String> mListOther = new ArrayList<>();

    private class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getApplicationContext(), R.layout.item_user_extension_list, null);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // productType 0 is shown as "其他需求" and 1 as "产品需求".
            ListUserExtensionBean.ListBean listBean = list.get(position);
            holder.tv_name.setText(listBean.getPromoteName());
            int productType = listBean.getProductType();
            String promoteAddress = listBean.getPromoteAddress();
            holder.tv_city.setText(promoteAddress);
            if (productType == 0) {
                holder.tv_type.setText("其他需求");
            } else if (productType == 1) {
                holder.tv_type.setText("产品需求");
            }

            // Builds one summary line as promotion way, settlement and training joined by " | ",
            // e.g. promoteWay 1, settleAccountsWay 2 and ifProvideTrain 0 give "线上 | 业绩提成 | 无培训".
            StringBuilder stringBuilder = new StringBuilder();
            int promoteWay = listBean.getPromoteWay();
            if (promoteWay == 0) {
                stringBuilder.append("不限推广方式 | ");
            } else if (promoteWay == 1) {
                stringBuilder.append("线上 | ");
            } else if (promoteWay == 2) {
                stringBuilder.append("线下 | ");
            }
            int settleAccountsWay = listBean.getSettleAccountsWay();
            if (settleAccountsWay == 0) {
                stringBuilder.append("不限结算方式 | ");
            } else if (settleAccountsWay == 1) {
                stringBuilder.append("按单结算 | ");
            } else if (settleAccountsWay == 2) {
                stringBuilder.append("业绩提成 | ");
            }
            int ifProvideTrain = listBean.getIfProvideTrain();
            if (ifProvideTrain == 0) {
                stringBuilder.append("无培训");
            } else if (ifProvideTrain == 1) {
                stringBuilder.append("有培训");
            }
            String s = stringBuilder.toString();
            holder.tv_msg.setText(s);

            double productPrice = listBean.getProductPrice();
            // A price of 0 hides the wage line. Visibility is set in both branches because
            // recycled holders may carry the previous row's state.
            if (productPrice == 0) {
                holder.tv_wage.setVisibility(View.GONE);
            } else {
                holder.tv_wage.setVisibility(View.VISIBLE);
                holder.tv_wage.setText("产品单价：" + UIUtils.toMoneyFormat(productPrice) + "元");
            }
            // Tapping a row opens JobDetailsExtensionActivity for that listing's productId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UserSearchExtensionActivity.this, JobDetailsExtensionActivity.class);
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
     * Holds the five text views, looked up once per holder instead of on every bind.
     */
    private class VH extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_wage;
        private TextView tv_type;
        private TextView tv_msg;
        private TextView tv_city;

        public VH(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_wage = itemView.findViewById(R.id.tv_wage);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_city = itemView.findViewById(R.id.tv_city);
        }
    }
}
