/*
 * Shows a city picker whose result goes back to the calling screen. getData downloads the city
 * groups, flattens them into mData after two placeholder rows and hands that list to SortAdapter,
 * which the RecyclerView, its TitleItemDecoration and the WaveSideBar jump-to-letter all work
 * from. Typing filters mData into mSearchData, which backs the ListView overlay, and a one-shot
 * AMap location fix, requested only after the permission is granted, fills the placeholder row
 * through setDingData. Any choice ends in backValue, which sets the result, finishes and may post
 * an EventBus event.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.CityListBean;
import com.norrolix.jianyouquan.bean.EventBus.UpdateLocationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.WaveSideBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private SortAdapter mAdapter;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    /**
     * The full row list; this same list object is given to SortAdapter, TitleItemDecoration and
     * later setList, and notifyCity searches it.
     */
    private List<CityListBean.MsgBean> mData = new ArrayList<>();
    /**
     * Filtered matches, reused across keystrokes; selectAdapter and the ListView click handler
     * both index into it, so list positions and this list must stay in step.
     */
    private List<CityListBean.MsgBean> mSearchData = new ArrayList<>();
    private EditText mEtSearch;
    private FrameLayout mProgressBar;
    private SimpleHeaderAdapter mHotCityAdapter;
    private SearchFragment mSearchFragment;
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;
    /**
     * Read from the "type" intent extra; only the value "no" stops backValue from posting the
     * EventBus event.
     */
    private String type;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl_list)
    FrameLayout rlList;
    @BindView(R.id.rl_search_select)
    RelativeLayout rlSearchSelect;
    @BindView(R.id.rl_empty_view)
    ConstraintLayout rlEmptyView;
    private selectAdapter selectAdapter;

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");


        // The listener uses mAdapter and manager, which are assigned below; this works because it
        // only runs when the user touches the bar, after onCreate has returned.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // A result of -1 means no row starts with that letter, so the list is left where
                // it is.
                int section = mAdapter.getPositionForSection(letter.charAt(0));
                if (section != -1) {
                    manager.scrollToPositionWithOffset(section, 0);
                }
            }
        });

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts over an empty mData; rows appear only once getData's response arrives
        // on the main thread.
        mAdapter = new SortAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new TitleItemDecoration(this, mData);
        mRecyclerView.addItemDecoration(mDecoration);

        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        mEtSearch = findViewById(R.id.et_search);

        getData();

        mAdapter.setOnCityBackListener(new SortAdapter.OnCityBackListener() {
            @Override
            public void back(String c, String lat, String lng) {
                backValue(c, lat, lng);

            }
        });

        // Location is started only after the permission is granted; on refusal the placeholder row
        // keeps whatever SortAdapter shows by default.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(b -> {
                    if (b) {
                        initLocation();
                    } else {
                        ToastUtil.showShort(this, "请打开存位置权限");
                    }
                });
        selectAdapter = new selectAdapter();
        lv.setAdapter(selectAdapter);

        initListener();
    }

    private void initListener() {
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so text made only of spaces counts as empty and brings back the full
                // list.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    rlList.setVisibility(View.VISIBLE);
                    rlSearchSelect.setVisibility(View.INVISIBLE);
                } else {
                    // For example, if mData held 杭州 and 广州, the keyword 州 leaves both in
                    // mSearchData and shows the overlay.
                    List<CityListBean.MsgBean> data = notifyCity(keyword);
                    if (data != null && data.size() != 0) {
                        rlSearchSelect.setVisibility(View.VISIBLE);
                        rlList.setVisibility(View.INVISIBLE);
                        // notifyCity has already refilled mSearchData in place, so only a refresh
                        // is needed here.
                        selectAdapter.notifyDataSetChanged();
                        // The click handler is set again on each keystroke but reads mSearchData
                        // at click time, so it always sees the latest matches.
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                CityListBean.MsgBean city = mSearchData.get(position);
                                String cityName = city.getShortname();
                                String cityLat = city.getLat();
                                String cityLng = city.getLng();
                                backValue(cityName, cityLat, cityLng);
                            }
                        });
                    } else {
                        // With no match the full list stays visible and mSearchData is left empty.
                        ToastUtil.showShort(getApplicationContext(), "未搜索到匹配项");
                        rlList.setVisibility(View.VISIBLE);
                        rlSearchSelect.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Substring match on shortname, case-sensitive as String.contains is, skipping the two
     * placeholder rows. It returns the shared mSearchData rather than a new list, so callers see
     * later changes.
     */
    private List<CityListBean.MsgBean> notifyCity(String keyword) {
        mSearchData.clear();
        for (CityListBean.MsgBean listBean : mData) {
            String name = listBean.getShortname();
            if (name.contains(keyword) && !name.equals("当前定位") && !name.equals("热门城市")) {
                mSearchData.add(listBean);
            }
        }
        return mSearchData;
    }

    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix is requested, and with setOnceLocationLatest the most recent fix is used;
        // setNeedAddress is what makes getCity return a city name.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        locationClient.setLocationOption(mLocationOption);

        // 启动定位
        if (locationClient != null) {
            locationClient.setLocationOption(mLocationOption);
            // Stopping first makes startLocation begin a fresh request even if one is already
            // running.
            locationClient.stopLocation();
            locationClient.startLocation();
        }

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                String cityName = aMapLocation.getCity();//城市信息
                double latitude = aMapLocation.getLatitude();//纬
                double longitude = aMapLocation.getLongitude();//经

                // Coordinates are still passed on when the city is empty, turned into strings by
                // concatenation, so 30.25 becomes "30.25".
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "定位失败";
                }
                mAdapter.setDingData(cityName, latitude + "", longitude + "");
            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers onSuccess on the main thread, where mData
     * and the views may be touched.
     */
    private void getData() {
        NetWorkManager.getInstance().getService()
                .getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<CityListBean>>() {

                    @Override
                    public void onSuccess(List<CityListBean> data, NetResult<List<CityListBean>> result) {

                        // Clearing first keeps a repeated response from duplicating rows; the two
                        // placeholders always take positions 0 and 1.
                        mData.clear();
                        CityListBean.MsgBean dingWei = new CityListBean.MsgBean();
                        // Each placeholder gets its own first-letter value, which SortAdapter and
                        // the side bar can use as its section key.
                        dingWei.setFirst("定");
                        dingWei.setShortname("当前定位");
                        mData.add(dingWei);

                        CityListBean.MsgBean reMen = new CityListBean.MsgBean();
                        reMen.setFirst("热");
                        reMen.setShortname("热门城市");
                        mData.add(reMen);

                        // The response is a list of groups, each holding its cities in getMsg;
                        // they are flattened in response order.
                        for (CityListBean bean : data) {
                            List<CityListBean.MsgBean> cityBean = bean.getMsg();
                            mData.addAll(cityBean);
                            mAdapter.setList(mData);
                        }
                        // A size of 2 means only the placeholders are present, so the empty view
                        // is shown.
                        if (mData.size() == 2)
                            rlEmptyView.setVisibility(View.VISIBLE);
                        else
                            rlEmptyView.setVisibility(View.INVISIBLE);

                    }


                });
    }

    /**
     * Returns the chosen city to the caller under the extras "city", "lat" and "lng". A null or
     * empty type still posts the UpdateLocationBean event; only "no" skips it.
     */
    protected void backValue(String cityName, String lat, String lng) {
        Intent intent = new Intent();
        intent.putExtra("city", cityName);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);

        // Callers receive result code 3 with these extras.
        setResult(3, intent);
        finish();

        // finish() does not return early, so the event is still posted after the activity is
        // marked to close.
        if (TextUtils.isEmpty(type) || !type.equals("no"))
            EventBus.getDefault().post(new UpdateLocationBean(cityName, lat, lng));
    }

    /**
     * Loads the same endpoint into a CityAdapter as CityEntity rows holding only id and name. The
     * search fragment gets the data only after the adapter's IndexCallback reports that indexing
     * is done, and the progress view is hidden at that point.
     */
    private void initDatas(final CityAdapter mAdapter) {
        final List<CityEntity> datas = new ArrayList<>();

        NetWorkManager.getInstance().getService()
                .getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<CityListBean>>() {
                    @Override
                    public void onSuccess(List<CityListBean> data, NetResult<List<CityListBean>> result) {
                        for (CityListBean bean : data) {
                            List<CityListBean.MsgBean> cityBean = bean.getMsg();
                            for (CityListBean.MsgBean cb : cityBean) {
                                String name = cb.getShortname();
                                int id = cb.getId();
                                CityEntity entity = new CityEntity();
                                entity.setId(id);
                                entity.setName(name);
                                datas.add(entity);
                            }
                        }
                        mAdapter.setDatas(datas, new IndexableAdapter.IndexCallback<CityEntity>() {
                            @Override
                            public void onFinished(List<EntityWrapper<CityEntity>> wrappers) {
                                mSearchFragment.bindDatas(datas);
                                mProgressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    /**
     * A fixed list of four entries in this order.
     */
    private List<CityEntity> initHotCityData() {
        List<CityEntity> datas = new ArrayList<>();
        datas.add(new CityEntity("杭州"));
        datas.add(new CityEntity("北京"));
        datas.add(new CityEntity("上海"));
        datas.add(new CityEntity("广州"));
        return datas;
    }

    /**
     * A single entry to hold the slot until a location is known.
     */
    private List<CityEntity> initGpsCityData() {
        List<CityEntity> datas = new ArrayList<>();
        datas.add(new CityEntity("定位中..."));
        return datas;
    }


    /**
     * Starts with the search fragment hidden, shows it once the text has non-blank content and
     * hides it again when the text is blank. Every keystroke passes the raw text to bindQueryText.
     */
    private void initSearch() {
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                // For example, "  " trims to length 0, so the fragment is hidden, yet
                // bindQueryText still receives "  " untrimmed.
                if (key.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                mSearchFragment.bindQueryText(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Back first closes a visible search fragment and consumes the press; only with no fragment,
     * or a hidden one, does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (mSearchFragment != null && !mSearchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient exists only if the permission was granted, so the null check covers the
        // refused case.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
        }
    }

    /**
     * Cancel behaves like back: clearing the text and hiding a visible search fragment takes
     * priority over closing.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        if (mSearchFragment != null && !mSearchFragment.isHidden()) {
            mEtSearch.setText("");
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        } else
            finish();
    }

    /**
     * ListView adapter over mSearchData; the item id is simply the position, and each row shows
     * only the shortname.
     */
    class selectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSearchData.size();
        }

        @Override
        public CityListBean.MsgBean getItem(int i) {

            return mSearchData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View childView = getLayoutInflater().inflate(R.layout.item_city, null, false);
            final CityListBean.MsgBean item = getItem(i);
            final TextView tvName = childView.findViewById(R.id.tv_name);

            tvName.setText(item.getShortname());
            return childView;
        }

    }
}
