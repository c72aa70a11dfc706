/*
 * Holds the app-wide address state and wraps the location, geocoding and POI search services.
 * Three address slots are kept, and getCurrentAddress returns the first non-null of picked,
 * selected and default, so every getCurrent* accessor reads through that one priority. Only the
 * locate flow fills the default slot: a device fix is sent to the backend, and the returned
 * address is stamped with the fix's coordinates and street before it is stored.
 * requestLocationPermission starts that flow after a permission check and a GPS check, and release
 * shuts the three location services down.
 */
package app.checkout;

import android.Manifest;
import android.text.TextUtils;
import android.util.SparseArray;

import app.location.GeoCoderManager;
import app.location.LocationHelper;
import app.location.PoiSearchManager;

import com.melnevik.ec.listener.OnGeoCodeListener;
import com.melnevik.ec.listener.OnLocationListener;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.QueryAddressReq;
import com.melnevik.ec.event.RefreshAddressEvent;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IFailure;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.res.StringIds;
import app.util.CountdownObservables;
import app.util.DeviceUtil;
import app.util.ListUtil;
import app.util.PermissionHelper;

public class AddressManager {

    /**
     * Filled only by locate via setDefaultAddress; it is used only when neither picked nor
     * selected is set.
     */
    private Address defaultAddress;
    private Address selectedAddress;
    private Address pickedAddress; // highest priority in getCurrentAddress()
    private String currentId;
    /**
     * Int-keyed store of lists for cacheList/getCachedList; clear() leaves it as it is.
     */
    private final SparseArray cachedLists = new SparseArray();

    private static class AddressManagerHolder {
        private static final AddressManager INSTANCE = new AddressManager();
    }

    public static AddressManager getInstance() {
        return AddressManagerHolder.INSTANCE;
    }

    public Address getCurrentAddress() {
        if (pickedAddress != null) return pickedAddress;
        if (selectedAddress != null) return selectedAddress;
        return defaultAddress;
    }

    public boolean hasAddress() {
        // True only when a current address exists and its id is non-empty; AddressCheckGate relies
        // on this to decide whether to prompt for an address.
        return getCurrentAddress() != null && !TextUtils.isEmpty(getCurrentAddress().getId());
    }

    public boolean hasNoSelectedAddress() {
        return selectedAddress == null;
    }

    public boolean isDistrictMissing() {
        // Also true when there is no current address at all, because the accessor then returns -1.
        return getCurrentDistrictId() == -1;
    }

    public boolean isStreetMissing() {
        // False when there is no current address; only an existing address with street id 0 counts
        // as missing.
        return getCurrentAddress() != null && getCurrentAddress().getStreetId() == 0;
    }

