// Stand-in for the AMap search SDK's Inputtips (not served by any registry): only the members the app calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers, on the main thread and with code 1000 (request completed), a tip for each place of the
 * stand-ins' table (com.amap.Places) whose name or address contains the keyword, kept to the
 * query's city when the query limits tips to its city and names one.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        boolean anyCity = !query.cityLimit || query.city == null || query.city.isEmpty();
        for (Places.Place p : Places.all()) {
            if ((anyCity || p.inCity(query.city)) && p.matches(query.keyword)) {
                tips.add(new Tip(p));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
