// Stand-in for the AMap 3D map SDK's MapView (not served by any registry): only the members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

/**
 * A plain map surface: no tiles, but markers are drawn at their projected positions around the
 * camera centre, and an info window shown for a marker sits just above it.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private Marker infoMarker;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(232, 232, 224));
    }

    public AMap getMap() {
        return map;
    }

    /** Lifecycle hooks: there are no tiles to load or release, so only onDestroy does anything. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
        map.markers.clear();
        infoWindow = null;
        infoMarker = null;
    }

    void showInfoWindow(View window, Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        infoMarker = marker;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private float[] screen(Marker marker) {
        double[] p = map.world(marker.getPosition());
        double[] c = map.world(map.target);
        float density = getResources().getDisplayMetrics().density;
        return new float[]{(float) (getWidth() / 2f + (p[0] - c[0]) * density),
                (float) (getHeight() / 2f + (p[1] - c[1]) * density)};
    }

    private int iconHeight(Marker marker) {
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
        return icon == null ? 0 : icon.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            float[] at = screen(infoMarker);
            int l = (int) (at[0] - infoWindow.getMeasuredWidth() / 2f);
            int b = (int) at[1] - iconHeight(infoMarker);
            infoWindow.layout(l, b - infoWindow.getMeasuredHeight(), l + infoWindow.getMeasuredWidth(), b);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            float[] at = screen(marker);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, at[0] - icon.getWidth() / 2f, at[1] - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(at[0], at[1], 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}
