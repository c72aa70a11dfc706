/*
 * Form for creating a new receiver address, built on the inherited fields of
 * BaseAddressModifyFragment (name, phone, area, address, detail, save button, default switch, poi,
 * address). Free text, typed or taken from the clipboard, can be sent for recognition; this fills
 * name, phone and area. A POI search on the detail text then keeps the first hit and shows its
 * name. Save stays disabled until all five form fields are non-blank. Submitting needs a chosen
 * poi and a complete region, looks up the POI detail, then posts buildRequest(). Toolbar back and
 * system back both post LoginSuccessNoAddressEvent and return RESULT_OK.
 */
package com.melnevik.ec.ui.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.event.LoginSuccessNoAddressEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;

import app.checkout.AddressManager;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

import app.res.ResourceIds;
import app.res.StringIds;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Collection;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class AddAddressFragment extends BaseAddressModifyFragment {

    /**
     * Views of the paste-and-recognize panel, which findSubclassViews finds and makes visible.
     */
    MyToolbar toolbar;
    EditText addressStrEdit;
    View addressIdentifyView;
    TextView identifyButton;
    TextView clearButton;

    @Override
    void findSubclassViews() {

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        addressStrEdit = (EditText) findView(ResourceIds.et_address_str);
        addressIdentifyView = findView(ResourceIds.view_address_identify);
        identifyButton = (TextView) findView(ResourceIds.tv_identify);
        clearButton = (TextView) findView(ResourceIds.tv_clear);

        initToolbar();

        // combineLatest emits only after every field has produced a value. RxTextView.textChanges
        // emits the current text on subscribe, so save gets its enabled state right away. The
        // values arrive by position as name, phone, area, address, detail.
        addPermissionCallback(Observable.combineLatest(
                RxTextView.textChanges(nameEdit),
                RxTextView.textChanges(phoneEdit),
                RxTextView.textChanges(areaView),
                RxTextView.textChanges(addressView),
                RxTextView.textChanges(detailEdit),
                AddAddressFragment::allFieldsFilled
        ).subscribe(this::updateSubmitEnabled));

        // Identify and clear follow the paste box: identify is enabled and clear is shown only
        // while it has text.
        addPermissionCallback(RxTextView.textChanges(addressStrEdit).subscribe(this::updateIdentifyButton));

        setClickListener(ResourceIds.tv_clear, view -> onClearIconClick(this, view));

        setClickListener(ResourceIds.tv_identify, view -> onIdentifyButtonClick(this, view));

        addressIdentifyView.setVisibility(View.VISIBLE);
    }


    @Override
    void bindSubclassActions() {

        // Save clicks go to submitSelectedAddress. A disabled button receives no clicks, so this
        // fires only after the form is filled.
        addPermissionCallback(RxView.clicks(saveButton).subscribe(this::onConfirmEvent));
    }

    @Override
    void fillFormFields(Address address) {
        // Stores the given address as the one submitSelectedAddress checks for region names.
        this.address = address;
    }

    private void updateSubmitEnabled(Boolean enable) throws Exception {
        RxView.enabled(saveButton).accept(enable);
    }

    private void updateIdentifyButton(CharSequence sequence) throws Exception {

        RxView.enabled(identifyButton).accept(sequence.length() > 0);

        clearButton.setVisibility(sequence.length() > 0 ? View.VISIBLE : View.GONE);
    }


    public static AddAddressFragment newInstance() {
        return new AddAddressFragment();
    }



    private void initToolbar() {
        setupToolbarWithListener(toolbar, StringIds.add_rec_address_v2, view -> onBackIconClick(this, view));
    }

    private static Boolean allFieldsFilled(CharSequence name, CharSequence phone, CharSequence select, CharSequence detail,
                                        CharSequence mobile) {
        // True only when each value is non-blank after trim, so "  " in any field disables save.
        return !TextUtils.isEmpty(name.toString().trim()) && !TextUtils.isEmpty(phone.toString().trim())
                && !TextUtils.isEmpty(select.toString().trim()) && !TextUtils.isEmpty(detail.toString().trim())
                && !TextUtils.isEmpty(mobile.toString().trim());
    }

    private void submitSelectedAddress() {

        // A POI must be chosen first; without one the click is silently ignored.
        if (poi == null) {
            return;
        }

        // All four region names must be present. For example, a recognized address with no street
        // name stops here with a toast asking to re-enter the region.
        if (address == null || TextUtils.isEmpty(address.getCityName()) || TextUtils.isEmpty(address.getProvinceName())
                || TextUtils.isEmpty(address.getStreetName()) || TextUtils.isEmpty(address.getDistrictName())) {

            ToastUtils.showShort("地区不全，需要重新输入");
            return;
        }

        // The POI detail lookup runs first, and the add request only after it succeeds.
        // submitAddress does not read the lookup result; the body comes from buildRequest.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getLocationDetailByUid(poi.uid).flatMap(result -> submitAddress(result)))
                .form(this)
                .showLoading()
                .success(result -> onAddressSaved((BaseResult) result))
                .request();
    }

    private ObservableSource submitAddress(BaseResult result) {
        return ApiProvider.getApi().addReceiverAddress(buildRequest());
    }

    private void onAddressSaved(BaseResult result) {
        // The address the server returns becomes the selected one before the page closes.
        AddressManager.getInstance().setSelectedAddress((Address) result.getData());
        saveAndFinish();
    }


    private void fetchPoiDetail(PoiInfo poi) {

        if (poi == null) {
            return;
        }

        // The detail response is not read. On success, showPoiName displays the name of the poi
        // field, which onPoiSearched set to this same POI.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getLocationDetailByUid(poi.uid))
                .form(this)
                .success(result -> showPoiName((BaseResult) result))
                .request();
    }

    private void showPoiName(BaseResult result) {
        addressView.setText(poi.name);
    }

    private void loadDefaultFlag() {

        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getReceiverAddresses())
                .form(this)
                .success(result -> showHasAddresses((BaseResult) result))
                .request();
    }

    private void showHasAddresses(BaseResult result) {
        // With no saved addresses yet, the new one is switched to default. With existing ones, the
        // switch is left unchanged.
        if (ListUtil.isCollectionEmpty((Collection) result.getData())) {
            defaultSwitch.setChecked(true);
        }
    }

    private void onBackClick(View view) {
        finishWithResult();
    }

    void onClearClick(View view) {
        clearAddressInput();
    }

    void onIdentifyClick(View view) {
        identifyAddressText();
    }

    private void onConfirmEvent(Object o) {
        submitSelectedAddress();
    }

    public void clearAddressInput() {
        addressStrEdit.setText("");
    }

    public void identifyAddressText() {
        // Nothing is sent when the view is unbound or the text is empty.
        if (addressStrEdit == null || addressStrEdit.getText() == null) {
            return;
        }

        String address = addressStrEdit.getText().toString();
        if (TextUtils.isEmpty(address)) {
            return;
        }

        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().queryAddressByText(address))
                .form(this)
                .success(result -> showIdentifiedResult((BaseResult) result))
                .request();
    }

    private void showIdentifiedResult(BaseResult result) {
        // The result replaces address even when it is null. In that case nothing is filled, and a
        // later submit with a poi stops at the region check.
        address = (Address) result.getData();

        if (address == null) {
            return;
        }

        ToastUtils.showShort("识别成功");
        nameEdit.setText(address.getReceiverName());
        phoneEdit.setText(address.getReceiverPhone());
        areaView.setText(address.getArea());
        // The detail text is not put into detailEdit; it is only the query for the POI search
        // within the recognized city.
        searchPoiByAddress(address.getDetailAddress());
    }

    private void searchPoiByAddress(String detailAddress) {
        AddressManager.getInstance().searchPoi(address.getCityName(), detailAddress,
                (ISuccess<List<PoiInfo>>) poiInfos -> onPoiSearched(poiInfos));
    }

    private void onPoiSearched(List poiInfos) {

        // Only the first hit is used. An empty or null list leaves poi as it was.
        if (ListUtil.isCollectionEmpty(poiInfos)) {
            return;
        }

        poi = (PoiInfo) poiInfos.get(0);

        if (poi != null) {
            fetchPoiDetail(poi);
        }
    }


    private void finishWithResult() {
        // Toolbar back and system back both end here, with RESULT_OK and an empty bundle.
        EventBusActivityScope.getDefault(activity).post(new LoginSuccessNoAddressEvent());
        setFragmentResult(RESULT_OK, new Bundle());
        pop();
    }

    @Override
    public boolean onBackPressedSupport() {
        finishWithResult();
        // Consumes the back press so that only finishWithResult pops this page.
        return true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Both run on first lazy show: the query that sets the default flag, and the clipboard
        // check.
        loadDefaultFlag();
        checkClipboardAddress();
    }

    private void checkClipboardAddress() {
        // Offered only for non-empty clipboard text that AddressManager does not already hold as
        // current and that StringFormatter accepts as an address.
        String address = StringFormatter.getClipboardText();
        if (TextUtils.isEmpty(address)) {
            return;
        } else if (AddressManager.getInstance().isCurrent(address)) {
            return;
        } else if (!StringFormatter.isAddressText(address)) {
            return;
        }

        // Marked before the dialog shows, so the same clipboard text is not offered again whether
        // the user accepts or declines.
        AddressManager.getInstance().setCurrentId(address);

        DialogHelper.showCustomAlert(getChildFragmentManager(), "是否使用剪贴板地址？", address, "使用", "暂不使用",
                () -> fillAddressAndSearch(address), null);

    }

    private void fillAddressAndSearch(String address) {
        // The paste box must be filled first, because identifyAddressText reads its text.
        addressStrEdit.setText(address);
        identifyAddressText();
    }

    // GrowingIO 点击埋点包装
    private static void onBackIconClick(AddAddressFragment fragment, View view) {
        // Reports the click to ViewClickInjector before the fragment handler runs, then logs a
        // fixed tag.
        ViewClickInjector.viewOnClick(null, view);
        fragment.onBackClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$initTitle$10$GIO2");
    }

    private static void onClearIconClick(AddAddressFragment fragment, View view) {
        // Same wrapping as onBackIconClick, for the clear button.
        ViewClickInjector.viewOnClick(null, view);
        fragment.onClearClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$initView$3$GIO0");
    }

    private static void onIdentifyButtonClick(AddAddressFragment fragment, View view) {
        // Same wrapping as onBackIconClick, for the identify button.
        ViewClickInjector.viewOnClick(null, view);
        fragment.onIdentifyClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$initView$4$GIO1");
    }
}
