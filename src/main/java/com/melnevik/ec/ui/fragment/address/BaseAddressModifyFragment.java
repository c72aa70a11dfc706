/*
 * Abstract base for forms that edit a receiving address and share one layout. onBindView finds the
 * shared views, then calls findSubclassViews, starts watching the area text, and binds clicks
 * ending with bindSubclassActions, so the hooks can rely on the shared fields. The area comes from
 * a picker dialog that feeds fillFormFields. The receiving address comes from
 * AddressSearchFragment under request code 8888 and is kept in poi. buildRequest merges the region
 * IDs in address with the form text and chosen coordinates, and saveAndFinish closes the form with
 * RESULT_OK.
 */
package com.melnevik.ec.ui.fragment.address;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.helper.DialogHelper;
import app.res.LayoutRes;
import app.res.ResourceIds;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.AddReceiverAddressesReq;
import com.melnevik.ec.event.AddressSelectedEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;

public abstract class BaseAddressModifyFragment extends BaseBackFragment {
    EditText nameEdit;
    EditText phoneEdit;
    TextView areaView;
    TextView addressView;
    EditText detailEdit;
    CheckBox defaultSwitch;
    Button saveButton;
    Button deleteButton;

    /**
     * Set only by a search result; when it has a location, its coordinates win over those of
     * address in buildRequest.
     */
    protected PoiInfo poi;
    /**
     * Must be non-null before buildRequest runs, because the IDs and fallback coordinates come
     * from it. It is also what the search screen takes its city from.
     */
    protected Address address;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        nameEdit = (EditText) findView(ResourceIds.edt_name);
        phoneEdit = (EditText) findView(ResourceIds.edt_phone);
        areaView = (TextView) findView(ResourceIds.tv_area);
        addressView = (TextView) findView(ResourceIds.tv_receiving_address);
        detailEdit = (EditText) findView(ResourceIds.edt_detail);
        defaultSwitch = (CheckBox) findView(ResourceIds.switch_btn);
        saveButton = (Button) findView(ResourceIds.btn_save);
        deleteButton = (Button) findView(ResourceIds.btn_delete);

        findSubclassViews();
        observeAddressText();
        bindEvents();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_address_edit;
    }

    /**
     * Called after the shared views are found and before any listener is bound.
     */
    abstract void findSubclassViews();

    /**
     * Called at the end of bindEvents, after the area and address click handlers exist.
     */
    abstract void bindSubclassActions();

    /**
     * Receives the Address chosen in the area dialog; fillAddress sets the area text after it
     * returns.
     */
    abstract void fillFormFields(Address address);

    private void bindEvents() {
        addPermissionCallback(RxView.clicks(addressView).subscribe(this::openAddressSearch));
        addPermissionCallback(RxView.clicks(areaView).subscribe(this::onAreaClick));

        bindSubclassActions();
    }

    private void onAreaClick(Object obj) {
        // Setting the area text in fillAddress also fires the observer from observeAddressText,
        // which enables the address field.
        DialogHelper.showAddressDialog(activity.getSupportFragmentManager(), 4, picked -> fillAddress((Address) picked));
    }

    private void fillAddress(Address address) {
        fillFormFields(address);
        areaView.setText(address.getArea());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Null data, or a bundle without a POI, leaves poi and the address text as they were.
        if (requestCode == 8888 && resultCode == RESULT_OK && data != null) {
            poi = data.getParcelable("recAddress");
            if (poi != null) {
                addressView.setText(poi.name);
            }
        }
    }

    private void openAddressSearch(Object view) {
        startForResult(AddressSearchFragment.newInstance(address), 8888);
    }

    /**
     * Posting the event and setting RESULT_OK both happen before pop. A list opened with
     * REQUEST_CODE_ADDRESS then reloads.
     */
    protected void saveAndFinish() {
        EventBusActivityScope.getDefault(activity).post(new AddressSelectedEvent());
        setFragmentResult(RESULT_OK, new Bundle());
        pop();
    }

    protected AddReceiverAddressesReq buildRequest() {
        AddReceiverAddressesReq req = new AddReceiverAddressesReq();
        req.setUserId(address.getUserId());
        req.setProvinceId(address.getProvinceId());
        req.setCityId(address.getCityId());
        req.setDistrictId(address.getDistrictId());
        req.setStreetId(address.getStreetId());
        req.setDefault(defaultSwitch.isChecked());
        req.setReceiverName(nameEdit.getText().toString());
        req.setReceiverPhone(phoneEdit.getText().toString());
        req.setDetailAddress(detailEdit.getText().toString());
        req.setReceiverAddress(addressView.getText().toString());
        // Coordinates come from the searched POI when it has a location, and otherwise from
        // address. With no search done, lat is address.getLat() + "", and a null value becomes the
        // text "null".
        if (poi != null && poi.location != null) {
            req.setLat(poi.location.latitude + "");
            req.setLng(poi.location.longitude + "");
        } else {
            req.setLat(address.getLat() + "");
            req.setLng(address.getLng() + "");
        }
        return req;
    }

    protected void observeAddressText() {
        // textChanges emits the current text on subscribe, so the address field starts disabled
        // while the area is empty.
        addPermissionCallback(RxTextView.textChanges(areaView).subscribe(c -> onAddressTextChanged((CharSequence) c)));
    }

    // The receiving address can only be picked once an area is set.
    private void onAddressTextChanged(CharSequence c) throws Exception {
        RxView.enabled(addressView).accept(c.length() > 0);
    }
}
