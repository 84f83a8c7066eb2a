// Stand-in for the AMap search SDK's PoiSearch (not served by any registry): only the members the app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the stand-ins' table of places (com.amap.Places): with a bound, the places within its
 * radius of its centre, nearest first; without one, the places of the query's city. A keyword keeps
 * only the places whose name or address contains it. searchPOIAsyn() answers one page of them
 * (page numbers start at 1) on the main thread, with code 1000 (request completed).
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** What to search for. The table has no categories, so ctgr narrows nothing. */
    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<Places.Place> found = new ArrayList<>();
        if (bound != null) {
            found.addAll(Places.near(bound.center.getLatitude(), bound.center.getLongitude(), bound.radiusInMeters));
        } else {
            for (Places.Place p : Places.all()) {
                if (p.inCity(query.city)) {
                    found.add(p);
                }
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int skip = (query.pageNum - 1) * query.pageSize;
        for (Places.Place p : found) {
            if (query.query != null && !query.query.isEmpty() && !p.matches(query.query)) {
                continue;
            }
            if (skip > 0) {
                skip--;
            } else if (page.size() < query.pageSize) {
                page.add(new PoiItem(p.name, p.address, new LatLonPoint(p.lat, p.lng)));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(page), 1000);
            }
        });
    }
}
