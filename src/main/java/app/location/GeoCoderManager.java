/*
 * Turns a city and an address into a location through a Baidu GeoCoder that one shared instance
 * creates on first use. geocode stores the caller's listener in a static field, creates the coder
 * if needed and sends the request. Later, the coder's result listener passes only successful
 * results to whichever listener is stored at that moment. release destroys the coder and clears
 * the listener, and the next geocode builds a new coder.
 */
package app.location;

import android.text.TextUtils;

import com.melnevik.ec.listener.OnGeoCodeListener;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class GeoCoderManager {
    private static OnGeoCodeListener callback;

    private static final class GeoCodeResultListener implements OnGetGeoCoderResultListener {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Results with no location or with an error are dropped here, so the caller is never
            // told that a lookup failed.
            if (result != null && result.getLocation() != null) {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (callback != null)
                        callback.onGetPoiResult(result);
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        }
    }

    private GeoCoder geoCoder;

    private GeoCoderManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance at that point.
     */
    private abstract static class InstanceHolder {
        private static final GeoCoderManager instance = new GeoCoderManager();

        static GeoCoderManager get() {
            return instance;
        }
    }

    public static GeoCoderManager getInstance() {
        return InstanceHolder.get();
    }

    private void initGeoCoder() {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener());
        }
    }

    public void release() {
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        callback = null;
    }

    public void geocode(String city, String address, OnGeoCodeListener callback) {
        // An empty or null city returns before the listener is stored, so that call produces no
        // callback at all.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        // The field is static and shared, so if a second geocode runs before the first result
        // arrives, the earlier result goes to the newer listener.
        GeoCoderManager.callback = callback;
        initGeoCoder();
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    static OnGeoCodeListener getCallback() {
        return callback;
    }
}
