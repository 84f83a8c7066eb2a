/*
 * Shows the home screen's city tab and job pages, and keeps the user's city and coordinates in
 * step across a one-shot AMap location fix, SpUtils storage and EventBus. onCreate registers for
 * events, and onStart asks for fine-location permission before initLocation starts a single fix.
 * The listener reports the fix's city to the server. It then either stores the new coordinates or,
 * when the city differs from the stored one, offers a switch banner through InitPopWindow.
 * onCreateView builds the tab and pager pair from the stored city and coordinates. An accepted
 * banner switch and an incoming UpdateLocationBean both rewrite storage, relabel tab 0 and post a
 * LocationMessage.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.LocationMessage;
import com.norrolix.jianyouquan.bean.EventBus.UpdateLocationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ChooseCityActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.RxTimer;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.tablayoutniubility.FragPageAdapterVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabAdapter;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabLayoutScroll;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabMediatorVp2;
import com.norrolix.jianyouquan.view.tablayoutniubility.TabViewHolder;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends Fragment {


    private TextView mTvlocation;
    private RelativeLayout mRllocation;
    private RelativeLayout mRlshortPeriod;
    private RelativeLayout mRllongPeriod;
    private TextView mTvShortPeroid;
    private TextView mTvLongPeroid;
    private ViewPager2 mViewPage;
    private com.norrolix.jianyouquan.view.tablayoutniubility.TabLayoutScroll tabLayoutScroll;
    private FragPageAdapterVp2<String> fragmentPageAdapter;
    private TabAdapter<String> tabAdapter;
    /**
     * Tab labels shared by the page adapter and the tab adapter; this class fills it with one
     * entry, the short city name.
     */
    private List<String> list;

    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    private int selectItem = 1;
    /**
     * Last known coordinates, handed to the search screen; they stay 0.0 until storage, a matching
     * fix or an event fills them.
     */
    private double longitude;
    private double latitude;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so city events are received for the whole
        // fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen requests a new location fix once
        // permission is granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                //权限开启成功，这里要做的就是去初始化地图定位（高德或者百度看项目选择）
                initLocation();
            } else {
                ToastUtil.showShort(getActivity(), "请打开存位置权限");
            }
        });
    }

    /***
     * 开启定位
     */
    private void initLocation() {
        // Destroying any earlier client first keeps repeated onStart calls from leaving several
        // clients running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested; the listener also stops the client once a city is known.
        mLocationOption.setOnceLocation(true);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
        // Location is started first, and the system location settings screen is opened only when
        // no non-passive provider is enabled.
        if (!isGpsEnabled(getContext())) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling the client after destroying it makes a later initLocation skip the destroy step.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /***
     * 定位      当选择到其他城城市的时候利用eventbus来更新本地数据
     */
    private String cityFullName;
    private TextView tv_switch_city;
    private RelativeLayout rl_switch_city;
    private TextView tv_change_city;
    /**
     * Tab label derived from cityFullName in onMessageEvent, with 市 removed.
     */
    private String city;
    private AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Fixes that carry no city are ignored.
            if (!TextUtils.isEmpty(location.getCity())){
                mLocationClient.stopLocation();
                //字符串在这里拿到市
                String city = location.getCity();
                if (!TextUtils.isEmpty(city)){
                    // The server gets the detected city on every fix with a city, even when it
                    // matches the stored one.
                    updateAddress(city);//把定位到的城市传到服务器端更改
                    // A different city only shows the banner and stores nothing until the user
                    // accepts, while the same city refreshes the stored coordinates silently.
                    if (!city.equals(cityFullName)){
                        InitPopWindow(city,location);
                    }else{
                        SpUtils.setValue(getContext(),"lat", location.getLatitude()+"");
                        SpUtils.setValue(getContext(),"lng", location.getLongitude()+"");
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
            }
        }
    };

    //地图定位结束

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        View view = View.inflate(getContext(), R.layout.fragment_home, null);
        mTvlocation=view.findViewById(R.id.tv_location);
        mRllocation=view.findViewById(R.id.rl_location);
        mRlshortPeriod=view.findViewById(R.id.rl_short_period);
        mRllongPeriod=view.findViewById(R.id.rl_long_period);
        mTvShortPeroid=view.findViewById(R.id.tv_short_period);
        mTvLongPeroid=view.findViewById(R.id.tv_long_period);
        LinearLayout ll_search = view.findViewById(R.id.ll_search);
        mViewPage = view.findViewById(R.id.vp);
        //禁止手动左右滑动ViewPager2
        mViewPage.setUserInputEnabled(false);
        //弹出框
        rl_switch_city = (RelativeLayout) view.findViewById(R.id.rl_switch_city);
        tv_switch_city = (TextView) view.findViewById(R.id.tv_switch_city);
        tv_change_city = (TextView) view.findViewById(R.id.tv_change_city);
        //弹出框结束
        tabLayoutScroll = view.findViewById(R.id.tablayout);
        // Pages are built by position: 0 gives LocalFragment and 1 gives ShortPeriodFragment. The
        // list here holds one label, so only position 0 is requested.
        fragmentPageAdapter = new FragPageAdapterVp2<String>(this){
            @Override
            public Fragment createFragment(String data, int position) {
                if (position == 0){
                    return new LocalFragment();
                }else if (position == 1){
                    return new ShortPeriodFragment();
                }
                return null;
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String data, boolean isSelect) {
                TextView iv = holder.getView(R.id.tv);
                View locationView = holder.getView(R.id.iv_location);

                if (position==0){
                    locationView.setVisibility(View.VISIBLE);
                }else {
                    locationView.setVisibility(View.GONE);
                }
                if (isSelect){
                    //加粗
                    iv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    iv.setTextSize(spAdapt(getContext(), 22));
                }else {
                    iv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    iv.setTextSize(spAdapt(getContext(), 14));
                }
                iv.setText(data);
                if (position==0){
                    // Tapping the first tab while it is already current opens ChooseCityActivity;
                    // otherwise the tap just selects it.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mViewPage.getCurrentItem() == 0){
                                Intent intent = new Intent(getActivity(),ChooseCityActivity.class);
                                startActivity(intent);
                            }
                            mViewPage.setCurrentItem(0);
                        }
                    });
                }

            }

            @Override
            public void onTabScrolled(TabViewHolder itemView1, int position1, boolean selected1, float slideOffset1, TabViewHolder itemView2, int position2, boolean selected2, float slideOffset2) {
                super.onTabScrolled(itemView1, position1, selected1, slideOffset1, itemView2, position2, selected2, slideOffset2);
                TextView view1 = itemView1.getView(R.id.tv);
                TextView view2 = itemView2.getView(R.id.tv);
                view1.setTextSize(Math.max(spAdapt(getContext(), 26) * slideOffset1,spAdapt(getContext(), 16)));
                view2.setTextSize(Math.max(spAdapt(getContext(), 26) * slideOffset2,spAdapt(getContext(), 16)));
            }

            @Override
            public int getTabLayoutID(int position, String data) {
                //使用自定义的tab
                return R.layout.item_tab_scale;
            }
        };
        // The mediator ties the tab strip to the pager; the returned adapter is kept so tab 0 can
        // be relabelled later.
        tabAdapter = new TabMediatorVp2<String>(tabLayoutScroll,mViewPage).setAdapter(fragmentPageAdapter);
        list = new ArrayList<>();

        // The tab shows the stored city without 市, so "郑州市" becomes "郑州"; cityFullName keeps the
        // full form for comparisons and requests.
        cityFullName = SpUtils.getValue(getContext(), "city");
        String shortCity = cityFullName;
        if (cityFullName.contains("市")){
            shortCity = cityFullName.replace("市","");
        }
        list.add(shortCity);
        String storedLat = SpUtils.getValue(getContext(), "lat");
        String storedLng = SpUtils.getValue(getContext(), "lng");
        // Stored coordinates are parsed only when both are present; otherwise the fields keep
        // their current values.
        if (!TextUtils.isEmpty(storedLat) && !TextUtils.isEmpty(storedLng)) {
            latitude = Double.parseDouble(storedLat);
            longitude = Double.parseDouble(storedLng);
        }

        // Both adapters get the same list, so the tab at each position matches its page.
        fragmentPageAdapter.add(list);
        tabAdapter.add(list);

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen receives the current coordinates and the full city name.
                Intent intent = new Intent(getActivity(), UserSearchActivity.class);
                intent.putExtra("lat",latitude);
                intent.putExtra("lng",longitude);
                intent.putExtra("city",cityFullName);
                startActivity(intent);
            }
        });
        return view;
    }
    /**
     * Shows the "switch to detected city" banner and hides it after a countdown. RxTimer ticks
     * every 1000 ms and the remaining count is 30 minus the tick number, so the banner is hidden
     * and the timer cancelled when the tick number reaches 30.
     */
    private void InitPopWindow(String city, AMapLocation location) {
        final RxTimer rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                long lastTime = 30 - number;//总的数目减去当前次数即为剩余次数
                if (lastTime <= 0){
                    if (rxTimer != null){
                        rxTimer.cancel();
                    }
                    rl_switch_city.setVisibility(View.INVISIBLE);
                }
            }
        });

        rl_switch_city.setVisibility(View.VISIBLE);
        String replaceCity = UIUtils.replaceCity(city);
        tv_switch_city.setText("定位显示你在“"+replaceCity+"”");
        tv_change_city.setText("切换到"+replaceCity);
        // Accepting stores the fix's city, district, address and coordinates, relabels tab 0,
        // updates the fields and posts a LocationMessage so subscribers reload for the new place.
        tv_change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_switch_city.setVisibility(View.INVISIBLE);
                SpUtils.setValue(Objects.requireNonNull(getContext()), "city", location.getCity());
                SpUtils.setValue(getContext(), "district", location.getDistrict());
                SpUtils.setValue(getContext(), "address", location.getAddress());
                SpUtils.setValue(getContext(),"lat", location.getLatitude()+"");
                SpUtils.setValue(getContext(),"lng", location.getLongitude()+"");

                // The label is changed without notifying, and then the tabs are redrawn once.
                tabAdapter.setNoNotify(0,replaceCity);
                tabAdapter.notifyDataSetChanged();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                cityFullName = location.getCity();
                EventBus.getDefault().post(new LocationMessage(cityFullName,latitude,longitude));
            }
        });
    }

    /**
     * Sends the city to the server on an IO thread and observes on the main thread; the success
     * body is ignored, and other outcomes are left to MyNetObserver.
     */
    private void updateAddress(String address) {
        NetWorkManager.getInstance().getService()
                .updateOrdinaryAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String netRusult, NetResult<String> response) {
                    }
                });
    }

    /***
     * 检测手机GPS是否打开虽然现在定位授权但是有的地方是授权了但是 必须要开启手机设置存位置才能定位成功
     */

    public boolean isGpsEnabled(Context context) {
        // True if any provider other than passive is enabled, not just GPS, so network-only
        // location also counts as on.
        LocationManager lm = ((LocationManager) context.getSystemService(context.LOCATION_SERVICE));
        // Passes true so only enabled providers are listed; the passive provider is then removed
        // because it only relays fixes from other providers.
        List<String> accessibleProviders = lm.getProviders(true);
        accessibleProviders.remove(LocationManager.PASSIVE_PROVIDER);
        return accessibleProviders.size() > 0;
    }

    public int spAdapt(Context context, float sp) {
        // Uses a 360-unit design width.
        return spAdapt(context, sp, 360);
    }

    /**
     * Scales sp by the screen's shorter side in dp against the design width and rounds to the
     * nearest int. At 1080 px wide and density 3 the width is 360 dp, so 22 stays 22. At 1440 px
     * and density 3.5 the width is about 411.4 dp, so 22 × 411.4 / 360 ≈ 25.14 + 0.5 gives 25.
     */
    public int spAdapt(Context context, float sp, float baseOnWidth) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int displayHeight = metrics.heightPixels;
        int displayWidth = metrics.widthPixels;
        float designWidthFloat = baseOnWidth;

        float density = metrics.density;
        float wDesignWidthFloat = displayWidth / density;
        float hDesignWidthFloat = displayHeight / density;

        float textSize = 0;
        // Using the shorter side gives the same size in portrait and landscape.
        if (wDesignWidthFloat > hDesignWidthFloat) {
            textSize = (sp * hDesignWidthFloat / designWidthFloat);
        } else {
            textSize = (sp * wDesignWidthFloat / designWidthFloat);
        }

        return (int) (textSize + 0.5F);

    }
    /**
     * Runs on the main thread. It parses the event's lat and lng text, so non-numeric values throw
     * NumberFormatException. It then stores the city and coordinates, relabels tab 0 without 市,
     * posts a LocationMessage and reports the city to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLocationBean message) {
        cityFullName = message.getCity();
        String lat = message.getLat();
        String lng = message.getLng();
        latitude = Double.parseDouble(lat);
        longitude = Double.parseDouble(lng);
        SpUtils.setValue(Objects.requireNonNull(getContext()), "city", cityFullName);
        SpUtils.setValue(getContext(),"lat", lat);
        SpUtils.setValue(getContext(),"lng", lng);
        if (cityFullName.contains("市")){
            city = cityFullName.replace("市","");
        }else {
            city = cityFullName;
        }
        tabAdapter.setNoNotify(0,city);
        tabAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new LocationMessage(cityFullName,latitude,longitude));
        updateAddress(cityFullName);
    }
}
