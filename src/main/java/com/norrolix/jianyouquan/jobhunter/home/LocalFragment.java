/*
 * Shows a paged, filterable list of local job postings with a banner and three bottom-sheet filter
 * dialogs. onCreateView wires up the list, pull-to-refresh and header clicks, then calls
 * getData(true). Each dialog writes its choice into fields (paramType, industryId, positionId,
 * mStrAddress, mStrSex, mListOther) and calls getData(true). getData turns those fields into
 * request parameters and appends the returned page to list. Location is read from SpUtils in
 * onCreate and again on each LocationMessage, which also triggers a refresh; requestGeneration
 * lets responses from before the latest refresh be discarded.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.WebTitleActivity;
import com.norrolix.jianyouquan.adapter.LocalRecycleViewAdapter;
import com.norrolix.jianyouquan.bean.BannerBean;
import com.norrolix.jianyouquan.bean.DistrictBean;
import com.norrolix.jianyouquan.bean.EventBus.LocationMessage;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.bean.ListWelfareBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.bean.ShortPeroidListBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.ExtensionUserListActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.ResumeActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.CustomHeader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with EventBus from onCreate until onDestroy. The filter fields below outlive the
 * view, so a recreated view reloads with the last committed filters.
 */
public class LocalFragment extends Fragment {

    private RecyclerView recyclerView;
    private LocalRecycleViewAdapter mAdapter;
    /**
     * Name of the parent category chosen in the type dialog. It becomes the dialog title and is
     * compared by name to highlight the matching parent row.
     */
    private String str_industy;
    /**
     * Name of the child category chosen in the type dialog. It is passed with strSort to
     * mAdapter.notifyData and compared by name in MySonAdapter to highlight the chosen child.
     */
    private String str_post;
    /**
     * Label of the chosen sort option. It is null until an option is tapped, so the first
     * showSortDialog highlights none of them.
     */
    private String strSort;
    /**
     * Sticky copy of the filter header, made visible only after the list has scrolled past its
     * first rows.
     */
    private RelativeLayout rl_head3;


    private ImageView ivType;
    private TextView tvType;
    private ImageView ivSort;
    private TextView tvSort;

    private int count = 10;
    private XRefreshView mXRefreshView;
    /**
     * 1-based page requested next. getData(true) resets it to 1 and onLoadMore advances it.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * null is also possible, set when the default sort option is chosen, and is passed unchanged
     * to the request.
     */
    private String paramType = "1"; //排序类型 1离我最近 2时间排序 3最新发布 4薪资最高
    /**
     * Sent unchanged with every list request; no code here changes it.
     */
    private String jobType = "1";
    /**
     * Every row loaded since the last refresh, across pages. It is cleared by getData(true) and
     * handed to mAdapter after each page arrives.
     */
    private List<JobListBean.ListBean> list = new ArrayList<>();
    /**
     * Incremented on every refresh, so responses to requests sent before it can be recognised.
     */
    private int requestGeneration = 0;

