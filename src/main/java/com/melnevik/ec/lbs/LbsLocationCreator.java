/*
 * Gets a location fix through the SDK's LocationClient and reports it to a single
 * OnLocationListener. startLocation stores the listener, builds and configures the client on first
 * use, registers a fresh callback and starts the client. The callback either reports a failure or
 * a location and then calls stopLocation, which unregisters the callback and stops the client. As
 * a result, each start yields at most one report, even though the client is set to scan every 1000
 * ms. The client object is kept across starts; only the callback object is replaced.
 */
package com.melnevik.ec.lbs;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melnevik.ec.listener.OnLocationListener;
import com.melnevik.store.core.global.YstCenter;

public class LbsLocationCreator {

    private LocationClient mLocationClient;
    private MyLocationListener mBDLocationListener;
    /**
     * Set by each start and nulled by stopLocation, so callbacks that arrive after a stop reach
     * nobody.
     */
    private OnLocationListener mLocationListener;

    public static LbsLocationCreator getInstance() {
        return LbsHolder.INSTANCE;
    }

    private LbsLocationCreator() {

    }

    public void startLocation(OnLocationListener listener) {
        mLocationListener = listener;
        if(mLocationClient == null) {
            init();
        }

        // A new callback object is created on every start; stopLocation unregisters whichever one
        // is current.
        mBDLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mBDLocationListener);
        mLocationClient.start();
    }

    public void stopLocation() {
        // Cleared before the null check, so calling stop before any start only drops the listener.
        mLocationListener = null;
        if(mLocationClient == null) {
            return;
        }

        if (mBDLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
            mBDLocationListener = null;
        }

        mLocationClient.stop();
    }

    private void init() {
        // Takes the application context because the client is held by this singleton for the life
        // of the process.
        mLocationClient =  new LocationClient(YstCenter.getApplicationContext()); //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 可选，设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);

        // 可选，设置网络请求超时时间。默认为10s。设置值需 >= 3000(3s)
        option.setTimeOut(5000);

        // 可选，设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，但无法商圈信息，商圈信息请调用poi检索等获得
        option.setIsNeedLocationDescribe(true);
        // 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList获取
        option.setIsNeedLocationPoiList(true);
        // 可选，是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        // 可选，是否在gps有效时按照1S 1次频率输出GPS结果，默认为false
        option.setLocationNotify(true);
        // 可选，设置app退出时是否停止定位服务
        option.setIgnoreKillProcess(true);
        // 可选，设置是否抛出缓存异常
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);
    }

    private static final class LbsHolder {
        private static final LbsLocationCreator INSTANCE = new LbsLocationCreator();
    }

    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result, any of the listed type codes, or a longitude equal to
            // Double.MIN_VALUE counts as failure: the listener gets onFail and locating stops.
            if(bdLocation == null ||
                    bdLocation.getLocType() == 167 ||
                    bdLocation.getLocType() == 63 ||
                    bdLocation.getLocType() == 62 ||
                    bdLocation.getLocType() == 66 ||
                    bdLocation.getLocType() == 67 ||
                    bdLocation.getLocType() == 68 ||
                    bdLocation.getLongitude() == Double.MIN_VALUE) {
                if (mLocationListener != null) {
                    mLocationListener.onFail();
                }
                stopLocation();
                return;
            }

            // 只处理GPS定位和网络定位结果
            if(bdLocation.getLocType() == 61 ||
                    bdLocation.getLocType() == 161) {
                if (mLocationListener != null) {
                    mLocationListener.onReceiveLocation(bdLocation);
                }
                stopLocation();
            }
        }
    }
}
