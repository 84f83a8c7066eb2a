// Stand-in for the AMap location SDK's AMapLocationClient (not served by any registry): only the members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.Places;

import java.io.IOException;
import java.util.List;

/**
 * Reports the device's newest last-known fix (android LocationManager) to the listener on the main
 * thread, with the address from android's Geocoder when it answers one, else with the city, district
 * and address of the nearest place in the stand-ins' table (com.amap.Places). Without permission or
 * without any fix it reports an AMapLocation carrying an error code. Unless the option asks for a
 * single fix, it reports again every two seconds until stopLocation().
 */
public class AMapLocationClient {

    private static final long INTERVAL_MS = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Bumped by start and stop, so a fix from an older run is dropped. */
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        run++;
        locateAsync(run);
    }

    public void stopLocation() {
        run++;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locateAsync(final int myRun) {
        new Thread(() -> {
            final AMapLocation location = locate();
            handler.post(() -> {
                if (myRun != run) {
                    return;
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                if (!option.isOnceLocation()) {
                    handler.postDelayed(() -> {
                        if (myRun == run) {
                            locateAsync(myRun);
                        }
                    }, INTERVAL_MS);
                }
            });
        }).start();
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("");
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            failed.errorInfo = "location permission not granted";
            return failed;
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("");
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES;
            failed.errorInfo = "no last-known location on this device";
            return failed;
        }
        AMapLocation location = new AMapLocation(best.getProvider());
        location.set(best);
        if (!option.isNeedAddress()) {
            return location;
        }
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.province = orEmpty(a.getAdminArea());
                    location.city = orEmpty(a.getLocality());
                    location.district = orEmpty(a.getSubLocality());
                    location.street = orEmpty(a.getThoroughfare());
                    location.streetNum = orEmpty(a.getSubThoroughfare());
                    location.address = orEmpty(a.getAddressLine(0));
                    location.aoiName = orEmpty(a.getFeatureName());
                    return location;
                }
            } catch (IOException e) {
                // No geocoding service reachable: the table names the place.
            }
        }
        Places.Place near = Places.nearest(best.getLatitude(), best.getLongitude());
        location.city = near.city;
        location.district = near.district;
        location.address = near.city + near.district + near.address;
        return location;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
