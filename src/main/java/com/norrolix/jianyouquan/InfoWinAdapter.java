package com.norrolix.jianyouquan;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.norrolix.jianyouquan.utils.AppActivityManager;

/**
 * Info window of a job's map marker: the city name in bold over the address, on a white card.
 * The window is built on the activity showing the map (the top of the activity stack).
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    private final String cityName;
    private final String address;

    public InfoWinAdapter(String cityName, String address) {
        this.cityName = cityName;
        this.address = address;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Activity activity = AppActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return null;
        }
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(cityName);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(tvTitle);
        TextView tvAddress = new TextView(activity);
        tvAddress.setText(address);
        tvAddress.setTextColor(Color.parseColor("#666666"));
        layout.addView(tvAddress);
        return layout;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
