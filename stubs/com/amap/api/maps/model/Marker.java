// Stand-in for the AMap 3D map SDK's Marker (not served by any registry): only the members the app calls.
package com.amap.api.maps.model;

/**
 * A marker added to an AMap. showInfoWindow() asks the map to show this marker's info window.
 */
public class Marker {

    /** Implemented by AMap so a marker can ask for its info window. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
