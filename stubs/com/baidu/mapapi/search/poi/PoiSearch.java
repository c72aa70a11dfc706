// Stand-in for the Baidu search SDK (not served): POI search that answers from the local table of
// seed areas (com.baidu.mapapi.LocalAreas) on the main thread, with no network.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.LocalAreas;

import java.util.ArrayList;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * POIs whose name or address contains the keyword (or is contained in it), those of the given
     * city first; other cities only when cityLimit is false. Only page 0 has entries.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<>();
        if (option.pageNum == 0) {
            for (int pass = 0; pass < 2; pass++) {
                for (LocalAreas.Area area : LocalAreas.AREAS) {
                    boolean inCity = LocalAreas.inArea(area, option.city);
                    if ((pass == 0) != inCity || (!inCity && option.cityLimit)) {
                        continue;
                    }
                    for (String[] poi : area.pois) {
                        if (LocalAreas.poiMatches(poi, option.keyword)) {
                            result.allPoi.add(LocalAreas.poiInfo(area, poi));
                        }
                    }
                }
            }
        }
        if (result.allPoi.isEmpty()) {
            result.allPoi = null;
            result.error = PoiResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
