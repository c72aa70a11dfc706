/*
 * Looks up coordinates for a city and address with a lazily created GeoCoder and passes successful
 * results to the most recently supplied listener. The listener sits in a static field so the
 * static nested callback class can reach it. Each getGeoCode call replaces that listener, so only
 * the latest caller hears back. destroy releases the coder and clears the listener, and a later
 * getGeoCode builds a fresh coder through init.
 */
package com.melnevik.ec.lbs;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melnevik.ec.listener.OnGeoCodeListener;

public class LbsGeoCodeCreator {

    /**
     * Static so that MyGeoCoderListener, a static nested class, can read it; while it is null,
     * results are dropped.
     */
    private static OnGeoCodeListener mGeoCodeListener = null;

    private GeoCoder mGeoCoder;

    public static LbsGeoCodeCreator getInstance() {
        return LbsGeoCoderHolder.INSTANCE;
    }

    private LbsGeoCodeCreator() {
    }

    /**
     * Creates the coder and attaches the result callback once. After destroy the field is null
     * again, so the next request recreates both.
     */
    private void init() {
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(new MyGeoCoderListener());
        }
    }

    public void getGeoCode(String city, String address, OnGeoCodeListener listener) {
        // An empty or null city returns without notifying the listener, so the caller gets no
        // callback at all.
        if (TextUtils.isEmpty(city)) {
            return;
        }

        mGeoCodeListener = listener;
        init();
        mGeoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    public void destroy() {
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }

        mGeoCodeListener = null;
    }

    private static final class LbsGeoCoderHolder {
        private static final LbsGeoCodeCreator INSTANCE = new LbsGeoCodeCreator();
    }


    private static final class MyGeoCoderListener implements OnGetGeoCoderResultListener {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult res) {
            // Null results, results without a location and any error code are dropped silently, so
            // the listener only ever receives usable coordinates.
            if (res == null || res.getLocation() == null ||
                    res.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }

            if (mGeoCodeListener != null) {
                mGeoCodeListener.onGetPoiResult(res);
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        }
    }
}
