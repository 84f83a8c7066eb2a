// Stand-in for the AMap 3D map SDK's AMapUtils (not served by any registry): only the members the app calls.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    /** Straight-line distance in metres (android's ellipsoid computation). */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
