// Stand-in for the AMap 3D map SDK's AMap (not served by any registry): only the members the app calls.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map model behind a MapView: camera (centre and zoom), markers and the info-window adapter.
 * There are no map tiles; the MapView draws the markers on a plain background.
 */
public class AMap implements Marker.Host {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mapView;
    private InfoWindowAdapter infoWindowAdapter;
    LatLng target = new LatLng(0, 0);
    float zoom = 10;
    final List<Marker> markers = new ArrayList<>();

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        mapView.requestLayout();
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window != null) {
            mapView.showInfoWindow(window, marker);
        }
    }

    /** Draws the map view into a bitmap once it is laid out; status 1 = drawn, 0 = no size yet (null bitmap). */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        mapView.post(() -> {
            Bitmap shot = null;
            if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                shot = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
                mapView.draw(new Canvas(shot));
            }
            listener.onMapScreenShot(shot);
            listener.onMapScreenShot(shot, shot == null ? 0 : 1);
        });
    }

    /** Web-Mercator world position in pixels (256 px tiles) at the current zoom. */
    double[] world(LatLng p) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(p.latitude));
        double x = (p.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }
}
