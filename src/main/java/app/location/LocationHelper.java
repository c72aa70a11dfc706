/*
 * Gets one device location fix through a shared Baidu LocationClient and reports it to a listener
 * that the caller supplies. startLocation checks privacy consent, stores the listener, builds and
 * configures the client once, then registers a new receiver and starts the client. The receiver
 * judges each fix as a failure, a success or something to wait past. After reporting, it calls
 * stop, which clears the listener, unregisters the receiver and halts the client. The client
 * object is kept so that later starts can reuse it.
 */
package app.location;

import com.melnevik.ec.listener.OnLocationListener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.checkout.PrivacyPolicyStore;

import app.util.LogUtil;

import app.core.AppContext;

public class LocationHelper {
    private LocationClient client;
    private OnLocationListener listener;
    private LocationReceiver locationListener;

    //----------------location listener-----------------------
    private class LocationReceiver extends BDAbstractLocationListener {

        /**
         * Double.MIN_VALUE is the smallest positive double, not the most negative one, so the
         * longitude test matches only that exact value. A fix caught here reports onFail and ends
         * the session.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // these location types mark a failed location
            if (location == null || location.getLocType() == 167 ||
                    location.getLocType() == 63 ||
                    location.getLocType() == 62 ||
                    location.getLocType() == 66 ||
                    location.getLocType() == 67 ||
                    location.getLocType() == 68 ||
                    location.getLongitude() == Double.MIN_VALUE) {
                if (listener != null)
                    listener.onFail();
                // stop clears the listener and unregisters this receiver, so each session reports
                // at most one outcome.
                stop();
                return;
            }

            // 61: GPS location, 161: network location
            if (location.getLocType() == 61 ||
                    location.getLocType() == 161) {
                if (listener != null) {
                    listener.onReceiveLocation(location);
                }
                // Fixes whose type matches neither check fall through without stopping, and with
                // the 1000 ms scan span the client keeps sending fixes until one matches.
                stop();
            }
        }
    }

    private LocationHelper() {
    }

    private abstract static class InstanceHolder {
        private static final LocationHelper instance = new LocationHelper();

        static LocationHelper get() {
            return instance;
        }
    }

    public static LocationHelper getInstance() {
        return LocationHelper.InstanceHolder.get();
    }

    private void initClient() {
        // If the constructor throws, client stays null, and startLocation then returns before
        // registering or starting anything.
        try {
            client = new LocationClient(AppContext.getContext());
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
            return;
        }
        LocationClientOption mOption = new LocationClientOption();
        mOption.setOpenGps(true);
        mOption.setCoorType("bd09ll");      //设置返回的定位结果坐标系
        mOption.setScanSpan(1000);          //设置发起定位请求的间隔，int类型，单位ms
        mOption.setIsNeedAddress(true);     //设置是否需要地址信息
        mOption.setTimeOut(5000);           //5000ms
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setIsNeedLocationPoiList(true);
        mOption.setNeedDeviceDirect(false);
        mOption.setLocationNotify(true);
        mOption.setIgnoreKillProcess(true);
        mOption.SetIgnoreCacheException(false);
        client.setLocOption(mOption);
    }

    public void stop() {
        listener = null;
        if (client == null) {
            return;
        }
        if (locationListener != null) {
            client.unRegisterLocationListener(locationListener);
            locationListener = null;
        }
        client.stop();
    }

    public void startLocation(OnLocationListener listener) {
        // Without accepted consent the listener is neither stored nor called, so the caller gets
        // no result and no failure.
        if (!PrivacyPolicyStore.getInstance().isPolicyAccepted()) {
            LogUtil.logDebug("开启定位，未同意隐私政策");
            return;
        }

        this.listener = listener;
        if (client == null) {
            initClient();
        }
        // The receiver is created even when the client could not be built. In that case stop
        // returns at its null-client check and leaves this reference set.
        locationListener = new LocationReceiver();
        if (client == null) {
            return;
        }
        client.registerLocationListener(locationListener);
        client.start();
    }

    /**
     * This accessor reads the listener of the given instance, which is null once stop has run.
     */
    static OnLocationListener getListener(LocationHelper instance) {
        return instance.listener;
    }
}