    /**
     * Category filters sent with the list request; null means no filter, which is what a paramId
     * of 0 maps to in the dialog adapters.
     */
    private String industryId;
    private String positionId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_home_local, null);
        // Starts the welfare filter as the unrestricted choice, so the first getData sends a null
        // welfare parameter.
        mListOther.add("不限");

        recyclerView = view.findViewById(R.id.recycler_view);
        rl_head3 = view.findViewById(R.id.rl_head3);
        // Starts hidden because the list begins at its top.
        rl_head3.setVisibility(View.INVISIBLE);
        mXRefreshView = view.findViewById(R.id.xRefreshView);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setPullRefreshEnable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new LocalRecycleViewAdapter(getActivity());

        recyclerView.setAdapter(mAdapter);
        mXRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Uses two thresholds so the header does not flicker. With first=3 and dy=+12 it
                // is shown; with first=3 and dy=-5 it stays visible; with first=2 and dy=-5 it is
                // hidden; between those cases visibility is left as it was.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (first >= 3 && dy > 0) {
                    rl_head3.setVisibility(View.VISIBLE);
                }
                if (dy < 0 && first <= 2) {
                    rl_head3.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Must run before any dialog can be opened, because the dialog handlers relabel tvType,
        // tvSort and their arrow icons found here.
        initHead(view);
        // Uses cityName as notifyAddress left it in onCreate, or the default if that failed.
        initBanner();
        // Row taps open the detail screen with the id the adapter passes back under the "jobId"
        // extra.
        mAdapter.setOnItemClickListener(new LocalRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View view, String id) {
                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                intent.putExtra("jobId", id);
                startActivity(intent);
            }
        });
        // Callbacks raised from views inside the list adapter. typeClick, sortClick and
        // sortSecondClick open the same three dialogs as the sticky header wired in initHead.
        mAdapter.setMyOnClickListener(new LocalRecycleViewAdapter.MyOnClickListener() {
            @Override
            public void typeClick() {
                showTypeDialog();
            }

            @Override
            public void sortClick() {
                showSortDialog();
            }

            @Override
            public void sortSecondClick() {
                showSecondDialog();
            }

            @Override
            public void toExtension() {
                isCompleteResume();
            }

            // Banner taps open the banner's address in WebActivity with type "13".
            @Override
            public void bannerToList(String address) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", "13");
                intent.putExtra("url", address);
                startActivity(intent);
            }

            @Override
            public void head2Label1() {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", "14");
                startActivity(intent);

                // Records the tap after the page is opened; the returned string is not used.
                NetWorkManager.getInstance().getService()
                        .saveClickHot(null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String result, NetResult<String> netResult) {

                            }
                        });


            }

            @Override
            public void head2Label2() {
                // Posted sticky, so a subscriber that registers after this call still receives the
                // latest RoleMessage. head2Label3 posts "2" the same way.
                EventBus.getDefault().postSticky(new RoleMessage("3"));
            }

            @Override
            public void head2Label3() {
                EventBus.getDefault().postSticky(new RoleMessage("2"));
            }
        });
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSlience) {
                super.onLoadMore(isSlience);
                // The spinner is closed at once, before the request returns, so the list may
                // update after the footer has gone.
                mXRefreshView.stopLoadMore();
                // Advances before requesting so getData(false) appends the next page. For example,
                // after page 1 has loaded, currPage becomes 2 and rows 11 to 20 are appended with
                // pageSize 10.
                currPage += 1;

                getData(false);

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mXRefreshView.stopRefresh();
                // getData(true) also resets currPage and bumps requestGeneration, so a load-more
                // response still in flight is dropped.
                currPage = 1;

                getData(true);
            }
        });
        // First load at view creation, starting at page 1 with the default nearest-first sort.
        getData(true);
        return view;
    }

    private void initBanner() {

        // The banner list is fetched once per view creation, and the result is passed straight to
        // mAdapter.notifyBanner.
        NetWorkManager.getInstance().getService()
                .getBanner("1", cityName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> result, NetResult<List<BannerBean>> netResult) {

                        mAdapter.notifyBanner(result);

                    }
                });
    }

    /**
     * Binds the sticky header's type and sort labels with their icons, plus its three tap targets.
     * These views, not the adapter's own, are the ones the dialogs relabel.
     */
    private void initHead(View view) {


        ivType = view.findViewById(R.id.iv_type);
        tvType = view.findViewById(R.id.tv_type);
        ivSort = view.findViewById(R.id.iv_sort);
        tvSort = view.findViewById(R.id.tv_sort);

        View ll_type = view.findViewById(R.id.ll_type);
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });

        View ll_sort = view.findViewById(R.id.ll_sort);
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });

        View rl_sort_second = view.findViewById(R.id.rl_sort_second);
        rl_sort_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSecondDialog();
            }
        });
    }

    /**
     * Title of the open type dialog. It is kept as a field so MyPeriodAdapter's click handler can
     * retitle it.
     */
    private TextView tv_title;
    /**
     * Adapters of the currently open type dialog; show() replaces both on each call.
     * MyPeriodAdapter pushes child lists into mySonAdapter.
     */
    private MyPeriodAdapter myShortPeriodAdapter;
    private MySonAdapter mySonAdapter;
    /**
     * Children shown in the type dialog's right pane. showTypeDialog sets it to the single "全部"
     * child, and a parent tap swaps in that parent's children.
     */
    private List<ShortPeroidListBean.SunBean> sun = new ArrayList<>();

    /**
     * County and welfare options for the second filter dialog. Each refetch clears them and puts
     * an unrestricted "不限" entry first.
     */
    private List<ListWelfareBean> list_welfare = new ArrayList<>();
    private List<DistrictBean> listAddress = new ArrayList<>();
    /**
     * Committed address and sex choices. Empty or "不限" means no filter is sent.
     */
    private String mStrAddress = "不限";
    private String mStrSex = "不限";
    /**
     * Committed welfare choices. Containing "不限" (or being empty) means no welfare filter;
     * otherwise getData joins the names. Confirm in showSecondDialog replaces this with the
     * dialog's working list.
     */
    private ArrayList<String> mListOther = new ArrayList<>();

    /**
     * Opens the address, sex and welfare dialog. Choices are edited in working copies and written
     * back to the m* fields only on confirm, so closing the dialog or tapping outside discards
     * them. Address and sex are one-element lists because the anonymous adapters and listeners may
     * only capture effectively final locals, yet must change the value.
     */
    private void showSecondDialog() {

        ArrayList<String> strAddress = new ArrayList<>();
        ArrayList<String> strSex = new ArrayList<>();
        ArrayList<String> listOther = new ArrayList<>();


        // An empty value and "不限" both become "不限", so the unrestricted cell is the highlighted
        // one.
        if (TextUtils.isEmpty(mStrAddress) || mStrAddress.equals("不限")) {
            strAddress.add("不限");
        } else {
            strAddress.add(mStrAddress);
        }


        if (TextUtils.isEmpty(mStrSex) || mStrSex.equals("不限")) {
            strSex.add("不限");
        } else {
            strSex.add(mStrSex);
        }

        // Copies rather than shares mListOther, so toggling cells in the dialog leaves the
        // committed list untouched until confirm.
        if (!mListOther.contains("不限")) {
            listOther.clear();
            listOther.addAll(mListOther);
        } else {
            listOther.clear();
            listOther.add("不限");
        }


        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_sort_second_select, null);

        GridView gridview_address = contentView.findViewById(R.id.gridview_address);
        GridView gridview_sex = contentView.findViewById(R.id.gridview_sex);
        GridView gridview_other = contentView.findViewById(R.id.gridview_other);
        TextView tv_set = contentView.findViewById(R.id.tv_confirm);
        TextView tv_reset = contentView.findViewById(R.id.tv_reset);


        // Single-choice grid: a cell is shown selected when its name equals strAddress.get(0).
        BaseAdapter adapterAddress = new BaseAdapter() {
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
                // Cells are recycled through convertView, so both selection branches below must
                // run on every bind to clear a stale highlight.
                if (convertView == null)
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                tv_name.setText(listAddress.get(position).getName());

                if (strAddress.get(0).equals(listAddress.get(position).getName())) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }

                return convertView;
            }
        };
        gridview_address.setAdapter(adapterAddress);
        gridview_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replacing element 0 moves the single selection; notifyDataSetChanged redraws
                // every cell against the new value.
                strAddress.set(0, listAddress.get(position).getName());
                adapterAddress.notifyDataSetChanged();
            }
        });


        // Fixed options in grid order. getData maps "男" to "1" and "女" to "2" when building the
        // request.
        String[] sex = new String[]{"不限", "男", "女"};

        BaseAdapter adapterSex = new BaseAdapter() {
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
                if (convertView == null)
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                tv_name.setText(sex[position]);

                if (strSex.get(0).equals(sex[position])) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }

                return convertView;
            }
        };
        gridview_sex.setAdapter(adapterSex);
        gridview_sex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                strSex.set(0, sex[position]);
                adapterSex.notifyDataSetChanged();
            }
        });


        // Multi-choice grid: a cell is shown selected when its name is in listOther.
        BaseAdapter adaptOther = new BaseAdapter() {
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
                if (convertView == null)
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                tv_name.setText(list_welfare.get(position).getParamName());

                if (listOther.contains(list_welfare.get(position).getParamName())) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }

                return convertView;
            }
        };
        gridview_other.setAdapter(adaptOther);
        gridview_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps "不限" exclusive. Tapping it clears everything else, tapping a chosen item
                // removes it, and tapping a new item adds it and drops "不限". For example, [不限] →
                // tap A → [A] → tap B → [A, B] → tap A → [B] → tap B → [], which getData also
                // treats as no filter.
                if (list_welfare.get(position).getParamName().equals("不限")) {
                    listOther.clear();
                    listOther.add("不限");
                } else if (listOther.contains(list_welfare.get(position).getParamName())) {
                    listOther.remove(list_welfare.get(position).getParamName());
                } else {
                    listOther.add(list_welfare.get(position).getParamName());
                    if (listOther.contains("不限")) {
                        listOther.remove("不限");
                    }
                }

                adaptOther.notifyDataSetChanged();
            }
        });


        // Counties are fetched for the current cityName on every open. Until the response arrives,
        // the grid shows whatever listAddress held from the previous fetch, or nothing the first
        // time.
        NetWorkManager.getInstance().getService()
                .getCountyList(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<DistrictBean>>() {
                    @Override
                    public void onSuccess(List<DistrictBean> result, NetResult<List<DistrictBean>> netResult) {

                        // Prepends the unrestricted entry so it is always the first address cell.
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setName("不限");

                        listAddress.clear();
                        listAddress.add(districtBean);
                        listAddress.addAll(result);
                        adapterAddress.notifyDataSetChanged();
                    }
                });


        // Welfare options follow the same pattern: refetched on each open, with "不限" prepended on
        // arrival.
        NetWorkManager.getInstance().getService()
                .getWelfare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ListWelfareBean>>() {
                    @Override
                    public void onSuccess(List<ListWelfareBean> result, NetResult<List<ListWelfareBean>> netResult) {

                        ListWelfareBean listWelfareBean = new ListWelfareBean();
                        listWelfareBean.setParamName("不限");

                        list_welfare.clear();
                        list_welfare.add(listWelfareBean);
                        list_welfare.addAll(result);
                        adaptOther.notifyDataSetChanged();
                    }
                });


        bottomDialog.setContentView(contentView);
        // A view inflated with a null root gets layout params only once setContentView attaches
        // it, so this must come after that call. The width is then forced to the full screen width
        // in pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Reapplies AutoSize density with the device's own dp width from getAndroidScreenProperty
        // before showing; showSortDialog and show do the same.
        AutoSize.autoConvertDensity(getActivity(), getAndroidScreenProperty(), true);
        bottomDialog.show();


        View ic_close = contentView.findViewById(R.id.ic_close);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Commits the working copies. mListOther now refers to the dialog's listOther object
        // itself, and getData(true) restarts from page 1 with the new filters.
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStrAddress = strAddress.get(0);
                mStrSex = strSex.get(0);
                mListOther = listOther;

                getData(true);
                bottomDialog.dismiss();
            }
        });


        // Reset only changes the working copies and redraws the three grids; nothing is requested
        // until confirm is tapped.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Registers here and unregisters in onDestroy, so location events reach this fragment for its
     * whole lifetime. The stored location is read before onCreateView uses cityName, lat and lng.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        notifyAddress();
    }

    /**
     * Reads lat, lng and city from SpUtils. A missing or non-numeric coordinate makes the parse
     * throw, and the catch keeps the earlier values. city is read last, so it updates only when
     * both coordinates parse; for example, a bad lng leaves lat updated but lng and cityName
     * unchanged.
     */
    private void notifyAddress() {
        try {
            String latStr = SpUtils.getValue(getContext(), "lat");
            String lngStr = SpUtils.getValue(getContext(), "lng");

            lat = Double.parseDouble(latStr);
            lng = Double.parseDouble(lngStr);
            cityName = SpUtils.getValue(getContext(), "city");

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fallback city and coordinates, used until notifyAddress succeeds.
     */
    private String cityName = "郑州市";
    private double lng = 113.768941, lat = 34.761346;

    /**
     * Runs on the main thread: rereads the stored location, then reloads the job list from page 1
     * with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationMessage event) {
        notifyAddress();
        getData(true);
    }


    /**
     * Single-choice sort dialog. The current strSort is highlighted on open. Each option sets
     * strSort and paramType, passes the label to the list adapter and sticky header, closes the
     * dialog and reloads from page 1. Every handler sets all five colours, so only the tapped
     * option ends up green.
     */
    private void showSortDialog() {

        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_sort_select, null);
        TextView tv0 = contentView.findViewById(R.id.tv_0);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        TextView tv3 = contentView.findViewById(R.id.tv_3);
        TextView tv4 = contentView.findViewById(R.id.tv_4);

        // A null strSort, before any choice has been made, leaves the layout's own colours on all
        // five options.
        if (!TextUtils.isEmpty(strSort)) {
            if (strSort.equals("默认排序")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("离我最近")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("时间排序")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("最新发布")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("薪资最高")) {
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorGreen));


            }
        }
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(getActivity(), getAndroidScreenProperty(), true);
        bottomDialog.show();


        View ic_close = contentView.findViewById(R.id.ic_close);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // The default option returns the sticky header to its grey label and icon, and sends
        // paramType as null.
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "默认排序";
                tv0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));

                bottomDialog.dismiss();
                mAdapter.notifyData(str_post, strSort);
                tvSort.setText(strSort);

                tvSort.setTextColor(getResources().getColor(R.color.textColorCommon));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                paramType = null;
                getData(true);
            }
        });

        // Nearest-first sets paramType "1", the same value the field starts with, and turns the
        // header green.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "离我最近";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));

                bottomDialog.dismiss();
                mAdapter.notifyData(str_post, strSort);
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "1";
                getData(true);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "时间排序";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));

                bottomDialog.dismiss();
                mAdapter.notifyData(str_post, strSort);
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));

                // Options 2 to 4 send "2", "3" and "4" following the mapping on the paramType
                // field; they recolour the label but set no icon.
                paramType = "2";
                getData(true);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "最新发布";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));

                bottomDialog.dismiss();
                mAdapter.notifyData(str_post, strSort);
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));

                paramType = "3";
                getData(true);
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "薪资最高";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorGreen));

                bottomDialog.dismiss();
                mAdapter.notifyData(str_post, strSort);
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));

                paramType = "4";
                getData(true);
            }
        });

    }

    /**
     * Fetches the categories on every open and shows the dialog only after they arrive. A "全部"
     * parent with a single "全部" child is put first, and its child list becomes sun so the right
     * pane starts on it. These entries get no paramId here; the click handlers turn a paramId of 0
     * into a null filter.
     */
    private void showTypeDialog() {

        NetWorkManager.getInstance().getService()
                .getShortPeriodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ShortPeroidListBean>>() {
                    @Override
                    public void onSuccess(List<ShortPeroidListBean> result, NetResult<List<ShortPeroidListBean>> netResult) {

                        ShortPeroidListBean shortPeroidListBean = new ShortPeroidListBean();
                        shortPeroidListBean.setParamName("全部");

                        List<ShortPeroidListBean.SunBean> sunBeans = new ArrayList<>();
                        ShortPeroidListBean.SunBean sunBean = new ShortPeroidListBean.SunBean();
                        sunBean.setParamName("全部");
                        sunBeans.add(sunBean);

                        shortPeroidListBean.setSun(sunBeans);

                        List<ShortPeroidListBean> listBeans = new ArrayList<>();

                        listBeans.add(shortPeroidListBean);
                        listBeans.addAll(result);
                        sun = sunBeans;
                        show(listBeans);
                    }
                });
    }

    /**
     * Builds the two-pane type dialog: parents in one column on the left, and the chosen parent's
     * children in two columns on the right. Tapping a parent only changes what is shown and
     * remembered. The filter is applied when a child is tapped, through the back listener set
     * below.
     */
    private void show(List<ShortPeroidListBean> list) {

        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_data_select, null);
        bottomDialog.setContentView(contentView);

        tv_title = contentView.findViewById(R.id.tv_son_title);
        // The title falls back to "全部" until a parent has been chosen.
        if (TextUtils.isEmpty(str_industy)) {
            tv_title.setText("全部");
        } else {
            tv_title.setText(str_industy);
        }

        RecyclerView recyclerView_main = contentView.findViewById(R.id.recycleView);
        RecyclerView recyclerView_son = contentView.findViewById(R.id.recycleView_son);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView_main.setLayoutManager(manager);
        myShortPeriodAdapter = new MyPeriodAdapter(list);
        recyclerView_main.setAdapter(myShortPeriodAdapter);


        GridLayoutManager manager_son = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        manager_son.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView_son.setLayoutManager(manager_son);
        mySonAdapter = new MySonAdapter(sun);
        recyclerView_son.setAdapter(mySonAdapter);

        // Must be set before any child can be tapped, because MySonAdapter calls listener.back()
        // with no null check.
        mySonAdapter.setBackListener(new Listener() {
            @Override
            public void back() {
                bottomDialog.dismiss();
                mAdapter.notifyData(str_post, strSort);
                getData(true);
            }
        });

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(getActivity(), getAndroidScreenProperty(), true);
        bottomDialog.show();
        View ic_close = contentView.findViewById(R.id.ic_close);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });


    }

    /**
     * Builds the list request from the current filter fields. A refresh clears the rows, resets to
     * page 1 and bumps requestGeneration; load-more keeps all three. Unrestricted filters become
     * null parameters. The city is re-read from SpUtils here, while lng and lat are the fields
     * notifyAddress set.
     */
    private void getData(boolean isRefresh) {

        if (isRefresh) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            currPage = 1;
            requestGeneration++;
        }

        String welfare = null;
        // Joins the chosen welfare names with commas and no trailing comma. For example, [A, B, C]
        // gives "A,B,C" and [A] gives "A"; an empty list or one containing "不限" leaves welfare
        // null.
        if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
            welfare = "";
            for (int i = 0; i < mListOther.size(); i++) {
                if (i == mListOther.size() - 1) {
                    welfare += mListOther.get(i);
                } else {
                    welfare += (mListOther.get(i) + ",");
                }
            }
        }

        String county = null;
        // The county is sent by name exactly as the address grid showed it.
        if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
            county = mStrAddress;
        }


        String sex = null;
        // Maps the label to the code sent: "男" → "1" and "女" → "2". Any other non-empty label
        // would send an empty string.
        if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
            if (mStrSex.equals("男")) {
                sex = "1";
            } else if (mStrSex.equals("女")) {
                sex = "2";
            } else {
                sex = "";
            }

        }

        String city = SpUtils.getValue(getContext(), "city");
        // Captured for the callback. A later refresh changes requestGeneration, which makes this
        // response stale.
        final int generation = requestGeneration;

        NetWorkManager.getInstance().getService()
                .getlistJob(currPage + "", pageSize + "", city, paramType,
                        lng + "", lat + "", jobType, industryId, positionId, county, sex ,welfare, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<JobListBean>() {
                    @Override
                    public void onSuccess(JobListBean result, NetResult<JobListBean> netResult) {

                        // Pages are appended in the order responses arrive. Responses to requests
                        // sent before the latest refresh are dropped.
                        if (generation != requestGeneration) {
                            return;
                        }
                        // The page's rows are appended, and the same accumulated list object is
                        // handed to the adapter every time.
                        List<JobListBean.ListBean> list_res = result.getList();
                        list.addAll(list_res);

                        mAdapter.setData(list);
                    }
                });
    }

    /**
     * Converts the screen width from pixels to dp by dividing by density and truncating. For
     * example, 1080 px at density 3.0 gives 360, and at density 2.75 gives 392 (392.7 truncated).
     * Only the width is returned.
     */
    public int getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        return screenWidth;
    }


    /**
     * Raised by MySonAdapter when a child is chosen; show() uses it to close the dialog and reload
     * the list.
     */
    interface Listener {
        void back();
    }

    /**
     * Right pane of the type dialog. Tapping a child sets str_post and positionId, redraws the
     * highlight, and calls back to close the dialog and reload. It then relabels the sticky
     * header.
     */
    private class MySonAdapter extends RecyclerView.Adapter<MyPeriodSonHolder> {

        private List<ShortPeroidListBean.SunBean> sunlist = new ArrayList<>();
        Listener listener;

        private MySonAdapter(List<ShortPeroidListBean.SunBean> sunlist) {
            this.sunlist = sunlist;
        }

        /**
         * Switches the pane to another parent's children, using the given list object directly.
         */
        private void setSonList(List<ShortPeroidListBean.SunBean> sunlist) {
            this.sunlist = sunlist;
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public MyPeriodSonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_profession_son_user, null);
            return new MyPeriodSonHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyPeriodSonHolder holder, int position) {


            ShortPeroidListBean.SunBean sunBean = sunlist.get(position);
            String name = sunBean.getParamName();
            holder.tv_name.setText(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    str_post = name;

                    // A paramId of 0, as on the added "全部" child, clears the position filter.
                    if (sunBean.getParamId() == 0) {
                        positionId = null;
                    } else {
                        positionId = "" + sunBean.getParamId();
                    }

                    notifyDataSetChanged();
                    // back() starts getData(true) before the header label below is updated; both
                    // happen within the same main-thread click.
                    listener.back();

                    // "全部" restores the grey "类型筛选" label; any other child shows its own name in
                    // green.
                    if (str_post.equals("全部")) {
                        tvType.setText("类型筛选");
                        ivType.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                        tvType.setTextColor(getResources().getColor(R.color.textColorCommon));
                    } else {
                        tvType.setText(str_post);
                        ivType.setImageResource(R.mipmap.ic_arrow_down_user_green);
                        tvType.setTextColor(getResources().getColor(R.color.textColorGreen));
                    }

                }
            });
            // Selection is matched by name against str_post, so the highlight survives when the
            // dialog is reopened with a fresh adapter.
            if (!TextUtils.isEmpty(str_post) && str_post.equals(name)) {
                holder.tv_name.setBackground(getResources().getDrawable(R.drawable.circle_publish_item_checked_bg));
                holder.tv_name.setTextColor(Color.WHITE);
            } else {
                holder.tv_name.setBackground(getResources().getDrawable( R.drawable.circle_publish_item_unchecked_bg));
                holder.tv_name.setTextColor(getResources().getColor(R.color.textColorCommon));
            }
        }

        @Override
        public int getItemCount() {
            return sunlist.size();
        }

        public void setBackListener(Listener listener) {
            this.listener = listener;
        }
    }

    /**
     * Left pane of parent categories. Tapping one shows its children, retitles the dialog and sets
     * str_industy and industryId, without sending any request.
     */
    private class MyPeriodAdapter extends RecyclerView.Adapter<MyPeriodHolder> {

        private List<ShortPeroidListBean> page = new ArrayList<>();

        private MyPeriodAdapter(List<ShortPeroidListBean> page) {
            this.page = page;
        }

        private void setPageList(List<ShortPeroidListBean> page) {
            this.page = page;
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public MyPeriodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_profession_user, null);
            return new MyPeriodHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyPeriodHolder holder, int position) {

            ShortPeroidListBean pageBean = page.get(position);
            String name = pageBean.getParamName();
            holder.tv_name.setText(name);
            holder.itemView.setOnClickListener(view -> {
                sun = pageBean.getSun();
                mySonAdapter.setSonList(sun);
                tv_title.setText(name);

                str_industy = name;
                // A paramId of 0, as on the added "全部" parent, clears the industry filter.
                if (pageBean.getParamId() != 0) {
                    industryId = pageBean.getParamId() + "";
                } else {
                    industryId = null;
                }

                notifyDataSetChanged();
            });

            // When the dialog reopens, the previously chosen parent is bound green. 200 ms later,
            // its children replace the "全部" child that showTypeDialog put in sun. The swap is
            // posted rather than done during binding, and it happens on every bind of that row.
            if (name.equals(str_industy)) {
                holder.tv_name.setTextColor(getResources().getColor(R.color.textColorGreen));

                holder.tv_name.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mySonAdapter.setSonList(pageBean.getSun());
                    }
                }, 200);
            } else {
                holder.tv_name.setTextColor(getResources().getColor(R.color.textColorCommon));
            }
        }

        @Override
        public int getItemCount() {
            // A null parent list is shown as an empty pane.
            if (page == null) {
                return 0;
            }
            return page.size();
        }
    }

    /**
     * Holds the name label of one child cell. MyPeriodHolder does the same for parent cells, using
     * the same R.id.tv_name in its own layout.
     */
    private class MyPeriodSonHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyPeriodSonHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    private class MyPeriodHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyPeriodHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Gate for the extension entry, and only users whose current role is 1 are routed. An empty
     * school name sends them to the resume editor; otherwise the stored user_vip chooses the page.
     * Values 0 and 1 both open WebTitleActivity, 2 opens ExtensionUserListActivity, and other
     * roles or user_vip values do nothing.
     */
    private void isCompleteResume() {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 result, NetResult<UserInfoBean2> netResult) {

                        if (result.getCurrentRole() == 1) {
                            if (TextUtils.isEmpty(result.getUserOrdinary().getSchoolName())) {
                                // Fetches the resume by the stored userId and passes it whole as
                                // JSON in the "msg" extra. requireNonNull throws if the fragment
                                // has lost its context by the time the user info returns.
                                NetWorkManager.getInstance().getService()
                                        .getselectOrdinaryUserMsg(
                                                SpUtils.getValue(Objects.requireNonNull(getContext()), "userId"))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyNetObserver<ResumeBean>() {
                                            @Override
                                            public void onSuccess(ResumeBean result, NetResult<ResumeBean> netResult) {

                                                String msg = new Gson().toJson(result);
                                                Intent intent = new Intent(getActivity(), ResumeActivity.class);
                                                intent.putExtra("msg", msg);
                                                startActivity(intent);

                                            }


                                        });

                            } else {

                                int userVip = SpUtils.getValueInt(getContext(), "user_vip");

                                if (userVip == 0) {
                                    Intent intent = new Intent(getActivity(), WebTitleActivity.class);
                                    startActivity(intent);
                                } else if (userVip == 1) {
                                    Intent intent = new Intent(getActivity(), WebTitleActivity.class);
                                    startActivity(intent);
                                } else if (userVip == 2) {
                                    startActivity(new Intent(getActivity(), ExtensionUserListActivity.class));
                                }

                            }
                        }

                    }
                });

    }
}
