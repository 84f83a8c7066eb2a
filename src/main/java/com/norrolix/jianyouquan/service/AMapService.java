/*
 * Runs an AMap location client for as long as the service exists. onCreate builds the client,
 * registers a listener and starts locating, and onDestroy stops and releases the client.
 */
package com.norrolix.jianyouquan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.norrolix.jianyouquan.utils.LocationUtils;

/**
 * Location service started by LocationUtils.start: while it lives, an AMap location client runs
 * and each fix goes to the listener LocationUtils holds.
 */
public class AMapService extends Service {

    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The listener is fetched on every fix rather than once, so each fix goes to
                // whatever LocationUtils returns at that moment; when it returns null, the fix is
                // dropped.
                LocationUtils.onLocationListener listener = LocationUtils.getOnLocationListener();
                if (listener != null) {
                    listener.getData(aMapLocation);
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used by starting it.
        return null;
    }

    @Override
    public void onDestroy() {
        // Locating is stopped before the client is destroyed, and the client is not used again
        // after this.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
