/*
 * Gives the map page three asynchronous lookups and one plain builder. geocode and reverseGeocode
 * each make a fresh map-SDK GeoCoder and deliver the result to the listener given. getCityId asks
 * the backend through OuerApplication.ouerFuture. buildPoiResult merges a picked POI, its
 * reverse-geocoded address parts and the backend's ids into one Location.
 */
package com.sybelix.customer.ui.activity.address.helper;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sybelix.customer.data.bean.base.CityId;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.data.bean.req.GetCityIdReq;
import com.sybelix.customer.data.bean.resp.GetCityIdResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

/**
 * The map page's lookups: address to point and back through the map SDK, the shop's ids of a
 * province / city / district, and the picked place as a Location.
 */
public class GeoCodeUtil {

    public interface CityIdCallback {
        void onCityId(CityId cityId);
    }

    private GeoCodeUtil() {
    }

    public static void geocode(String city, String address, OnGetGeoCoderResultListener listener) {
        GeoCoder coder = GeoCoder.newInstance();
        // The listener is attached before the request is sent, so the result has somewhere to go.
        coder.setOnGetGeoCodeResultListener(listener);
        coder.geocode(new GeoCodeOption().city(city).address(address));
    }

    public static void reverseGeocode(LatLng latLng, OnGetGeoCoderResultListener listener) {
        GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(listener);
        coder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /** Asks the backend for the ids; the callback gets them, or nothing on failure. */
    public static void getCityId(GetCityIdReq req, Context context, final CityIdCallback callback) {
        OuerApplication.ouerFuture.getCityId(new OuerFutureListener(context) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                GetCityIdResp resp = (GetCityIdResp) result.getAttach();
                // The callback runs only when a response with data arrived. A null response, null
                // data or any failure path leaves it uncalled.
                if (resp != null && resp.getData() != null && callback != null) {
                    callback.onCityId(resp.getData());
                }
            }
        }, req);
    }

    /**
     * poi, cityId and component must be non-null, because each is read without a check; current
     * may be null.
     */
    public static Location buildPoiResult(Location current, PoiInfo poi, CityId cityId,
            ReverseGeoCodeResult.AddressComponent component) {
        Location result = new Location();
        // Coordinates come from the POI when it has a point, otherwise from current. With neither,
        // latitude and longitude stay as a new Location leaves them.
        if (poi.location != null) {
            result.setLatitude(poi.location.latitude);
            result.setLongitude(poi.location.longitude);
        } else if (current != null) {
            result.setLatitude(current.getLatitude());
            result.setLongitude(current.getLongitude());
        }
        result.setProvince(component.province);
        result.setCity(component.city);
        result.setDistrict(component.district);
        result.setProvinceId(cityId.getProvinceId());
        result.setCityId(cityId.getCityId());
        // The district id is filled from the backend's canton id.
        result.setDistrictId(cityId.getCantonId());
        result.setFirstPoiName(poi.name);
        result.setFirstPoiAddress(poi.address);
        // The address string is the POI's address, the same value as firstPoiAddress.
        result.setAddrStr(poi.address);
        return result;
    }
}
