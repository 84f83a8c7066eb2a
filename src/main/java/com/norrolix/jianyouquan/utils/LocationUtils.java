/*
 * Starts AMapService and stores the caller's onLocationListener in a static field that
 * getOnLocationListener exposes, so other code can hand it AMapLocation results.
 */
package com.norrolix.jianyouquan.utils;

import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.norrolix.jianyouquan.service.AMapService;

/**
 * Description:定位工具类<br/>
 */
public class LocationUtils {
   /**
    * A single listener for the whole process; each call to start or setOnLocationListener replaces
    * the previous one.
    */
   private static LocationUtils.onLocationListener onLocationListener;

    public static void start(Context mContext, LocationUtils.onLocationListener myLocationListener) {
        mContext.startService(new Intent(mContext, AMapService.class));
        onLocationListener = myLocationListener;
    }

    public static LocationUtils.onLocationListener getOnLocationListener() {
        return onLocationListener;
    }

    public static void setOnLocationListener(LocationUtils.onLocationListener onLocationListener) {
        LocationUtils.onLocationListener = onLocationListener;
    }

    //  定位接口
    public interface onLocationListener {
        void getData(AMapLocation mapLocation);
    }

}
