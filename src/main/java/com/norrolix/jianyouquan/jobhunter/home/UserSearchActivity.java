/*
 * Runs a job search screen: it shows up to six recent search terms, saved as a JSON array under
 * "search_history", and a grid of hot terms fetched at startup. Picking a term from the keyboard,
 * the history tags or the hot grid goes through notifyHistory, which records the term and calls
 * getData(true). getData combines the keyword with the sort code from the sort dialog and the
 * area, sex and welfare filters committed by the second dialog, requests one page, and appends the
 * rows to the list that MyAdapter shows. XRefreshView drives paging by resetting or incrementing
 * currPage before each request.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norrolix.jianyouquan.bean.DistrictBean;
import com.norrolix.jianyouquan.bean.HotTagBean;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.bean.ListWelfareBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSearchActivity extends BaseActivity {
    /**
     * 1-based page number sent with each request. A refresh resets it to 1 and load-more
     * increments it, so the server is asked for pages 1, 2, 3… of pageSize rows each.
     */
    private int currPage = 1;
    private int pageSize = 10;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tfl)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_close_text)
    ImageView ivCloseText;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.xRefreshView)
    XRefreshView mXRefreshView;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MyAdapter myAdapter;
    private TagAdapter<String> tagAdapter;
    /**
     * Recent searches, newest first. notifyHistory keeps this at six or fewer entries; the 6
     * passed here is only the initial capacity. The list is also tagAdapter's data, so each change
     * must be followed by tagAdapter.notifyDataChanged().
     */
    private List<String> mVals = new ArrayList<>(6);

    private List<String> history = new ArrayList<>();
    private Gson gson;
    @BindView(R.id.gv)
    GridView gv;
    private BaseAdapter hotAdapter;
    /**
     * Background drawables for the hot-term tiles. hotAdapter picks one with random.nextInt(5),
     * which returns 0 to 4, so the array must keep at least five entries.
     */
    private int[] ResIds = new int[]{R.drawable.circle_random1, R.drawable.circle_random2, R.drawable.circle_random3,
            R.drawable.circle_random4, R.drawable.circle_random5,};
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    /**
     * Job rows shown by MyAdapter. getData appends to it, and it is cleared on refresh and before
     * a new search.
     */
    private List<JobListBean.ListBean> list = new ArrayList<>();
    /**
     * Hot terms filled by getHost. hotAdapter uses it for its count and labels, and the grid click
     * handler uses the same position to read the term.
     */
    private List<HotTagBean> hotList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        // Views must be bound before initData, because initData immediately sets visibility,
        // adapters and the refresh header on the bound views.
        ButterKnife.bind(this);
        // initData must run before getHost, because getHost's success callback calls hotAdapter,
        // which initData creates.
        initData();
        initListener();
        getHost();
    }

    /**
     * Registers every user-driven entry point. Each path into a search ends in notifyHistory, a
     * page change or a dialog.
     */
    private void initListener() {
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes mVals directly, because mVals is the list handed to tagAdapter.
                String search = mVals.get(position);
                notifyHistory(search);
                return false;
            }
        });

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimmed so that whitespace-only input counts as empty and never starts a search.
                String search = et.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et.clearFocus();
                    // Returning false for empty input leaves the search action unconsumed, and
                    // nothing is recorded or requested.
                    if (TextUtils.isEmpty(search)) {
                        return false;
                    }
                    notifyHistory(search);

                    // Simulate a back key press off the main thread to close the soft keyboard
                    new Thread() {
                        @Override
                        public void run() {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }
                    }.start();

                    return true;
                }
                return false;
            }
        });

        et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the input field
                // does not shift when text appears or is removed.
                String search = s.toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    ivCloseText.setVisibility(View.VISIBLE);
                } else {
                    ivCloseText.setVisibility(View.INVISIBLE);
                }
            }
        });


        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hot tiles go through the same path as typed searches, so they also land at the
                // front of the history.
                String paramName = hotList.get(position).getParamName();

                notifyHistory(paramName);
            }
        });

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            //加载更多数据
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The indicator is stopped before the request rather than in the response
                // callback, so it disappears even if no data comes back. Example: after a refresh
                // has loaded page 1, this moves currPage to 2 and getData(false) appends up to ten
                // more rows.
                mXRefreshView.stopLoadMore();
                currPage++;
                getData(false);
            }

            //刷新数据
            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                // Resets the page and empties the rows, then getData(true) reloads page 1 with the
                // current keyword and filters.
                mXRefreshView.stopRefresh();
                currPage = 1;
                list.clear();
                getData(true);
            }
        });

        rlSortSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSecondDialog();
            }
        });

    }

    /**
     * Fetches the hot-search terms once, on the io scheduler, and handles the result on the main
     * thread. On success it replaces hotList and only then shows the hot section, so the section
     * stays hidden until data arrives.
     */
    private void getHost() {
        NetWorkManager.getInstance().getService()
                .getListHotSearch("hotSearch")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<HotTagBean>>() {

                    @Override
                    public void onSuccess(List<HotTagBean> hotTagBeans, NetResult<List<HotTagBean>> resultBean) {
                        hotList.clear();
                        hotList.addAll(hotTagBeans);
                        llHot.setVisibility(View.VISIBLE);
                        hotAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads page currPage of results. A refresh empties the list first; otherwise the response is
     * appended for load-more. A refresh starts again at page 1; load-more callers increment
     * currPage first.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // The rows are cleared and the adapter notified before the request, so results from
            // the old query disappear immediately instead of staying until the response arrives.
            list.clear();
            myAdapter.notifyDataSetChanged();
            currPage = 1;
        }

        // Joins the committed welfare labels with commas. For example, ["A","B"] becomes "A,B". If
        // the list holds the "不限" entry or is empty, param stays "" and weafarelableName becomes
        // null, so no welfare filter is sent.
        String param = "";
        if (mListOther != null && mListOther.size() != 0) {
            if (!mListOther.contains("不限")) {
                for (int i = 0; i < mListOther.size(); i++) {
                    if (i == mListOther.size() - 1) {
                        param += mListOther.get(i);
                    } else {
                        param += mListOther.get(i) + ",";
                    }
                }
            }
        }
        weafarelableName = TextUtils.isEmpty(param) ? null : param;
        // countyName is only recomputed once an area has been committed. "不限" maps to null, and
        // any other name is sent as is. Before the first confirm it keeps its null default.
        if (!TextUtils.isEmpty(mStrAddress)) {
            countyName = mStrAddress.equals("不限") ? null : mStrAddress;
        }

        if (!TextUtils.isEmpty(mStrSex)) {
            // Maps the committed sex choice to a code: "男" gives "1", "女" gives "2", and anything
            // else, including "不限", gives null.
            sex = mStrSex.equals("男") ? "1" : mStrSex.equals("女") ? "2" : null;
        }

        // The arguments are positional: page, page size, longitude, latitude, sort code, a fixed
        // "1", county, sex, welfare labels and keyword. Null sort or filter values are passed
        // through unchanged.
        NetWorkManager.getInstance().getService()
                .getListJobSearch(String.valueOf(currPage), String.valueOf(pageSize), lng, lat,
                        paramType, "1", countyName, sex, weafarelableName, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<JobListBean>() {

                    @Override
                    public void onSuccess(JobListBean jobListBean, NetResult<JobListBean> resultBean) {
                        List<JobListBean.ListBean> listBeana = jobListBean.getList();

                        // Rows are always appended, so page N+1 follows page N, and a refresh
                        // relies on the clear done before the request.
                        list.addAll(listBeana);

                        // The first successful response swaps the tag area for the result list.
                        // Nothing here switches it back.
                        llTag.setVisibility(View.INVISIBLE);
                        llList.setVisibility(View.VISIBLE);

                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Committed welfare filter. It is seeded with the "不限" entry in initData, and on confirm it is
     * replaced by the second dialog's working list.
     */
    private ArrayList<String> mListOther = new ArrayList<>();
    /**
     * Welfare options for the second dialog. Index 0 is always a locally added "不限" row, followed
     * by the server list.
     */
    private List<ListWelfareBean> list_welfare = new ArrayList<>();

    private void initData() {
        // Seeds the "no welfare filter" state that getData and showSecondDialog both test with
        // contains("不限").
        mListOther.add("不限");
        llType.setVisibility(View.GONE);
        gson = new Gson();

        // The stored location and city replace the field defaults with whatever SpUtils returns
        // for these keys.
        lat = SpUtils.getValue(getApplicationContext(), "lat");
        lng = SpUtils.getValue(getApplicationContext(), "lng");
        cityName = SpUtils.getValue(getApplicationContext(), "city");

        String spString = SpUtils.getValue(getApplicationContext(), "search_history");
        // An empty stored value, including the "" written by the delete-history button, hides the
        // history section. Otherwise the JSON array is parsed back into mVals in its saved
        // newest-first order.
        if (TextUtils.isEmpty(spString)) {
            llHistory.setVisibility(View.GONE);
        } else {
            List<String> list = gson.fromJson(spString, new TypeToken<List<String>>() {
            }.getType());
            mVals.clear();
            mVals.addAll(list);
        }

        // Inflates a fresh tag view for each entry, with attachToRoot false, because TagFlowLayout
        // adds the returned view itself.
        tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);

        // getItem and getItemId are placeholders. The view and the click handler read hotList by
        // position instead.
        hotAdapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return hotList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(getApplicationContext(), R.layout.item_profession_son, null);
                }
                // A new random background is chosen on every bind, so a tile may change color
                // whenever the grid rebinds it, for example after notifyDataSetChanged.
                Random random = new Random();
                int random1 = random.nextInt(5);
                int resId = ResIds[random1];

                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                tvName.setText(hotList.get(position).getParamName());
                tvName.setBackgroundResource(resId);
                return convertView;
            }
        };
        gv.setAdapter(hotAdapter);

        // Results scroll vertically in a single column, fed by MyAdapter from list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);

        // Pull-to-refresh and load-more are both enabled, and their callbacks are wired in
        // initListener.
        mXRefreshView.setPullLoadEnable(true); // 设置可加载
        mXRefreshView.setPullRefreshEnable(true); // 设置可刷新
        CustomHeader mCustomHeader = new CustomHeader(this, 1000);
        mXRefreshView.setCustomHeaderView(mCustomHeader);

    }

    /**
     * Central entry point for every search. It moves the term to the front of the history, trims
     * the history to six, saves it, and reloads from page 1. For example, [a,b,c] searched for b
     * becomes [b,a,c]. A new term added to six entries gives seven, and index 6, the oldest, is
     * dropped.
     */
    private void notifyHistory(String search) {
        // Writing the term into the field also fires the text watcher, which shows the clear
        // button.
        et.setText(search);
        if (mVals.contains(search)) {
            mVals.remove(search);
            mVals.add(0, search);
        } else {
            mVals.add(0, search);
            if (mVals.size() > 6) {
                mVals.remove(6);
            }
        }
        // The whole list is stored as JSON under the same key that initData reads on the next
        // start.
        SpUtils.setValue(getApplicationContext(), "search_history", gson.toJson(mVals));
        // The field must be set before getData, because getData reads this.search when it builds
        // the request.
        this.search = search;
        getData(true);
        tagAdapter.notifyDataChanged();
    }


    @OnClick({R.id.tv_cancel, R.id.iv_close_text, R.id.iv_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_close_text:
                ivCloseText.setVisibility(View.INVISIBLE);
                et.setText("");
                break;
            case R.id.iv_delete_history:
                // Storing "" rather than an empty JSON array makes initData hide the history
                // section on the next start.
                SpUtils.setValue(getApplicationContext(), "search_history", "");
                mVals.clear();
                tagAdapter.notifyDataChanged();
                llHistory.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Shows a bottom sheet with five sort options. The stored label strSort decides which option
     * is highlighted. While strSort is null, which is before any choice, no color is changed and
     * the layout's own colors show. Choosing an option stores its label, updates the sort button,
     * sets paramType and reloads from page 1.
     */
    private void showSortDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_user_sort_select, null);
        TextView tv_0 = contentView.findViewById(R.id.tv_0);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_4 = contentView.findViewById(R.id.tv_4);

        if (!TextUtils.isEmpty(strSort)) {
            if (strSort.equals("默认排序")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("离我最近")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("时间排序")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("最新发布")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("薪资最高")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorGreen));
            }

        }

        bottomDialog.setContentView(contentView);
        // The content view only has dialog-assigned layout params after setContentView. Its width
        // is then set to the screen width so the sheet spans the whole bottom edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // Re-applies AutoSize's density adaptation for this activity just before the dialog is
        // shown.
        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(this),
                true);
        bottomDialog.show();

        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The default option sends a null sort code and restores the sort button's neutral text
        // color and grey arrow.
        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "默认排序";
                tv_0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                bottomDialog.dismiss();

                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorCommon));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                paramType = null;
                getData(true);
            }
        });
        // Sort code "1". Only this choice also switches the arrow to the green icon.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "离我最近";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                bottomDialog.dismiss();

                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);

                paramType = "1";
                getData(true);

            }
        });
        // Sort code "2". The label turns green while ivSort keeps whatever icon it already shows.
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "时间排序";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                bottomDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));

                paramType = "2";
                getData(true);
            }
        });
        // Sort code "3". As with "2", only the label color and text change on the sort button.
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "最新发布";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                bottomDialog.dismiss();

                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                paramType = "3";
                getData(true);
            }
        });
        // Sort code "4". Choosing it also sets the label text and green color and reloads from
        // page 1.
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "薪资最高";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorGreen));
                bottomDialog.dismiss();

                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                paramType = "4";
                getData(true);
            }
        });

    }

    /**
     * Query defaults. initData overwrites cityName, lng and lat from stored values. The remaining
     * strings stay null until a sort, filter or search sets them, and null is sent as "not
     * specified".
     */
    private String cityName = "郑州市";
    private String lng = "113.768941";
    private String lat = "34.761346";
    private String paramType;
    private String countyName;
    private String sex;
    private String search;
    private String weafarelableName;
    private String strSort;
    private String mStrAddress;
    private String mStrSex;
    @BindView(R.id.rl_sort_second)
    RelativeLayout rlSortSecond;

    /**
     * County options for the second dialog, reloaded each time it opens. Index 0 is a locally
     * added "不限" row.
     */
    private List<DistrictBean> listAddress = new ArrayList<>();

    /**
     * Shows the filter sheet for area (single choice), sex (single choice) and welfare labels
     * (multiple choice). Selections are made on working copies, so closing the sheet without
     * confirming leaves the committed filters and the results unchanged.
     */
    private void showSecondDialog() {
        // One-element lists act as mutable holders, because the anonymous adapters and listeners
        // can only capture effectively final locals. Element 0 is the current single choice.
        final ArrayList<String> strAddress = new ArrayList<>();
        final ArrayList<String> strSex = new ArrayList<>();
        final ArrayList<String> listOther = new ArrayList<>();

        // The working copies start from the committed values. Null or empty committed values fall
        // back to "不限".
        if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
            strAddress.add(mStrAddress);
        } else {
            strAddress.add("不限");
        }

        if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
            strSex.add(mStrSex);
        } else {
            strSex.add("不限");
        }

        // Copies mListOther rather than sharing it, so toggling options in the sheet does not
        // change the committed filter before confirm.
        if (!mListOther.contains("不限")) {
            listOther.clear();
            listOther.addAll(mListOther);
        } else {
            listOther.clear();
            listOther.add("不限");
        }


        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_user_sort_second_select, null);
        GridView gridAddress = (GridView) contentView.findViewById(R.id.gridview_address);
        GridView gridSex = (GridView) contentView.findViewById(R.id.gridview_sex);
        GridView gridOther = (GridView) contentView.findViewById(R.id.gridview_other);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);


        final BaseAdapter adapterAddress = new BaseAdapter() {

            @Override
            public int getCount() {
                return listAddress.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                tvName.setText(listAddress.get(position).getName());

                // Highlighting is by name equality with the single working choice, so exactly one
                // county row is selected when its name is in the list.
                if (strAddress.get(0).equals(listAddress.get(position).getName())) {
                    tvName.setSelected(true);
                } else {
                    tvName.setSelected(false);
                }
                return convertView;
            }
        };
        gridAddress.setAdapter(adapterAddress);
        gridAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped name and rebinds all rows, so the previous highlight is
                // cleared.
                strAddress.set(0, listAddress.get(position).getName());

                adapterAddress.notifyDataSetChanged();
            }
        });

        final String[] sex = new String[]{"不限", "男", "女"};
        final BaseAdapter adapterSex = new BaseAdapter() {

            @Override
            public int getCount() {
                return sex.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                tvName.setText(sex[position]);

                // Rows are compared with the working choice, which starts at "不限" when no sex
                // filter has been committed.
                if (strSex.get(0).equals(sex[position])) {
                    tvName.setSelected(true);
                } else {
                    tvName.setSelected(false);
                }
                return convertView;
            }
        };
        gridSex.setAdapter(adapterSex);
        gridSex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strSex.set(0, sex[position]);
                adapterSex.notifyDataSetChanged();
            }


        });


        // Multi-select adapter. A row is highlighted when its label is in listOther.
        final BaseAdapter adaptOther = new BaseAdapter() {

            @Override
            public int getCount() {
                return list_welfare.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                tvName.setText(list_welfare.get(position).getParamName());

                if (listOther.contains(list_welfare.get(position).getParamName())) {
                    tvName.setSelected(true);
                } else {
                    tvName.setSelected(false);
                }
                return convertView;
            }
        };
        gridOther.setAdapter(adaptOther);
        gridOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping "不限" collapses the selection to just that entry. Tapping any other label
                // toggles it, and adding one removes "不限". Example: ["不限"] tap A gives [A], tap B
                // gives [A,B], tap A gives [B], tap B gives [], and an empty list sends no welfare
                // filter.
                if (list_welfare.get(position).getParamName().equals("不限")) {
                    listOther.clear();
                    listOther.add("不限");

                } else {
                    if (listOther.contains(list_welfare.get(position).getParamName())) {
                        listOther.remove(list_welfare.get(position).getParamName());
                    } else {
                        listOther.add(list_welfare.get(position).getParamName());
                        if (listOther.contains("不限")) {
                            listOther.remove("不限");
                        }
                    }
                }

                adaptOther.notifyDataSetChanged();
            }
        });


        // Counties for the current city are requested each time the sheet opens. The sheet may
        // already be showing, and the grid fills in when the response arrives. The "不限" row is put
        // first before the server list.
        NetWorkManager.getInstance().getService()
                .getCountyList(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<DistrictBean>>() {

                    @Override
                    public void onSuccess(List<DistrictBean> list, NetResult<List<DistrictBean>> resultBean) {
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setName("不限");
                        listAddress.clear();
                        listAddress.add(districtBean);
                        listAddress.addAll(list);
                        adapterAddress.notifyDataSetChanged();
                    }
                });

        // Welfare options are loaded the same way, with the "不限" row at index 0 so the sentinel
        // logic above can match it.
        NetWorkManager.getInstance().getService()
                .getWelfare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ListWelfareBean>>() {

                    @Override
                    public void onSuccess(List<ListWelfareBean> list, NetResult<List<ListWelfareBean>> resultBean) {
                        ListWelfareBean listWelfareBean = new ListWelfareBean();
                        listWelfareBean.setParamName("不限");
                        list_welfare.clear();
                        list_welfare.add(listWelfareBean);
                        list_welfare.addAll(list);
                        adaptOther.notifyDataSetChanged();
                    }
                });

        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(this),
                true);
        bottomDialog.show();

        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Commits the working choices and reloads from page 1 with them. mListOther now refers to
        // this dialog's list itself, and the next dialog copies it again.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStrAddress = strAddress.get(0);
                mStrSex = strSex.get(0);
                mListOther = listOther;

                getData(true);
                bottomDialog.dismiss();
            }
        });
        // Reset only rewinds the working choices to "不限" and redraws the grids. Confirm must still
        // be tapped to apply them.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strAddress.set(0, "不限");
                strSex.set(0, "不限");
                listOther.clear();
                listOther.add("不限");
                adapterAddress.notifyDataSetChanged();
                adapterSex.notifyDataSetChanged();
                adaptOther.notifyDataSetChanged();
            }
        });
    }


    /**
     * Binds each job row from list, including title, pay, settlement label, distance, address and
     * a row of chips, and opens the job details on tap.
     */
    private class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContentHolder(getLayoutInflater().inflate(R.layout.item_home_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContentHolder contentHolder = (ContentHolder) holder;

            JobListBean.ListBean listBean = list.get(position);
            contentHolder.tvName.setText(listBean.getJobPositionTitle());
            // Pay is shown as salary and unit joined by "/".
            contentHolder.tvReward.setText(listBean.getJobSalary() + "/" + listBean.getJobUnit());
            // Only settlement id "1" gets a label. Any other id clears the text so a recycled row
            // does not keep an old label.
            if (listBean.getJobSettlementMethodId().equals("1")) {
                contentHolder.tvRewardType.setText("日结");
            } else {
                contentHolder.tvRewardType.setText("");
            }
            contentHolder.tvOther.setText(listBean.getJobTime());
            contentHolder.tvDistance.setText(listBean.getDistance() + "km");
            contentHolder.tvAddress.setText(" | " + listBean.getJobAddress());

            // Holders are recycled, so the chip row must be emptied before adding chips, or chips
            // from earlier rows would pile up.
            contentHolder.ll_welfare.removeAllViews();
            // The first chip is always the job time. Then one chip is added per comma-separated
            // welfare label. For example, "A,B" gives three chips in total.
            String jobTime = listBean.getJobTime();
            TextView textView = new TextView(getApplicationContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(11);
            textView.setPadding(5, 3, 5, 3);
            textView.setTextColor(getResources().getColor(R.color.textColorLight));
            textView.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            // getLayoutParams returns the LinearLayout.LayoutParams set two lines earlier, so the
            // cast holds. Only the right margin of 10 px is set, which spaces the chips apart.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(0, 0, 10, 0);
            textView.setLayoutParams(params);

            textView.setTextColor(getResources().getColor(R.color.textColorLight));
            textView.setText(jobTime);
            contentHolder.ll_welfare.addView(textView);

            String jobWelfareLableName = listBean.getJobWelfareLableName();
            if (!TextUtils.isEmpty(jobWelfareLableName)) {
                // split(",") on a label string such as "A,,B" yields an empty middle element,
                // which still produces an empty chip.
                String[] split1 = jobWelfareLableName.split(",");
                for (int i = 0; i < split1.length; i++) {
                    String s = split1[i];
                    TextView textView1 = new TextView(getApplicationContext());
                    textView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView1.setTextSize(11);
                    textView1.setPadding(5, 3, 5, 3);
                    textView1.setTextColor(getResources().getColor(R.color.textColorLight));
                    textView1.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) textView1.getLayoutParams();
                    params1.setMargins(0, 0, 10, 0);
                    textView1.setLayoutParams(params1);
                    textView1.setTextColor(getResources().getColor(R.color.textColorLight));

                    textView1.setText(s);
                    contentHolder.ll_welfare.addView(textView1);
                }
            }

            // The listener is replaced on every bind so that a recycled row opens the job it
            // currently shows, passed as the "jobId" extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserSearchActivity.this, JobDetailsActivity.class);
                    intent.putExtra("jobId", listBean.getJobId());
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
     * Looks up the row's views once per holder, so that onBindViewHolder only sets their contents.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvReward;
        private TextView tvRewardType;
        private TextView tvOther;
        private TextView tvDistance;
        private TextView tvAddress;
        private TextView tvType;
        private LinearLayout ll_welfare;

        private ContentHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvReward = (TextView) itemView.findViewById(R.id.tv_reward);
            tvRewardType = (TextView) itemView.findViewById(R.id.tv_reward_type);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            ll_welfare = (LinearLayout) itemView.findViewById(R.id.ll_welfare);
        }
    }

}
