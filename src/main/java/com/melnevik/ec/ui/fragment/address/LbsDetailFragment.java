/*
 * Shows the device's current location with nearby POIs and, for logged-in users, their saved
 * receiving addresses, then hands the chosen Address to the enclosing LbsMainFragment. On bind,
 * location updates start only if fine-location permission is already held. Each fix stores the
 * BDLocation, switches city to the fix's city, shows the street and replaces the POI list.
 * Choosing a POI geocodes its name within city, then asks the server for the Address at those
 * coordinates; tapping the street does the same with the last fix. That path and tapping a saved
 * address both end in returnAddress.
 */
package com.melnevik.ec.ui.fragment.address;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.checkout.PrivacyPolicyStore;
import app.checkout.SessionManager;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;
import app.util.ListUtil;
import app.util.PermissionHelper;
import app.util.SpinAnimator;

import com.melnevik.ec.listener.OnLocationListener;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.LbsReceiverAddressAdapter;
import com.melnevik.ec.adapter.PoiAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.RequestConst;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.QueryAddressReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.jakewharton.rxbinding2.view.RxView;

public class LbsDetailFragment extends BaseBackFragment {
    /**
     * Made visible after a fix with no POIs and hidden after a fix that has some.
     */
    TextView emptyView;
    /**
     * Starts as the default city string and is replaced by each fix's city; POI names are geocoded
     * within it.
     */
    String city;
    /**
     * Shared by reference with poiAdapter, so it is cleared and refilled in place and the adapter
     * is only notified, never rebuilt.
     */
    private final List poiList = new ArrayList<>();
    /**
     * Shared with receiverAdapter the same way; row positions index it directly in
     * onReceiverItemClick.
     */
    private final ArrayList receiverList = new ArrayList<>();
    RecyclerView receiverRecycler;
    RecyclerView poiRecycler;
    TextView addressView;
    TextView relocateView;
    ImageView circleImage;
    TextView addAddressView;
    private LbsReceiverAddressAdapter receiverAdapter;
    private PoiAdapter poiAdapter;
    /**
     * Last fix; while it is null, tapping the street does nothing.
     */
    private BDLocation location;

