/*
 * Shows an AMap map centred on one fixed coordinate at zoom level 16, with a single custom-icon
 * marker whose info window is drawn by an InfoWinAdapter and opened at once. Each lifecycle
 * callback is forwarded to the MapView after the superclass call, so the map is created, paused,
 * resumed, saved and released in step with the activity.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norrolix.jianyouquan.InfoWinAdapter;
import com.norrolix.jianyouquan.R;

import me.jessyan.autosize.internal.CancelAdapt;

public class MapActivity extends AppCompatActivity implements CancelAdapt {

    /**
     * Assigned in onCreate; the later lifecycle methods dereference it without a check, so they
     * rely on onCreate having run first.
     */
    MapView mMapView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        setContentView(R.layout.activity_map);
        mMapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        // getMap is read only after mMapView.onCreate. The adapter is set before any marker is
        // added, so the info window opened below is drawn by it.
        AMap aMap = mMapView.getMap();
        aMap.setInfoWindowAdapter(new InfoWinAdapter("sdfsad","3413241234123"));
        LatLng latLng = new LatLng(30.666482, 104.036407);
        // Zoom is set first and the centre second; newLatLng keeps the current zoom, so the camera
        // ends at zoom 16 over latLng.
        CameraUpdate cameraUpdate= CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(cameraUpdate);
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        //创建MarkerOption
        MarkerOptions markerOptions = new MarkerOptions();
        //markerOption设置经度、纬度
        markerOptions.position(latLng);
        //markerOption设置title和snippet
        markerOptions.title("士大夫和我尽快").snippet("是快乐的房间阿里山可见度发撒扩大解放");

        //markerOption设置覆盖物

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_map_location)));

        // showInfoWindow opens the marker's bubble straight away instead of waiting for a tap.
        aMap.addMarker(markerOptions).showInfoWindow();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
