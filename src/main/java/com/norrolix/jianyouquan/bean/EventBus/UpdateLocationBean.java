/*
 * Carries a city with latitude and longitude as strings, all fixed by the constructor. The
 * coordinates must be parsed before any numeric use, such as distance math.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class UpdateLocationBean {

    private String city;
    private String lat;
    private String lng;

    public UpdateLocationBean(String city, String lat, String lng) {
        this.city = city;
        this.lat = lat;
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
