// Stand-in for the AMap location SDK's AMapLocationListener (not served by any registry): only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
