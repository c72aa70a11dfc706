/*
 * Shows a paged list of limited-time special goods for the district currently held by
 * AddressManager. Each time the page becomes visible it checks for a district. Without one, it
 * shows an empty view offering to locate the device or pick an address; with one, it calls
 * loadData, and createObservable builds the request from the inherited pageIndex. Tapping an item
 * opens its detail page, and tapping an item child sends a tracking event and then adds the item
 * to the cart. The search icon opens search only when a district is present; otherwise it asks the
 * user to change address.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.SpecialGoodsAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.BusinessProduct;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.SpecialGoodsReq;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.fragment.search.SearchFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import app.checkout.ShoppingCartManager;
import app.checkout.AddressManager;
import app.checkout.FlagStore;

import app.helper.DialogHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.StringIds;

import app.util.DeviceUtil;
import app.util.PermissionHelper;
import app.util.ListUtil;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;
import app.api.ApiProvider;

/**
 * 限时特卖 -> 所有活动商品列表
 */
public class SpecialActivityListFragment extends BaseRecyclerViewFragment<CommodityInfo, List<CommodityInfo>> {

    /**
     * These three views are bound in initViews and handed to the base class through
     * createRecyclerView and createRefreshLayout, so they are null until initViews has run.
     */
    MyToolbar toolbar;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    /**
     * Set in createAdapter; checkLocation and the load callbacks dereference it, so they need
     * createAdapter to have run first.
     */
    private SpecialGoodsAdapter goodsAdapter;

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_special_activity_list;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this page, so a district chosen in the meantime, for example in
        // LbsMainFragment, leads to a load when the user comes back.
        checkLocation();
    }

    private void checkLocation() {
        // -1: no district selected yet, ask the user to locate or pick an address
        if (AddressManager.getInstance().getCurrentDistrictId() == -1) {
            View view = createFullTipView(
                    getString(StringIds.exchange_card_select_city),
                    getString(StringIds.exchange_card_select_city_tip),
                    DrawableIds.img_default_address,
                    getString(StringIds.get_location),
                    this::requestLocation,
                    getString(StringIds.change_address_v1),
                    this::openLocationPicker);
            // The adapter shows this view only while it holds no items.
            goodsAdapter.setEmptyView(view);
        } else {
            loadData();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        goodsAdapter = new SpecialGoodsAdapter();
        goodsAdapter.setOnItemChildClickListener(this::onItemChildClick);
        return goodsAdapter;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click on a row adds that row's item; the clicked view is not checked.
        addToCart(goodsAdapter.getItem(position));
    }

    private void addToCart(CommodityInfo commodityInfo) {
        trackAddToCart(commodityInfo);
        ShoppingCartManager.getInstance().addToCart(this, null, null, commodityInfo);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onItemClicked(int position, CommodityInfo commodityInfo) {
        start(GoodsDetailFragment.newInstance(
                commodityInfo.getCommodityId(),
                commodityInfo.getCommodityType()));
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeLayout;
    }

    @Override
    protected Observable createObservable() {
        SpecialGoodsReq req = new SpecialGoodsReq();
        // The request always uses the current district and a fixed page size of 10, with the page
        // number taken from the base class's pageIndex.
        req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId());
        req.setPageIndex(pageIndex);
        req.setPageSize(10);
        return ApiProvider.getApi().getSpecialGoods(req);
    }

    @Override
    protected List<CommodityInfo> parseDataList(List<CommodityInfo> data) {
        return data;
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter adapter, List<CommodityInfo> list) {
        // Replaces the location prompt so that an empty result reads as having no activity.
        goodsAdapter.setEmptyView(createTipView(
                getString(StringIds.no_activity_1),
                DrawableIds.img_default_notfound));
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter adapter) {
        // The same tip is used on failure, so the user cannot tell an error apart from an empty
        // result.
        goodsAdapter.setEmptyView(createTipView(
                getString(StringIds.no_activity_1),
                DrawableIds.img_default_notfound));
    }

    @Override
    public void initViews() {
        toolbar = findView(ResourceIds.toolbar);
        swipeLayout = findView(ResourceIds.swipe_layout);
        recyclerView = findView(ResourceIds.recycler_view);
        setLoadMoreEnabled(true);

        setupToolbarWithResId(toolbar, StringIds.limit_time_special);
        toolbar.setRightIconAlt(DrawableIds.icon_search, this::onSearchClick);
    }

    private void onSearchClick(View v) {
        openSearchOrChangeAddress();
    }

    private void openSearchOrChangeAddress() {
        // This uses isDistrictMissing, a separate check from the -1 test in checkLocation.
        if (AddressManager.getInstance().isDistrictMissing()) {
            DialogHelper.showCustomAlert(
                    getFragmentManager(),
                    getString(StringIds.dialog_prompt_title_str),
                    getString(StringIds.notification_selection_address),
                    getString(StringIds.change_address),
                    getString(StringIds.cancel),
                    this::openLocationPickerFromDialog,
                    null);
        } else {
            // The flag is set before SearchFragment starts, and the district id is passed to it as
            // a string.
            FlagStore.getInstance().setEnabled(true);
            start(SearchFragment.newInstance(String.valueOf(
                    AddressManager.getInstance().getCurrentDistrictId())), 2);
        }
    }

    private void openLocationPickerFromDialog() {
        start(LbsMainFragment.newInstance());
    }

    private void openLocationPicker(View v) {
        start(LbsMainFragment.newInstance());
    }

    public static SpecialActivityListFragment newInstance() {
        Bundle args = new Bundle();
        SpecialActivityListFragment fragment = new SpecialActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestLocation(View v) {
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        // If location services are off, the user is first sent to the system settings, and the
        // permission request is skipped. The cancel label is empty and its handler does nothing.
        if (!PermissionHelper.isLocationEnabled(getContext())) {
            DialogHelper.showCustomAlert(
                    getChildFragmentManager(),
                    getString(StringIds.open_location_title),
                    getString(StringIds.open_location_setting),
                    getString(StringIds.open_location),
                    "",
                    DeviceUtil::openLocationSettings,
                    SpecialActivityListFragment::onLocationSettingCancel);
        } else {
            PermissionHelper.requestPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    this::onPermissionResult);
        }
    }

    private void onPermissionResult(Boolean granted) {
        // When the permission is granted, locate runs and onLocationResolved reloads the list. A
        // failure is ignored, so the empty view stays as it was.
        if (granted) {
            AddressManager.getInstance().locate(
                    this,
                    this::onLocationResolved,
                    SpecialActivityListFragment::onLocationFailed);
        } else {
            ToastUtils.showShort(getString(StringIds.no_location_permission));
        }
    }

    private void onLocationResolved(Address address) {
        // loadData runs again with the district that was just set; the resolved address itself is
        // not read.
        loadData();
    }

    private static void onLocationFailed() {

    }

    private static void onLocationSettingCancel() {

    }

    /**
     * Builds the addToCart event, using "-" for missing values. Only the first business product is
     * reported. For example, a null activity id gives activityID_var "-" and ifActivity_var
     * "false".
     */
    private void trackAddToCart(CommodityInfo commodityInfo) {
        Map<String, String> props = new HashMap<>();
        if (!ListUtil.isCollectionEmpty(commodityInfo.getBusinessProduct())) {
            BusinessProduct businessProduct = commodityInfo.getBusinessProduct().get(0);
            props.put("businessProductId_var", businessProduct.getSapCode() != null ? businessProduct.getSapCode() : "-");
            props.put("businessProductName_var", businessProduct.getSapName() != null ? businessProduct.getSapName() : "-");
        } else {
            props.put("businessProductId_var", "-");
            props.put("businessProductName_var", "-");
        }

        // These six values are put as the getters return them, without the "-" fallback used for
        // the other fields; quantity is always "1".
        props.put("productSku_var", commodityInfo.getCommodityId());
        props.put("productName_var", commodityInfo.getCommodityName());
        props.put("quantity_var", "1");
        props.put("firstCategory_var", commodityInfo.getFirstCategory());
        props.put("secondCategory_var", commodityInfo.getSecondCategory());
        props.put("thirdCategory_var", commodityInfo.getThirdCategory());
        props.put("activityID_var", commodityInfo.getActivityId() != null ? String.valueOf(commodityInfo.getActivityId()) : "-");
        // The activity types are joined with a comma separator, or set to "-" when the list is
        // null or empty.
        props.put("activityType_var", ListUtil.isCollectionEmpty(commodityInfo.getActivityTypeList()) ? "-" : StringFormatter.join(",", commodityInfo.getActivityTypeList()));
        props.put("activityName_var", commodityInfo.getActivityTitle() != null ? commodityInfo.getActivityTitle() : "-");
        props.put("ifActivity_var", commodityInfo.getActivityId() != null ? "true" : "false");
        TrackingHelper.trackCustomEvent2("addToCart", props);
    }
}
