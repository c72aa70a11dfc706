// Stand-in for the Baidu search SDK (not served): geocoding that answers from the local table of
// seed areas (com.baidu.mapapi.LocalAreas) on the main thread, with no network.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.LocalAreas;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * A POI of an area in the city whose name or address the text mentions gives that POI's point;
     * else text naming an area's street or district, then one naming its city, gives the area's
     * centre; else RESULT_NOT_FOUND with no location.
     */
    public boolean geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        String text = option.address == null ? "" : option.address;
        for (LocalAreas.Area area : LocalAreas.AREAS) {
            if (!LocalAreas.inArea(area, option.city)) {
                continue;
            }
            for (String[] poi : area.pois) {
                if (result.location == null && LocalAreas.poiMatches(poi, text)) {
                    result.location = new LatLng(Double.parseDouble(poi[3]), Double.parseDouble(poi[4]));
                }
            }
        }
        for (int pass = 0; pass < 2; pass++) {
            for (LocalAreas.Area area : LocalAreas.AREAS) {
                if (result.location == null && LocalAreas.inArea(area, option.city)
                        && (text.toLowerCase().contains(area.street.toLowerCase())
                        || text.toLowerCase().contains(area.district.toLowerCase())
                        || pass == 1 && text.toLowerCase().contains(area.city.toLowerCase()))) {
                    result.location = new LatLng(area.latitude, area.longitude);
                }
            }
        }
        if (result.location == null) {
            result.error = GeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    /** The nearest seed area's address parts and POIs. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location == null) {
            result.error = ReverseGeoCodeResult.ERRORNO.SEARCH_OPTION_ERROR;
        } else {
            // Any point, however far from every seed area, gets the nearest area's address and
            // POIs, whereas the SDK describes the place at the point itself.
            LocalAreas.Area area = LocalAreas.nearest(option.location);
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = area.province;
            result.addressDetail.city = area.city;
            result.addressDetail.district = area.district;
            result.addressDetail.street = area.street;
            result.poiList = new ArrayList<>();
            for (String[] poi : area.pois) {
                result.poiList.add(LocalAreas.poiInfo(area, poi));
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
