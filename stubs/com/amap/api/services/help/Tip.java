// Stand-in for the AMap search SDK's Tip (not served by any registry): only the members the app calls.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** One input tip. The stand-in search service has none to give, so no Tip is ever built. */
public class Tip {

    private String name;
    private String address;
    private String adcode;
    private String district;
    private String poiID;
    private String typeCode;
    private LatLonPoint point;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
