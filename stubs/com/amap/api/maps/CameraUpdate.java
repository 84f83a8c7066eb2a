// Stand-in for the AMap 3D map SDK's CameraUpdate (not served by any registry): only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera change: a new centre, a new zoom level, or both (null = keep). */
public class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