    public boolean hasLocationPermission() {
        return PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // Accessor methods
    public String getCurrentAddressId() {
        return getCurrentAddress() == null ? null : getCurrentAddress().getId();
    }

    public String getCurrentUserId() {
        return getCurrentAddress() == null ? null : getCurrentAddress().getUserId();
    }

    public int getCurrentCityId() {
        return getCurrentAddress() == null ? -1 : getCurrentAddress().getCityId();
    }

    public String getCurrentCityName() {
        return getCurrentAddress() == null ? null : getCurrentAddress().getCityName();
    }

    public int getCurrentDistrictId() {
        return getCurrentAddress() == null ? -1 : getCurrentAddress().getDistrictId();
    }

    public int getProvinceId2() {
        return getCurrentAddress() == null ? -1 : getCurrentAddress().getProvinceId();
    }

    public String getProvinceName2() {
        return getCurrentAddress() == null ? null : getCurrentAddress().getProvinceName();
    }

    public String getFullAddressText() {
        if (getCurrentAddress() == null) return null;
        // Prefers the full address text and falls back to the receiver address when the full
        // address is empty.
        return !TextUtils.isEmpty(getCurrentAddress().getFullAddress())
                ? getCurrentAddress().getFullAddress()
                : getCurrentAddress().getReceiverAddress();
    }

    public String getDisplayAddress() {
        if (getCurrentAddress() == null) return null;
        // Prefers the receiver address, which locate fills from the device's street, and falls
        // back to the detail address.
        return !TextUtils.isEmpty(getCurrentAddress().getReceiverAddress())
                ? getCurrentAddress().getReceiverAddress()
                : getCurrentAddress().getDetailAddress();
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public boolean isCurrent(String addressId) {
        // An empty or null currentId or addressId never matches, so nothing counts as current
        // before setCurrentId is called.
        return !TextUtils.isEmpty(currentId) && !TextUtils.isEmpty(addressId)
                && addressId.equals(currentId);
    }

    // Setter methods
    public void setSelectedAddress(Address address) {
        this.selectedAddress = address;
    }

    public void setPickedAddress(Address address) {
        this.pickedAddress = address;
    }

    public void setCurrentId(String id) {
        this.currentId = id;
    }

    public void replaceAddress(Address address) {
        // The incoming address must have a non-null id. It replaces whichever of the picked and
        // selected slots has an equal id, possibly both, and the default slot is never replaced.
        if (pickedAddress != null && address.getId().equals(pickedAddress.getId())) {
            pickedAddress = address;
        }
        if (selectedAddress != null && address.getId().equals(selectedAddress.getId())) {
            selectedAddress = address;
        }
    }

    /**
     * Resets the three address slots only; currentId and the cached lists are left as they are.
     */
    public void clear() {
        defaultAddress = null;
        selectedAddress = null;
        pickedAddress = null;
    }

    public void removeAddress(Address address) {
        // Only the picked slot is cleared on an id match; a selected or default address with the
        // same id stays current.
        if (pickedAddress != null && address.getId().equals(pickedAddress.getId())) {
            pickedAddress = null;
        }
    }

    // Cache
    public void cacheList(int key, List list) {
        cachedLists.put(key, list);
    }

    public List getCachedList(int key) {
        return (List) cachedLists.get(key);
    }

    // ── Location & POI ─────────────────────────────────────────────────────────────────────────────

    private static void onPermissionResult(BaseFragment fragment, Boolean granted) {
        // Granted with GPS on starts locate and posts a refresh event on success. Granted with GPS
        // off shows a dialog that opens location settings. Denied only shows a toast.
        if (granted) {
            if (DeviceUtil.isGpsEnabled()) {
                AddressManager.getInstance().locate(fragment,
                        AddressManager::postRefreshEvent,
                        AddressManager::ignoreResult);
            } else {
                DialogHelper.showCustomAlert(fragment.getChildFragmentManager(),
                        fragment.getString(StringIds.open_location_title),
                        fragment.getString(StringIds.open_location_setting),
                        fragment.getString(StringIds.open_location), "",
                        DeviceUtil::openLocationSettings,
                        AddressManager::ignoreCancel);
            }
        } else {
            ToastUtils.showShort(fragment.getString(StringIds.no_location_permission));
        }
    }

    private static void postRefreshEvent(Address address) {
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new RefreshAddressEvent());
    }

    private static void ignoreResult() {
    }

    private static void ignoreCancel() {
    }

    /** Request fine-location permission; on grant triggers GPS check + locate flow. */
    public void requestLocationPermission(BaseFragment fragment) {
        // The permission result is handed to onPermissionResult together with the same fragment,
        // which it uses for its dialogs.
        PermissionHelper.requestPermission(fragment, Manifest.permission.ACCESS_FINE_LOCATION,
                granted -> onPermissionResult(fragment, granted));
    }

    /** Search POIs; maps raw PoiResult.getAllPoi() to List<PoiInfo> before invoking onSuccess. */
    public void searchPoi(String keyword, String city, ISuccess<List<PoiInfo>> onSuccess) {
        PoiSearchManager.getInstance().searchPoi(keyword, city, result ->
                convertPoiList(onSuccess, result));
    }

    private static void convertPoiList(ISuccess<List<PoiInfo>> onSuccess, PoiResult result) {
        List<PoiInfo> list = new ArrayList<>();
        // When ListUtil reports the POI list empty, an empty list is still delivered, so onSuccess
        // runs once per search either way.
        if (ListUtil.isCollectionEmpty(result.getAllPoi())) {
            onSuccess.onSuccess(list);
            return;
        }
        for (PoiInfo info : result.getAllPoi()) {
            list.add(info);
        }
        onSuccess.onSuccess(list);
    }

    // Service delegations
    public void startLocation(OnLocationListener callback) {
        LocationHelper.getInstance().startLocation(callback);
    }

    public void locate(BaseFragment fragment, ISuccess<Address> onSuccess, IFailure onFailure) {
        LocationHelper.getInstance().startLocation(new OnLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The backend lookup by latitude and longitude is bound to the fragment through
                // CountdownObservables, and its success is handled by resolveLocation.
                CountdownObservables.requestSuccess(fragment,
                        ApiProvider.getApi().queryAddressByLocation(
                                new QueryAddressReq(bdLocation.getLatitude(), bdLocation.getLongitude())),
                        (ISuccess<BaseResult<Address>>) result -> resolveLocation(bdLocation, onSuccess, result));
            }

            @Override
            public void onFail() {
                onFailure.onFailure();
            }

            private void resolveLocation(BDLocation bdLocation, ISuccess<Address> onSuccess,
                                          BaseResult<Address> result) {
                Address address = result.getData();
                // A response without data ends the flow silently: neither onSuccess nor onFailure
                // is called and the default address stays unchanged.
                if (address == null) return;
                // Coordinates are stored as strings by concatenation, for example a longitude of
                // 116.4 becomes "116.4".
                address.setLng("" + bdLocation.getLongitude());
                address.setLat("" + bdLocation.getLatitude());
                address.setReceiverAddress(bdLocation.getStreet());
                // Stored as the default address, which becomes current only while no picked or
                // selected address is set.
                AddressManager.setDefaultAddress(AddressManager.this, address);
                onSuccess.onSuccess(address);
            }
        });
    }

    public void queryDistricts(String province, String city, OnGeoCodeListener callback) {
        GeoCoderManager.getInstance().geocode(province, city, callback);
    }

    /**
     * Stops geocoding, location updates and POI search together.
     */
    public void release() {
        GeoCoderManager.getInstance().release();
        LocationHelper.getInstance().stop();
        PoiSearchManager.getInstance().release();
    }

    static void setDefaultAddress(AddressManager manager, Address address) {
        manager.defaultAddress = address;
    }
}
