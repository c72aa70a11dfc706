/*
 * Holds the app's current address in memory and wraps the location, geocoding and POI search
 * helpers. Three slots hold a selected, a default and a location-derived address; getAddress
 * returns the first non-null one in that order, and every accessor reads through it.
 * getAddressByLocation gets a location fix, asks the backend for the matching address, adds the
 * coordinates and street to it, and stores it in the location slot. An area cache keyed by
 * district id lasts for the singleton's lifetime; clearCache empties the three slots but leaves
 * this cache alone.
 */
package com.melnevik.ec.manager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.address.AreaInfo;
import com.melnevik.ec.entity.request.QueryAddressReq;
import com.melnevik.ec.lbs.LbsGeoCodeCreator;
import com.melnevik.ec.lbs.LbsLocationCreator;
import com.melnevik.ec.lbs.LbsPoiCreator;
import com.melnevik.ec.listener.OnGeoCodeListener;
import com.melnevik.ec.listener.OnLocationListener;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.net.callback.IFailure;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.util.CollectionUtil;
import com.melnevik.store.core.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {

    /**
     * Returned when no address is set; isAddressEmpty compares against it.
     */
    private static final int DEFAULT_DISTRICT_ID = -1;

    private Address mSelectAddress;
    private Address mDefaultAddress;
    private Address mLocationAddress;

    /**
     * Area lists cached per district id. saveAreaInfo overwrites an existing entry, and
     * getAreaList returns null for an id it has never seen.
     */
    private SparseArray<List<AreaInfo>> mAreaMap = new SparseArray<>();

    private static final class AddressManagerHolder {
        private static final AddressManager INSTANCE = new AddressManager();
    }

    public static AddressManager getInstance() {
        return AddressManagerHolder.INSTANCE;
    }

    /**
     * Priority is selected, then default, then located. For example, with no selection but a
     * default set, the default wins even when a located address exists.
     */
    public Address getAddress() {
        if (mSelectAddress != null) {
            return mSelectAddress;
        } else if (mDefaultAddress != null) {
            return mDefaultAddress;
        } else {
            return mLocationAddress;
        }
    }

    public boolean isDefaultAddressNull() {
        return mDefaultAddress == null;
    }

    public String getAddresId() {
        if (getAddress() == null) {
            return null;
        }

        return getAddress().getId();
    }

    public String getAddressUserId() {
        if (getAddress() == null) {
            return null;
        }

        return getAddress().getUserId();
    }

    public int getDistrictId() {
        if (getAddress() == null) {
            return DEFAULT_DISTRICT_ID;
        }

        return getAddress().getDistrictId();
    }

    public boolean isAddressEmpty() {
        // True when no address exists, and also when the current address itself carries district
        // id -1.
        return getDistrictId() == DEFAULT_DISTRICT_ID;
    }

    /**
     * 商品详情地址
     */
    public String getGoodsDetailAddress() {
        if (getAddress() == null) {
            return null;
        }

        // Prefers the full address and falls back to the receiver address when the full address is
        // null or empty.
        if (!TextUtils.isEmpty(getAddress().getFullAddress())) {
            return getAddress().getFullAddress();
        } else {
            return getAddress().getReceiverAddress();
        }
    }

    /**
     * 主页标题使用地址
     */
    public String getPageTitleAddress() {
        if (getAddress() == null) {
            return null;
        }

        // Prefers the receiver address, which for a located address is the street from the fix,
        // and otherwise uses the detail address.
        if (!TextUtils.isEmpty(getAddress().getReceiverAddress())) {
            return getAddress().getReceiverAddress();
        } else {
            return getAddress().getDetailAddress();
        }
    }

    public boolean isEffectiveAddress() {
        // True only when an address exists and has a non-empty id.
        return !(getAddress() == null  || TextUtils.isEmpty(getAddress().getId()));
    }

    public boolean isInCompleteAddress() {
        // True only when an address exists and its street id is 0.
        return !(getAddress() == null || getAddress().getStreetId() != 0);
    }

    public void startLocation(OnLocationListener listener) {
        LbsLocationCreator.getInstance().startLocation(listener);
    }

    public void getAddressByLocation(BaseFragment baseFragment,
                                     ISuccess<Address> iSuccess,
                                     IFailure iFailure) {
        // A failed fix goes straight to iFailure; a successful fix triggers a backend query with
        // its latitude and longitude.
        LbsLocationCreator.getInstance().startLocation(new OnLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                RxUtil.startRequest(baseFragment, RxCreator.getRxApiService().queryAddressByLocation(
                        new QueryAddressReq(location.getLatitude(),
                                location.getLongitude()
                        )), result -> {
                    Address address = result.getData();

                    // A null payload ends here without calling either callback.
                    if (address == null) {
                        return;
                    }

                    // The coordinates are stored as strings by concatenation, so 116.4 becomes
                    // "116.4".
                    address.setLng("" + location.getLongitude());
                    address.setLat("" + location.getLatitude());
                    address.setReceiverAddress(location.getStreet()); //需要传递定位信息
                    // Stored before notifying, so getAddress already sees it inside the success
                    // callback, unless a selected or default address takes priority.
                    mLocationAddress = address;

                    iSuccess.onSuccess(address);
                });
            }

            @Override
            public void onFail() {
                iFailure.onFailure();
            }
        });
    }

    public boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(YstCenter.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void saveAreaInfo(int districtId, List<AreaInfo> areaList) {
        mAreaMap.put(districtId, areaList);
    }

    public List<AreaInfo> getAreaList(int districtId) {
        return mAreaMap.get(districtId);
    }

    public void getGeoCode(String city, String address, OnGeoCodeListener listener) {
        LbsGeoCodeCreator.getInstance().getGeoCode(city, address, listener);
    }

    public void poiSearchInCity(String city, String key, ISuccess<List<PoiInfo>> success) {
        Log.d("jy", "poiSearchInCity city:" + city + " , address: " + key);
        // Every callback produces a list, which is empty when the result has no POIs, including
        // the empty-city error result.
        LbsPoiCreator.getInstance().searchInCity(city, key, result -> {
            List<PoiInfo> poiList = new ArrayList<>();
            if (CollectionUtil.isEmpty(result.getAllPoi())) {

                success.onSuccess(poiList);
                return;
            }
            for (PoiInfo poiInfo : result.getAllPoi()) {
                Log.d("jy", "poiInfo: " + poiInfo.toString());
                poiList.add(poiInfo);
            }
            success.onSuccess(poiList);
        });
    }

    public void deleteAddress(Address address) {
        // Only the selected slot is cleared; a deleted default address stays in place.
        if (mSelectAddress != null && address.getId().equals(mSelectAddress.getId())) {
            mSelectAddress = null;
        }
    }

    public void updateAddress(Address address) {
        // Replaces every slot holding an address with the same id, so one call can update both the
        // selected and the default address.
        if (mSelectAddress != null && address.getId().equals(mSelectAddress.getId())) {
            mSelectAddress = address;
        }

        if (mDefaultAddress != null && address.getId().equals(mDefaultAddress.getId())) {
            mDefaultAddress = address;
        }
    }

    public void setDefaultAddress(Address address) {
        mDefaultAddress = address;
    }

    public void setSelectAddress(Address address) {
        mSelectAddress = address;
    }

    public void destroy() {
        LbsGeoCodeCreator.getInstance().destroy();
        // Only stops locating; the location client object is kept for reuse.
        LbsLocationCreator.getInstance().stopLocation();
        LbsPoiCreator.getInstance().destroy();
    }

    /**
     * Leaves the area cache intact.
     */
    public void clearCache() {
        mLocationAddress = null;
        mDefaultAddress = null;
        mSelectAddress = null;
    }
}
