/*
 * Stand-in for the AMap search SDK's PoiSearchV2, written from the app's calls. AMap's search
 * servers can't be had here, so searchPOIAsyn() answers the listener, on the main thread, with no
 * places and a failure code (1804, not CODE_AMAP_SUCCESS); the query is logged.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;

public class PoiSearchV2 {

    private static final int CODE_NO_SERVICE = 1804;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("context or query is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Log.i("PoiSearchV2", "search " + query + ": no search service here");
        final OnPoiSearchListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(new PoiResultV2(null), CODE_NO_SERVICE);
            }
        });
    }

    /** What to search: keyword and place type, page by page. */
    public static class Query {

        private final String keyword;
        private final String type;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type) {
            this.keyword = keyword;
            this.type = type;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public String toString() {
            return "keyword '" + keyword + "', type '" + type + "', page " + pageNum + " of " + pageSize;
        }
    }

    /** Hears the places found (code CODE_AMAP_SUCCESS when the search worked). */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }
}
