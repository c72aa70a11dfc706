/*
 * Receives POI results, including the error result LbsPoiCreator builds for an empty city.
 */
package com.melnevik.ec.listener;

import com.baidu.mapapi.search.poi.PoiResult;

public interface OnPoiSearchListener {
    void onGetPoiResult(PoiResult poiResult);
}
