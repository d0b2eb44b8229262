/*
 * Stand-in for the AMap search SDK's PoiSearch, written from the app's calls. AMap's search servers
 * can't be had here, so searchPOIAsyn() answers the listener, on the main thread, with no places
 * and a failure code (1804, not CODE_AMAP_SUCCESS); the query is logged.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {

    private static final int CODE_NO_SERVICE = 1804;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("context or query is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Log.i("PoiSearch", "search " + query + (bound != null ? " within " + bound : "") + ": no search service here");
        final OnPoiSearchListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(new PoiResult(null), CODE_NO_SERVICE);
            }
        });
    }

    /** What to search: keyword, place type and city, page by page. */
    public static class Query {

        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public String toString() {
            return "keyword '" + keyword + "', type '" + type + "', city '" + city + "', page " + pageNum + " of " + pageSize;
        }
    }

    /** Search only around a point, within a radius in metres. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }

        @Override
        public String toString() {
            return radius + " m of " + center;
        }
    }

    /** Hears the places found (code CODE_AMAP_SUCCESS when the search worked). */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
