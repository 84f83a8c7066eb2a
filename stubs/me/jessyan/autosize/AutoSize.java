// Stand-in for AndroidAutoSize's AutoSize (not served by any registry): only the members the app calls.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * The real library rescales the display density so a layout designed for a given width in dp fills
 * the screen. This stand-in adjusts nothing: layouts keep the device's own density, so callers can
 * call it freely and views are simply sized in real dp.
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
    }
}
