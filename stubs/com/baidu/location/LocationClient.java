// Stand-in for the Baidu location SDK (not served): a location device that answers from this
// machine's data. Each start() delivers one fix, on the main thread, built from the fixed location
// configured by the system property "baidu.stub.location" (see com.baidu.mapapi.LocalAreas); with
// "off" it delivers a failed fix (type 62). No GPS, no network, no native code.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.LocalAreas;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each start delivers one fix, whatever scan span is set, where the SDK keeps delivering a fix
     * every scan span when that is 1000 ms or more.
     */
    public void start() {
        started = true;
        handler.post(this::deliver);
    }

    public void stop() {
        started = false;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = currentLocation();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            if (!started) {
                return;
            }
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        LatLng point = LocalAreas.configuredLocation();
        if (point == null) {
            return location;
        }
        LocalAreas.Area area = LocalAreas.nearest(point);
        location.locType = BDLocation.TypeGpsLocation;
        // The configured point is passed on as it is, whatever coordinate type was set, where the
        // SDK returns each fix in the coordinate system it was asked for.
        location.latitude = point.latitude;
        location.longitude = point.longitude;
        location.radius = 30f;
        location.province = area.province;
        location.city = area.city;
        location.district = area.district;
        location.street = area.street;
        location.addrStr = area.province + area.city + area.district + area.street;
        if (option.needPoiList) {
            location.poiList = new ArrayList<>();
            for (String[] poi : area.pois) {
                location.poiList.add(new Poi(poi[0], 1.0, poi[1]));
            }
        }
        return location;
    }
}
