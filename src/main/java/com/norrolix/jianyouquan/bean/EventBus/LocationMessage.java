/*
 * Holds a city plus double latitude and longitude from the constructor; UpdateLocationBean keeps
 * its coordinates as strings instead.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class LocationMessage {

    private String city;
    private double latitude;
    private double longitude;

    public LocationMessage(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
