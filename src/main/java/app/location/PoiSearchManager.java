/*
 * Runs keyword searches for places within a city through a Baidu PoiSearch that one shared
 * instance creates on first use. searchPoi stores the caller's listener in a static field. It then
 * either answers at once with an error result when the city is empty, or creates the searcher if
 * needed and sends the query. The searcher's result listener passes every non-null result, error
 * results included, to the stored listener. release destroys the searcher and clears the listener.
 */
package app.location;

import android.text.TextUtils;

import com.melnevik.ec.listener.OnPoiSearchListener;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

public class PoiSearchManager {
    private static OnPoiSearchListener callback;

    private static final class PoiResultListener implements OnGetPoiSearchResultListener {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // Unlike the geocoder path, results are not filtered by error code here, so the
            // listener must check result.error itself.
            if (result != null) {
                if (callback != null) {
                    callback.onGetPoiResult(result);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }
    }

    private PoiSearch poiSearch;

    private PoiSearchManager() {
    }

    private abstract static class InstanceHolder {
        private static final PoiSearchManager instance = new PoiSearchManager();

        static PoiSearchManager get() {
            return instance;
        }
    }

    public static PoiSearchManager getInstance() {
        return PoiSearchManager.InstanceHolder.get();
    }

    private void initPoiSearch() {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(new PoiResultListener());
        }
    }

    public void release() {
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        callback = null;
    }

    public void searchPoi(String city, String keyword, OnPoiSearchListener callback) {
        PoiSearchManager.callback = callback;
        // When the city is empty or null, the callback is called at once with a new result marked
        // SEARCH_OPTION_ERROR. The callback must be non-null in this case, because it is called
        // without a check.
        if (TextUtils.isEmpty(city)) {
            PoiResult result = new PoiResult();
            result.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
            PoiSearchManager.callback.onGetPoiResult(result);
            return;
        }
        // The searcher is created only here, so release followed by another search builds a new
        // one with a new result listener.
        initPoiSearch();
        poiSearch.searchInCity(
                        new PoiCitySearchOption()
                                .city(city)
                                .keyword(keyword)
                                .pageNum(0)
                                .cityLimit(false)
                                .scope(1)
        );
    }

    static OnPoiSearchListener getCallback() {
        return callback;
    }
}
