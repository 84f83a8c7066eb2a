// Stand-in for the AMap location SDK's AMapLocation (not served by any registry): only the members the app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix (latitude/longitude from android.location.Location) with the address parts that
 * AMapLocationClient filled (from a geocoder or the stand-ins' table of places), else empty strings.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission was granted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** Permission is granted, but the device has no last-known fix to report. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    int errorCode;
    String errorInfo = "success";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String address = "";
    String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String toStr() {
        return "errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#latitude=" + getLatitude()
                + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#street=" + street + "#streetNum=" + streetNum
                + "#address=" + address + "#aoiName=" + aoiName;
    }
}
