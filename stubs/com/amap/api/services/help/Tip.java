// Stand-in for the AMap search SDK's Tip (not served by any registry): only the members the app calls.
package com.amap.api.services.help;

import com.amap.Places;
import com.amap.api.services.core.LatLonPoint;

/**
 * One input tip, made from a place of the stand-ins' table. As from the real service, the district
 * is the whole area name, city first ("郑州市金水区"). The table has no POI ids or type codes, so
 * those are empty.
 */
public class Tip {

    private final String name;
    private final String address;
    private final String adcode;
    private final String district;
    private final String poiID = "";
    private final String typeCode = "";
    private final LatLonPoint point;

    Tip(Places.Place place) {
        name = place.name;
        address = place.address;
        adcode = place.adcode;
        district = place.city + place.district;
        point = new LatLonPoint(place.lat, place.lng);
    }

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
