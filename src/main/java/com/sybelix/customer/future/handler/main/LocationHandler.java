/*
 * Starts a location client and, for each fix, copies coordinates and address into a new global
 * Location and into preferences, then commits that Location to the future. Fixes are requested
 * every 2000 ms until one reports a radius under 300 or onDispose stops the client.
 */
package com.sybelix.customer.future.handler.main;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.future.base.OuerMainHandler;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.core.event.ExceptionEvent;
import com.torbeno.android.agnetty.future.main.MainEvent;
import com.torbeno.android.agnetty.utils.LogUtil;

public class LocationHandler extends OuerMainHandler {

	public LocationHandler(Context context) {
		super(context);
	}

	/**
	 * Created anew in each onHandle and kept here so both the listener and onDispose can stop it.
	 */
	private LocationClient mLocClient;

	@Override
	public void onHandle(final MainEvent event) throws Exception {
		mLocClient = new LocationClient(mContext);
		mLocClient.registerLocationListener(new BDAbstractLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix is only logged; nothing is committed and the client keeps scanning.
				if (null != location) {
					double longitude = location.getLongitude(); // 经度
					double latitude = location.getLatitude(); // 纬度
					String province = location.getProvince(); // 省
					String city = location.getCity(); // 市
					String district = location.getDistrict(); // 区
					String addrStr = location.getAddrStr();

					// A fresh object replaces the global on each fix, so anyone holding the
					// previous reference keeps the old values.
					OuerApplication.currentLocation = new Location();
					OuerApplication.currentLocation.setLongitude(longitude);
					OuerApplication.currentLocation.setLatitude(latitude);
					OuerApplication.currentLocation.setProvince(province);
					OuerApplication.currentLocation.setCity(city);
					OuerApplication.currentLocation.setDistrict(district);
					OuerApplication.currentLocation.setAddrStr(addrStr);
					// With a non-empty POI list, the first POI's name is stored, but the POI
					// address is set to the overall address string.
					if (!ListUtil
							.isEmpty(location.getPoiList())) {
						OuerApplication.currentLocation
								.setFirstPoiAddress(addrStr);
						OuerApplication.currentLocation
								.setFirstPoiName(location.getPoiList().get(0)
										.getName());
					}
					// Preferences receive the same six values, but not the POI fields.
					OuerApplication.preferences.setLongitude(longitude);
					OuerApplication.preferences.setLatitude(latitude);
					OuerApplication.preferences.setProvince(province);
					OuerApplication.preferences.setCity(city);
					OuerApplication.preferences.setDistrict(district);
					OuerApplication.preferences.setAddrStr(addrStr);
					
					LogUtil.d("onReceiveLocation longitude: " + longitude);
					LogUtil.d("onReceiveLocation latitude: " + latitude);
					LogUtil.d("onReceiveLocation province: " + province);
					LogUtil.d("onReceiveLocation city: " + city);
					LogUtil.d("onReceiveLocation district: " + district);
					LogUtil.d("onReceiveLocation addrStr: " + addrStr);
					// 精度
					if (mLocClient != null && location.getRadius() < 300) {
						mLocClient.stop();
					}
					
					
					event.getFuture().commitComplete(
							OuerApplication.currentLocation);

				} else {
					LogUtil.d("onReceiveLocation: NULL");
				}
			}
		});

		LocationClientOption option = new LocationClientOption();
		option.setScanSpan(2000);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setIsNeedLocationPoiList(true);
		option.setIgnoreKillProcess(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@Override
	public void onException(ExceptionEvent event) {

	}

	@Override
	public void onDispose() {
		if (mLocClient != null) {
			mLocClient.stop();
		}

	}

}
