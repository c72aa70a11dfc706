/*
 * Edits or deletes an existing receiver address, passed in the arguments under "address", using
 * the form inherited from BaseAddressModifyFragment. findSubclassViews copies the address into the
 * form and, only when one was given, ties save enablement to isFormValidAndChanged. Save updates
 * the server, with a POI detail lookup first when a poi was picked. It then writes the form back
 * into the same Address object and replaces it in AddressManager. Delete asks for confirmation,
 * removes the address on the server and locally, then makes the server's default address the
 * selected one.
 */
package com.melnevik.ec.ui.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.AddReceiverAddressesReq;
import com.melnevik.ec.data.entity.request.DeleteAddressReq;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;

import app.checkout.AddressManager;

import app.helper.DialogHelper;

import app.res.ResourceIds;
import app.res.StringIds;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AddressEditFragment extends BaseAddressModifyFragment {

    MyToolbar toolbar;
    /**
     * District id of the loaded address, set in findSubclassViews.
     */
    private int districtId;

    @Override
    void findSubclassViews() {

        initToolbar();

        // Delete is shown even when no address was passed.
        deleteButton.setVisibility(View.VISIBLE);

        // A missing bundle or address returns here, before observeFormValidity, so the save button
        // is then not tied to validation.
        if (getArguments() == null) {
            return;
        }

        address = (Address) getArguments().getSerializable("address");
        if (address == null) {
            return;
        }

        districtId = address.getDistrictId();
        nameEdit.setText(address.getReceiverName());
        phoneEdit.setText(address.getReceiverPhone());
        // An address without street data shows a blank area and address, so the user must choose
        // them again before save can be enabled.
        if (address.isStreetEmpty()) {
            areaView.setText("");
            addressView.setText("");
        } else {
            areaView.setText(address.getArea());
            addressView.setText(address.getReceiverAddress());
        }

        detailEdit.setText(address.getDetailAddress());
        defaultSwitch.setChecked(address.isDefault());

        observeFormValidity();
    }

    private void observeFormValidity() {

        // Six sources feed the check: five text fields in the order name, phone, area, address,
        // detail, plus the default switch.
        addPermissionCallback(Observable.combineLatest(
                RxTextView.textChanges(nameEdit),
                RxTextView.textChanges(phoneEdit),
                RxTextView.textChanges(areaView),
                RxTextView.textChanges(addressView),
                RxTextView.textChanges(detailEdit),
                RxCompoundButton.checkedChanges(defaultSwitch), AddressEditFragment.this::isFormValidAndChanged
        ).subscribe(this::updateSubmitEnabled));
    }


    public static AddressEditFragment newInstance(Address address) {

        AddressEditFragment fragment = new AddressEditFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    void bindSubclassActions() {

        addPermissionCallback(RxView.clicks(deleteButton).subscribe(this::onDeleteClick));
        addPermissionCallback(RxView.clicks(saveButton).subscribe(this::onSaveClick));
    }

    private void initToolbar() {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar, StringIds.edit_rec_address);
    }

    // 有改动且各项都不为空时才可保存
    private Boolean isFormValidAndChanged(CharSequence name, CharSequence phone, CharSequence select, CharSequence detail,
                                          CharSequence mobile, Boolean isDefault) {

        // The baseline is the live address object, which fillFormFields updates. For example,
        // toggling only the default switch on a complete address enables save, while clearing the
        // phone disables it whatever else changed. The fourth value is compared with
        // getReceiverAddress and the fifth with getDetailAddress.
        return !(name.toString().equals(address.getReceiverName()) && phone.toString().equals(address.getReceiverPhone())
                && select.toString().equals(address.getArea()) && detail.toString().equals(address.getReceiverAddress())
                && mobile.toString().equals(address.getDetailAddress()) && isDefault == address.isDefault())
                && !TextUtils.isEmpty(name.toString().trim()) && !TextUtils.isEmpty(phone.toString().trim())
                && !TextUtils.isEmpty(select.toString().trim()) && !TextUtils.isEmpty(detail.toString().trim())
                && !TextUtils.isEmpty(mobile.toString().trim());
    }

    private void updateSubmitEnabled(Boolean enable) throws Exception {
        RxView.enabled(saveButton).accept(enable);
    }

    private void onDeleteClick(Object o) {
        showDeleteConfirm();
    }

    private void onSaveClick(Object o) {
        saveAddress();
    }

    private void showDeleteConfirm() {

        DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(), getString(StringIds.confirm_delete_address),
                getString(StringIds.delete), () -> deleteAddress());
    }

    private void deleteAddress() {

        DeleteAddressReq deleteReq = new DeleteAddressReq();
        // The delete request carries the owner's user id alongside the address id.
        deleteReq.setUserId(address.getUserId());

        // clearLocalAddress runs only after the server delete succeeds. Its default-address
        // request supplies the result that onAddressUpdated receives.
        requestSimple(ApiProvider.getApi().deleteReceiverAddress(address.getId(), deleteReq).flatMap(result -> clearLocalAddress(result)),
                (ISuccess<BaseResult>) result -> onAddressUpdated((BaseResult) result));
    }

    private ObservableSource clearLocalAddress(BaseResult result) {
        AddressManager.getInstance().removeAddress(address);
        return ApiProvider.getApi().getDefaultAddress();
    }

    private void onAddressUpdated(BaseResult result) {
        // Whatever getDefaultAddress returned after the delete becomes the selected address before
        // the page closes.
        AddressManager.getInstance().setSelectedAddress((Address) result.getData());
        saveAndFinish();
    }

    private void saveAddress() {

        AddReceiverAddressesReq req = buildRequest();

        // A picked poi sends its detail lookup before the update; otherwise the update goes out
        // directly. Both paths end in fillAddressFromViews.
        if (poi != null) {
            updateAddressAfterGeocode(req);
        } else {
            updateAddressDirect(req);
        }
    }

    private void updateAddressAfterGeocode(AddReceiverAddressesReq req) {

        // The lookup result is not passed on; updateAddressRequest sends the request built before
        // the lookup.
        requestSimple(ApiProvider.getApi().getLocationDetailByUid(poi.uid).flatMap(result -> updateAddressRequest(req, result)),
                (ISuccess<BaseResult>) result -> onUpdateSuccess(result));
    }

    private void updateAddressDirect(AddReceiverAddressesReq req) {
        requestSimple(ApiProvider.getApi().updateReceiverAddress(address.getId(), req),
                (ISuccess<BaseResult>) result -> onSaveSuccess(result));
    }

    private ObservableSource updateAddressRequest(AddReceiverAddressesReq req, BaseResult result) {
        return ApiProvider.getApi().updateReceiverAddress(address.getId(), req);
    }

    private void onUpdateSuccess(BaseResult result) {
        fillAddressFromViews();
    }

    private void onSaveSuccess(BaseResult result) {
        fillAddressFromViews();
    }

    /**
     * Runs only after the server accepts the update, and mutates the loaded address in place.
     */
    private void fillAddressFromViews() {
        address.setReceiverName(nameEdit.getText().toString());
        address.setReceiverPhone(phoneEdit.getText().toString());
        address.setReceiverAddress(addressView.getText().toString());
        // The full address is the area with slashes removed, a space, then the receiver address.
        // For example, area "A/B/C" and address "X" give "ABC X".
        address.setFullAddress(address.getArea().replace("/", "") + " " + address.getReceiverAddress());
        address.setDetailAddress(detailEdit.getText().toString());
        address.setDefault(defaultSwitch.isChecked());

        // replaceAddress receives the updated object before saveAndFinish closes the page.
        AddressManager.getInstance().replaceAddress(address);

        saveAndFinish();
    }

    @Override
    void fillFormFields(Address address) {

        // Only region ids, names and area are copied; name, phone and text fields keep their
        // values. this.address must be non-null, which holds only when the arguments carried an
        // address.
        this.address.setProvinceId(address.getProvinceId());
        this.address.setCityId(address.getCityId());
        this.address.setDistrictId(address.getDistrictId());
        this.address.setStreetId(address.getStreetId());
        this.address.setProvinceName(address.getProvinceName());
        this.address.setDistrictName(address.getDistrictName());
        this.address.setCityName(address.getCityName());
        this.address.setStreetName(address.getStreetName());
        this.address.setArea(address.getArea());
    }
}
