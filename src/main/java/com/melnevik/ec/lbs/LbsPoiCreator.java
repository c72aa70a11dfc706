/*
 * Runs keyword searches within a city through a lazily created PoiSearch and forwards the POI
 * results to the latest listener. The listener lives in a static field so the static callback
 * class can reach it, and every searchInCity call overwrites it. An empty city skips the SDK and
 * instead reports a locally built PoiResult carrying a search-option error. destroy releases the
 * search object and clears the listener; the next search recreates the object through init.
 */
package com.melnevik.ec.lbs;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.melnevik.ec.listener.OnPoiSearchListener;

public class LbsPoiCreator {

    private static OnPoiSearchListener mPoiSearchListener = null;

    private PoiSearch mPoiSearch;

    public static LbsPoiCreator getInstance() {
        return LbsPoiHolder.INSTANCE;
    }

    private LbsPoiCreator() {
    }

    private void init() {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(new MyPoiSearchListener());
        }
    }

    public void searchInCity(String city, String key, OnPoiSearchListener listener) {
        // Stored before the city check because the empty-city branch reports through it directly.
        mPoiSearchListener = listener;

        if (TextUtils.isEmpty(city)) {
            // With no city the caller still gets exactly one callback: a fresh result whose error
            // field is SEARCH_OPTION_ERROR.
            PoiResult poiResult = new PoiResult();
            poiResult.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
            mPoiSearchListener.onGetPoiResult(poiResult);
            return;
        }

        init();

        // Requests only the first page (page 0), does not restrict results to the given city, and
        // uses scope 1.
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city(city)
                .keyword(key)
                .pageNum(0)
                .cityLimit(false)
                .scope(1);
        mPoiSearch.searchInCity(option);
    }

    public void destroy() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }

        mPoiSearchListener = null;
    }

    private static final class LbsPoiHolder {
        private static final LbsPoiCreator INSTANCE = new LbsPoiCreator();
    }


    private static final class MyPoiSearchListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult res) {
            // Unlike the geocode callback, this passes errored results on; only a null result is
            // dropped.
            if (res == null) {
                return;
            }

            if (mPoiSearchListener != null) {
                mPoiSearchListener.onGetPoiResult(res);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }
}
