/*
 * Lets the user pick a work location and returns it with result code 20 and the extras city,
 * district, workPlace, lat, lng and name. After location permission is granted, a one-shot
 * high-accuracy fix fills in the current address, the city and the coordinates, then starts a 2000
 * m POI search that fills the nearby ListView. Typing in the search box requests input tips
 * limited to poiCity and swaps the nearby panel for the suggestion RecyclerView. Three actions
 * finish the screen: tapping a nearby POI, tapping a suggestion, or confirming the current fix.
 * Choosing another city through ChooseCityActivity only changes cityOri and poiCity. The fields
 * set by the location callback feed all three result intents.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.ldoublem.loadingviewlib.LVCircular;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class NearbyCityActivity extends BaseActivity implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    /**
     * Sent to ChooseCityActivity. onActivityResult checks only resultCode, not this code.
     */
    private static final int REQUEST_CODE = 11;

    //选择城市
    @BindView(R.id.v_choose_city)
    View vChooseCity;
    @BindView(R.id.v_choose_location)
    View vChooseLocation;
    @BindView(R.id.ic_back)
    ImageView icBack;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.et_city_input)
    EditText etCityInput;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_nearby)
    LinearLayout llNearby;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_poiname)
    TextView tvPoiname;
    @BindView(R.id.lv_circular)
    LVCircular lvCircular;
    @BindView(R.id.ll_retry_location)
    LinearLayout llRetryLocation;
    private PoiSearch poiSearch;

    /**
     * Replaced whole by each POI result. MyAdapter reads this field on every call, so a
     * reassignment plus notifyDataSetChanged is enough.
     */
    private ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
    private MyInputAdapter mInputAdapter;
    private List<Tip> list = new ArrayList<>();
    private MyAdapter myadapter;//定位搜索好的poi适配器
    /**
     * Stays null until a successful fix. The confirm button treats an empty value as "location not
     * finished".
     */
    private String str_lat;
    private String str_lng;
    /**
     * City name with "市" removed. It is shown in tvCity and used as the city for input-tip
     * queries.
     */
    private String poiCity;
    private String poiWorkPlace;
    /**
     * Full city name as given by the location fix or by ChooseCityActivity. It is sent as the
     * "city" extra and used to cut the city out of a suggestion's district.
     */
    private String cityOri;
    private String poiDistrict;

    private String str_aoiName;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_city);
        ButterKnife.bind(this);
        // initData below runs at once, whatever the answer, so tips can be requested while poiCity
        // is still null. On denial, locationClient stays null and the retry click does nothing.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(

                granted -> {
                    if (granted) {
                        initLocation();
                    } else {
                        ToastUtil.showShort(NearbyCityActivity.this, "请打开存位置权限");
                    }
                }
        );


        initData();
    }

    /**
     * The spinner is stopped for any non-null callback, including failed ones. Only
     * LOCATION_SUCCESS fills the shared fields.
     */
    AMapLocationListener mAMapLocationListener = aMapLocation -> {
        if (aMapLocation != null) {
            lvCircular.stopAnim();
            lvCircular.setVisibility(View.INVISIBLE);
            //可在其中解析amapLocation获取相应内容。
            Log.e("Amap", aMapLocation.toStr());
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // Stops the client so a later retry can start it again cleanly.
                locationClient.stopLocation();
                // The address is Province + city + district + street + street number joined with
                // no separators. The same string starts poiWorkPlace.
                String city = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
                tvAddress.setText(city);
                tvPoiname.setText(aMapLocation.getAoiName());//获取兴趣点名称
                str_lat = aMapLocation.getLatitude() + "";//获取纬度
                str_lng = aMapLocation.getLongitude() + "";//获取经度
                String city1 = aMapLocation.getCity();
                str_aoiName = aMapLocation.getAoiName();//获取兴趣点名称
                cityOri = city1;
                // replace removes every "市" in the name, not only a trailing one. For example,
                // "深圳市" becomes "深圳", which is then used for queries and display.
                if (city1.contains("市")) {
                    city1 = city1.replace("市", "");
                }
                poiCity = city1;
                poiDistrict = aMapLocation.getDistrict();

                tvCity.setText(poiCity);
                //相对准备好了保存的数据
                poiWorkPlace = city + aMapLocation.getAoiName();

                // 初始化Query对象，作用是设置查询信息
                PoiSearch.Query query = null;
                // Empty keyword and type, so any POI in the city qualifies. Only the first page of
                // 20 is fetched, and setBound limits results to a 2000 m circle around the fix.
                query = new PoiSearch.Query("", "", city1);
                query.setPageSize(20);
                query.setPageNum(1);

                poiSearch = new PoiSearch(NearbyCityActivity.this, query);
                poiSearch.setOnPoiSearchListener(NearbyCityActivity.this);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()), 2000));
                poiSearch.searchPOIAsyn();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    };


    /**
     * The spinner starts here, before permission is answered, and the location callback stops it.
     */
    private void initData() {
        lvCircular.setViewColor(Color.rgb(15, 229, 199));
        lvCircular.setRoundColor(Color.rgb(15, 229, 199));//设置外围圆环转动的颜色
        lvCircular.startAnim();                         //开始动画


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        mInputAdapter = new MyInputAdapter(list);
        recycleView.setAdapter(mInputAdapter);
        etCityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString().trim();
                // Non-blank input sends a request and shows the suggestion list and the close
                // icon. Blank input restores the nearby panel. Every response goes to the shared
                // onGetInputtips, with no check for stale responses.
                if (!TextUtils.isEmpty(search)) {
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(search, poiCity);
                    inputtipsQuery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(NearbyCityActivity.this, inputtipsQuery);
                    inputTips.setInputtipsListener(NearbyCityActivity.this);
                    inputTips.requestInputtipsAsyn();
                    llNearby.setVisibility(View.INVISIBLE);
                    recycleView.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.INVISIBLE);
                    llNearby.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus also switches the panels, so gaining focus shows the suggestion list even before
        // anything is typed.
        etCityInput.setOnFocusChangeListener((view, b) -> {
            if (b) {
                llNearby.setVisibility(View.INVISIBLE);
                recycleView.setVisibility(View.VISIBLE);
            } else {
                llNearby.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.INVISIBLE);
            }
        });
    }

    //初始化地图定位
    private void initLocation() {
//初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
//设置定位参数
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true); //定位一次
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);//是否返回地址信息
// 给定位客户端对象设置定位参数
        locationClient.setLocationOption(mLocationOption);
        // 启动定位
        if (locationClient != null) {
            locationClient.setLocationOption(mLocationOption);
            // Stopping first makes startLocation begin a fresh request even if one is running.
            locationClient.stopLocation();
            locationClient.startLocation();
        }
        locationClient.setLocationListener(mAMapLocationListener);

        // Created only after permission is granted. The ListView therefore has no adapter until
        // then.
        myadapter = new MyAdapter();
        lv.setAdapter(myadapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i matches the row order in MyAdapter.getView, which reads the same pois list.
                PoiItem tip = pois.get(i);
                // The work place is the POI snippet followed by its title.
                String workPlace = tip.getSnippet() + tip.getTitle();
                LatLonPoint point = tip.getLatLonPoint();

                Intent intent = new Intent();
                intent.putExtra("city", cityOri);
                intent.putExtra("district", poiDistrict);
                intent.putExtra("workPlace", workPlace);
                intent.putExtra("lat", point.getLatitude() + "");
                intent.putExtra("lng", point.getLongitude() + "");
                intent.putExtra("name", tip.getTitle() + "");
                // Result code 20 is shared by the nearby, suggestion and confirm paths, so callers
                // read the same six extras.
                setResult(20, intent);
                finish();

            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }


    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int i) {
        // A null result leaves the current suggestions unchanged.
        if (tips == null) {
            return;
        }
        List<Tip> selItem = new ArrayList<>();
        for (Tip tip : tips) {
            String tipStr = tip.getName() + "   " + tip.getAddress() + "   " + tip.getAdcode() + "   " + tip.getDistrict() + "   " + tip.getPoiID() + "   " + tip.getTypeCode() + "   " + tip.getPoint();
            // Tips without a point are dropped, because the suggestion click handler reads the
            // point's latitude and longitude.
            if (tip.getPoint() == null) {
                selItem.add(tip);
            }
        }
        if (selItem.size() > 0) {
            // This changes the callback's own list, which the adapter then keeps as its data.
            tips.removeAll(selItem);
        }

        mInputAdapter.setList(tips);

    }

    @OnClick({R.id.ic_back, R.id.iv_close, R.id.v_choose_city,R.id.v_choose_location, R.id.ll_retry_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the text runs onTextChanged's blank branch, which hides the close icon
                // and brings back the nearby panel.
                etCityInput.setText("");
                break;
            case R.id.ll_retry_location://重新获取定位点
                if (locationClient != null) {
                    locationClient.stopLocation();//停止定位
                    locationClient.startLocation();//启动定位
                    lvCircular.setVisibility(View.VISIBLE);
                    lvCircular.startAnim();
                }
                break;
            case R.id.v_choose_city: //选择城市
                startActivityForResult(new Intent(this, ChooseCityActivity.class), REQUEST_CODE);
                break;
            case R.id.v_choose_location: //确定选择的位置
                // str_lat is set only by a successful fix, so this blocks confirming before one
                // arrives.
                if (TextUtils.isEmpty(str_lat)) {
                    Toast.makeText(getApplicationContext(), "定位还未完成", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent1 = new Intent();
                intent1.putExtra("city", cityOri);
                intent1.putExtra("district", poiDistrict);
                intent1.putExtra("workPlace", poiWorkPlace);
                intent1.putExtra("lat", str_lat);
                intent1.putExtra("lng", str_lng);
                intent1.putExtra("name", str_aoiName);
                setResult(20, intent1);
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode 3 is handled. The city is stripped of "市" the same way the location path
        // does it, while poiDistrict and the coordinates keep their values from the last fix.
        if (resultCode == 3) {
            if (data != null) {
                String city = data.getStringExtra("city");
                if (!TextUtils.isEmpty(city)) {
                    cityOri = city;
                    if (city.contains("市")) {
                        city = city.replace("市", "");
                    }
                    poiCity = city;
                    tvCity.setText(city);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result or null list keeps the earlier nearby list.
        if (poiResult == null || poiResult.getPois() == null) {
            return;
        }
        // After the reassignment, MyAdapter.getCount and the item click handler both see the new
        // list.
        pois = poiResult.getPois();
        myadapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private class MyInputAdapter extends RecyclerView.Adapter<MyHolder> {

        private List<Tip> list;

        private MyInputAdapter(List<Tip> list) {
            this.list = list;
        }

        public void setList(List<Tip> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = View.inflate(getApplicationContext(), R.layout.item_city_input, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            Tip tip = list.get(i);

            myHolder.tv_name.setText(tip.getName());
            myHolder.tv_address.setText(tip.getAddress());
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, district "广东省深圳市南山区" with cityOri "深圳市" splits into ["广东省",
                    // "南山区"], giving "南山区". split treats cityOri as a regular expression. If the
                    // city is at the end, trailing empty parts are dropped, length is 1, and the
                    // result is "".
                    String district = tip.getDistrict();
                    if (cityOri != null && district.contains(cityOri)) {
                        // 去掉城市部分，只保留其后的区县
                        String[] parts = district.split(cityOri);
                        district = parts.length > 1 ? parts[1] : "";
                    }
                    // Stored as well, so poiDistrict matches what was sent.
                    poiDistrict = district;
                    Intent intent = new Intent();
                    intent.putExtra("city", cityOri);
                    intent.putExtra("district", district);
                    intent.putExtra("workPlace", tip.getAddress() + tip.getName());
                    // Non-null here, because onGetInputtips removed tips without a point before
                    // they reached this list.
                    LatLonPoint point = tip.getPoint();
                    intent.putExtra("lat", point.getLatitude() + "");
                    intent.putExtra("lng", point.getLongitude() + "");
                    intent.putExtra("name", tip.getName());
                    setResult(20, intent);
                    finish();

                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_address;
        private TextView tv_name;

        private MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the pois field directly, so each reassignment in onPoiSearched is picked up on
            // the next layout pass.
            return pois.size();
        }

        @Override
        public Object getItem(int i) {
            // The item click handler reads pois.get(i) itself instead of calling getItem.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows are reused, and only the title text is rewritten for each position.
            if (view == null) {
                view = View.inflate(getApplicationContext(), R.layout.item_city_search, null);
            }
            TextView tv_name = view.findViewById(R.id.tv_name);
            PoiItem tip = pois.get(i);
            tv_name.setText(tip.getTitle());

            return view;
        }
    }

}
