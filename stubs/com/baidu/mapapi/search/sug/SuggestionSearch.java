// Stand-in for the Baidu search SDK (not served): suggestions from the local table of seed areas
// (com.baidu.mapapi.LocalAreas), answered on the main thread with no network.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.LocalAreas;

import java.util.ArrayList;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Seed POIs whose name or address matches the keyword, in any city; none gives RESULT_NOT_FOUND. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        for (LocalAreas.Area area : LocalAreas.AREAS) {
            for (String[] poi : area.pois) {
                if (LocalAreas.poiMatches(poi, option.keyword)) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = poi[1];
                    info.city = area.city;
                    info.district = area.district;
                    if (result.allSuggestions == null) {
                        result.allSuggestions = new ArrayList<>();
                    }
                    result.allSuggestions.add(info);
                }
            }
        }
        if (result.allSuggestions == null) {
            result.error = SuggestionResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }
}
