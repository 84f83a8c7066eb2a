package com.norrolix.jianyouquan.view;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur run three times (close to a Gaussian blur). The source is first
 * shrunk, which keeps it fast and widens the blur.
 */
public class FastBlur {

    /**
     * @param shrinkBy the source is shrunk to 1/shrinkBy of its size before blurring
     * @param radius   the blur radius in pixels of the shrunk bitmap
     */
    private static Bitmap blur(Bitmap source, float shrinkBy, int radius) {
        int width = Math.max(1, Math.round(source.getWidth() / shrinkBy));
        int height = Math.max(1, Math.round(source.getHeight() / shrinkBy));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, false).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Shrinks the source by 8 and blurs it with the given radius.
     */
    public static Bitmap fastBlur(Bitmap source, int radius) {
        return blur(source, 8, radius);
    }

    /**
     * Shrinks the source to 1/scaleRatio and blurs it with radius 8.
     */
    public static Bitmap fastBlur(Bitmap source, float scaleRatio) {
        return blur(source, scaleRatio, 8);
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int value = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                if (horizontal) {
                    out[line * width + i] = value;
                } else {
                    out[i * width + line] = value;
                }
            }
        }
    }
}