    public static LbsDetailFragment newInstance() {
        return new LbsDetailFragment();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        receiverRecycler = (RecyclerView) findView(ResourceIds.recycler_view_address);
        poiRecycler = (RecyclerView) findView(ResourceIds.recycler_view_poi);
        addressView = (TextView) findView(ResourceIds.tv_address);
        relocateView = (TextView) findView(ResourceIds.tv_location_again);
        circleImage = (ImageView) findView(ResourceIds.image_circle);
        addAddressView = (TextView) findView(ResourceIds.tv_add_address);
        emptyView = (TextView) findView(ResourceIds.tv_none);

        city = getString(StringIds.default_address_hz);

        // Creates the adapter before any fix arrives; the empty hint waits for a fix with no places.
        refreshPoiAdapter();
        bindListeners();
        // Without the permission no location request starts here; the user has to tap relocate,
        // which asks for it.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdate();
        } else {
            addressView.setText(getString(StringIds.no_location_permission));
        }
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_lbs_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SpinAnimator.cancelAll();
        AddressManager.getInstance().release();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadReceiverAddresses();
    }

    private void bindListeners() {
        // relocateView asks for permission and then locates again, addressView resolves the shown
        // street into an address, and addAddressView opens adding or login.
        addPermissionCallback(RxView.clicks(relocateView).subscribe(this::requestLocationPermission));
        addPermissionCallback(RxView.clicks(addressView).subscribe(this::relocateAddress));
        addPermissionCallback(RxView.clicks(addAddressView).subscribe(this::onAddAddressClick));
    }

    private void requestLocationPermission(Object obj) {
        PermissionHelper.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                (ISuccess<Boolean>) granted -> onLocationPermissionResult(granted));
    }

    private void onLocationPermissionResult(Boolean result) {
        // A grant starts startLocate, which spins circleImage until a fix or a failure.
        if (result) {
            startLocate(circleImage);
        } else {
            addressView.setText(getString(StringIds.no_location_permission));
        }
    }

    private void relocateAddress(Object obj) {
        // Needs both a fix and non-empty street text; before the first fix, for example, the tap
        // is ignored.
        if (location != null && addressView.getText().length() > 0) {
            queryAddressByLocation(location.getLatitude(), location.getLongitude(), addressView.getText().toString());
        }
    }

    private void onAddAddressClick(Object obj) {
        openAddAddressOrLogin();
    }

    private void openAddAddressOrLogin() {
        // Both actions start from the parent, so without a parent fragment nothing opens.
        LbsMainFragment parent = (LbsMainFragment) getParentFragment();
        if (parent == null) {
            return;
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            // Both branches use REQUEST_CODE_ADDRESS on the parent, so the parent gets the
            // result whether the user added an address or logged in.
            parent.startForResult(AddAddressFragment.newInstance(), RequestConst.REQUEST_CODE_ADDRESS);
        } else {
            SessionManager.getInstance().startLoginWithRequestCode(parent, RequestConst.REQUEST_CODE_ADDRESS);
        }
    }

    /**
     * The server maps the coordinates to an Address carrying region data. The display name and the
     * exact coordinates picked are then written over it before it is returned. A null data result
     * ends the flow and returns nothing.
     */
    private void queryAddressByLocation(double latitude, double longitude, String name) {
        QueryAddressReq req = new QueryAddressReq(latitude, longitude);
        requestSimple(ApiProvider.getApi().queryAddressByLocation(req), (ISuccess<BaseResult>) result -> {
            Address address = (Address) result.getData();
            if (address == null) {
                return;
            }
            address.setReceiverAddress(name);
            address.setLat(String.valueOf(latitude));
            address.setLng(String.valueOf(longitude));
            returnAddress(address);
        });
    }

    private void startLocationUpdate() {
        // Unlike startLocate, this path tells the parent the fix's city through setAreaName, shows
        // no spinner and does not check the privacy policy.
        AddressManager.getInstance().startLocation(new OnLocationListener() {
            @Override
            public void onFail() {
                addressView.setText(getString(StringIds.location_fail));
            }

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                onLocationReceived(bdLocation);
                LbsMainFragment parentFragment = (LbsMainFragment) getParentFragment();
                if (parentFragment != null) {
                    parentFragment.setAreaName(bdLocation.getCity());
                }
            }
        });
    }

    private void onLocationReceived(BDLocation bdLocation) {
        applyLocation(bdLocation);
        List<Poi> poiList = bdLocation.getPoiList();
        updatePoiList(poiList);
    }

    private void applyLocation(BDLocation bdLocation) {
        location = bdLocation;
        // city is overwritten on every fix, so later POI geocoding uses the located city rather
        // than the default.
        city = location.getCity();
        addressView.setText(location.getStreet());
    }

    private void updatePoiList(List poiList) {
        // The list is cleared first, so a fix with a null or empty POI list leaves no stale rows:
        // it shows emptyView over an empty list.
        this.poiList.clear();
        if (ListUtil.isCollectionEmpty(poiList)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            this.poiList.addAll(poiList);
        }
        refreshPoiAdapter();
    }

    private void refreshPoiAdapter() {
        // The first call builds the layout manager, divider and adapter over poiList; later calls
        // only notify, because the adapter already holds the same list.
        if (poiAdapter == null) {
            poiRecycler.setLayoutManager(new LinearLayoutManager(activity));
            DividerItemDecoration recyclerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            recyclerItemDecoration.setDrawable(activity.getResources().getDrawable(DrawableIds.bg_divider_lbs));
            poiRecycler.addItemDecoration(recyclerItemDecoration);
            poiAdapter = new PoiAdapter(poiList);
            poiAdapter.setOnItemClickListener(this::onPoiItemClick);
            poiRecycler.setAdapter(poiAdapter);
        } else {
            poiAdapter.notifyDataSetChanged();
        }
    }

    private void onPoiItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // A row whose name equals the "none" string is ignored instead of geocoded.
        if (getString(StringIds.none).equals(((Poi) poiList.get(position)).getName())) {
            return;
        }
        searchNearbyAddress(((Poi) poiList.get(position)).getName());
    }

    private void searchNearbyAddress(String name) {
        // The geocode result's location feeds queryAddressByLocation, with the POI's name kept as
        // the display text.
        AddressManager.getInstance().queryDistricts(city, name, result -> onGeocodeResult(name, result));
    }

    private void onGeocodeResult(String name, GeoCodeResult result) {
        queryAddressByLocation(result.getLocation().latitude, result.getLocation().longitude, name);
    }

    private void startLocate(ImageView icon) {
        // The privacy check comes before any animation or location request, so without acceptance
        // only a toast appears.
        if (!PrivacyPolicyStore.getInstance().isPolicyAccepted()) {
            ToastUtils.showShort("未同意隐私政策，请登录同意");
            return;
        }
        SpinAnimator.startSpin(icon);
        AddressManager.getInstance().startLocation(new OnLocationListener() {
            @Override
            public void onFail() {
                addressView.setText(getString(StringIds.location_fail));
                // The spinner is cancelled on failure as well as on success, so it never keeps
                // turning after the request ends.
                SpinAnimator.cancelAll();
            }

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                onLocationReceived(bdLocation);
                SpinAnimator.cancelAll();
            }
        });
    }

    public void loadReceiverAddresses() {
        // Logged-out users get no request, and the list keeps whatever it already shows.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        requestSimple(ApiProvider.getApi().getReceiverAddresses(), (ISuccess<BaseResult>) result -> onReceiverAddressesLoaded(result));
    }

    private void onReceiverAddressesLoaded(BaseResult result) {
        // An empty result returns early and leaves the previous rows in place rather than clearing
        // them.
        if (ListUtil.isCollectionEmpty((Collection) result.getData())) {
            return;
        }
        refreshReceiverAdapter((List) result.getData());
    }

    private void refreshReceiverAdapter(List addressList) {
        // The new data is copied into receiverList so the adapter keeps the same list; only the
        // first call sets up the recycler and its click handler.
        receiverList.clear();
        receiverList.addAll(addressList);
        if (receiverAdapter == null) {
            receiverAdapter = new LbsReceiverAddressAdapter(receiverList);
            receiverRecycler.setLayoutManager(new LinearLayoutManager(activity));
            DividerItemDecoration recyclerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            recyclerItemDecoration.setDrawable(activity.getResources().getDrawable(DrawableIds.bg_divider_lbs));
            receiverRecycler.addItemDecoration(recyclerItemDecoration);
            receiverAdapter.setOnItemClickListener(this::onReceiverItemClick);
            receiverRecycler.setAdapter(receiverAdapter);
        } else {
            receiverAdapter.notifyDataSetChanged();
        }
    }

    private void onReceiverItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        returnAddress((Address) receiverList.get(position));
    }

    private void returnAddress(Address address) {
        LbsMainFragment parentFragment = (LbsMainFragment) getParentFragment();
        // Without a parent fragment, the chosen address is dropped.
        if (parentFragment != null) {
            parentFragment.onAddressChosen(address);
        }
    }
}
