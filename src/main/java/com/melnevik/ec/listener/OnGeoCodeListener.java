/*
 * Receives geocoding results; LbsGeoCodeCreator calls it only for error-free results that have a
 * location.
 */
package com.melnevik.ec.listener;

import com.baidu.mapapi.search.geocode.GeoCodeResult;

public interface OnGeoCodeListener {
    void onGetPoiResult(GeoCodeResult result);
}
