// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (not served by any registry): only the members the app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
