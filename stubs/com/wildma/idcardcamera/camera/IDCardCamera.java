// Stand-in for IDCardCamera (com.wildma.idcardcamera, not served by any registry): only the members the app calls.
package com.wildma.idcardcamera.camera;

import android.content.Intent;

public class IDCardCamera {

    /** Result extra holding the path of the cropped photo. */
    public static final String IMAGE_PATH = "image_path";

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
