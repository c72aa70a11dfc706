/*
 * Shows a paged list of group-buying activities for the user's current address, with a station
 * header, a share button and a change-address placeholder. Each time the page becomes visible,
 * refreshByAddress settles the shown address, locating first when permission exists and no address
 * is known. It then hands off to checkAddressAndLoad, which either shows the placeholder or calls
 * loadData. The request is built in createObservable from AddressManager and pageIndex. Responses
 * flow through parseDataList, onDataLoaded, getHeaderView and isLastPage. homeAdapter is created
 * in createAdapter and the views are bound in initViews; both must run before any of these
 * callbacks touch them.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.GroupBuyHomeAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.BasePageEntity;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyHomeItemData;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingHomeEntity;
import com.melnevik.ec.data.entity.request.GroupBuyListReq;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import io.reactivex.Observable;

import java.util.List;

public class GroupBuyingHomeFragment extends BaseRecyclerViewFragment<GroupBuyHomeItemData, GroupBuyingHomeEntity> {

    TextView tvAddress;

    SwipeRefreshLayout swipeLayout;

    /**
     * Station id from the latest non-null response; item clicks pass it on to the detail page.
     */
    private String stationId;

    /**
     * Read from the "stationId" argument, which newInstance never puts in its bundle, so it stays
     * null for fragments built that way.
     */
    private String initialStationId;

    /**
     * Set by the first share info to arrive; it blocks later calls from rebinding the toolbar
     * until the view is destroyed.
     */
    private ShareData shareData;

    private GroupBuyHomeAdapter homeAdapter;

    MyToolbar toolbar;

    RecyclerView recyclerView;

    public static GroupBuyingHomeFragment newInstance() {
        Bundle b = new Bundle();
        GroupBuyingHomeFragment fragment = new GroupBuyingHomeFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_group_buying_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialStationId = arguments.getString("stationId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    private void releaseViews() {
        // Clearing this lets setShareView bind the toolbar again once the view is recreated.
        shareData = null;
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter adapter, GroupBuyingHomeEntity data) {
        // An entity with an empty activity list still falls through to the next block, so its
        // station id and share info are kept.
        if(data == null || com.blankj.utilcode.util.CollectionUtils.isEmpty(data.getActivityInfo())){
            // 显示占位布局
            homeAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.home_group_buy_empty_prompt), DrawableIds.img_default_address, getString(StringIds.change_address),v -> {
                startLbsMain(); }));
        }

        if(data != null){
            stationId = data.getStationId();
            setShareView(data.getShareInfo());
        }

    }

    public void setShareView(ShareData shareData) {
        if(shareData == null){
            return ;
        }
        // Only the first share info per view is applied; later pages or refreshes leave the
        // toolbar action unchanged.
        if(this.shareData != null){
            return;
        }

        this.shareData = shareData;

        setShareData(toolbar, shareData, v -> {
            DialogHelper.showShareDialog(getFragmentManager(), shareData, 1);
        });
    }

    @Override
    public void initViews() {
        toolbar = findView(ResourceIds.toolbar);
        tvAddress = findView(ResourceIds.tv_address);
        recyclerView = findView(ResourceIds.recycler_view);
        swipeLayout = findView(ResourceIds.swipeLayout);

        setupToolbarWithResId(toolbar, StringIds.home_group_buy);
        setLoadMoreEnabled(true);

        setClickListener(ResourceIds.tv_address, v -> {
            openLbsPage();
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshByAddress();
    }

    protected void refreshByAddress(){
        String displayAddress = getString(StringIds.please_select_address);

        boolean hasAddress = false;
        if(AddressManager.getInstance().getDisplayAddress() != null){
            displayAddress = AddressManager.getInstance().getDisplayAddress();
            hasAddress = true;
        }

        tvAddress.setText(displayAddress);
        // Locating is tried only when permission is granted and no display address exists. Its
        // success and failure callbacks both end in checkAddressAndLoad, which re-reads the
        // display address before deciding whether to load.
        if(AddressManager.getInstance().hasLocationPermission() && !hasAddress){
            AddressManager.getInstance().locate(this, (ISuccess<Address>) result -> {
                // The label shows the located receiver address even if the display address is
                // still null afterwards.
                tvAddress.setText(result.getReceiverAddress());
                 checkAddressAndLoad();
                }, () -> checkAddressAndLoad());
        }else{
            checkAddressAndLoad();
        }
    }

    private void startLbsMain(){
        start(LbsMainFragment.newInstance());
    }

    public void openLbsPage(){
        startLbsMain();
    }

    private void checkAddressAndLoad(){
        // Without a display address nothing is requested; the list is cleared and the placeholder
        // offers to pick an address.
        if(AddressManager.getInstance().getDisplayAddress() == null){
            Log.d("jy", "getPageTitleAddress is null");
            homeAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.home_group_buy_empty_prompt), DrawableIds.img_default_address, getString(StringIds.change_address),v ->{
                startLbsMain();
            }));
            homeAdapter.setList(null);
        }else{
            loadData();
        }
    }

    @Override
    protected boolean isLastPage(BaseResult response) {
        // The cast requires the response data to be a GroupBuyingHomeEntity. The page is last only
        // when pageIndex equals pageTotal exactly: pageIndex 3 with pageTotal 3 gives true, and
        // pageIndex 2 gives false.
        if(response.getData() != null){
            BasePageEntity result = (GroupBuyingHomeEntity) response.getData();
            if(null != result && pageIndex == result.getPageTotal()){
                return true;
            }
        }
        return false;
    }

    @Override
    protected Observable createObservable() {
        GroupBuyListReq req = new GroupBuyListReq();

        Address address = AddressManager.getInstance().getCurrentAddress();
        // The district id is always sent; the address id, coordinates and station id are added
        // only when a current address exists.
        req.setDistrictId(String.valueOf(AddressManager.getInstance().getCurrentDistrictId()));
        if(address != null){
            req.setAddressId(address.getId());
            req.setCenterLat(address.getLat());
            req.setCenterLng(address.getLng());
            req.setStationId(initialStationId);
            Log.d("jy","拼团首页地址 : "+ address.toString());
        }
        req.setPageIndex(pageIndex);
        // Pages hold 10 items, so a page total of 3 covers up to 30 activities.
        req.setPageSize(10);
        return ApiProvider.getApi().getGroupBuyRulesByAddress(req);
    }

    @Override
    protected void onItemClicked(int position, GroupBuyHomeItemData itData) {
        start(GroupBuyingGoodsDetailFragment.newInstance(itData.getActivityId(),stationId));
    }

    @Override
    protected View getHeaderView(GroupBuyingHomeEntity data) {
        return buildHeaderView(data);
    }

    private View buildHeaderView(GroupBuyingHomeEntity data) {
        // A null entity yields no header view.
        if(data == null){
            return null;
        }

        View rh = LayoutInflater.from(activity).inflate(LayoutRes.head_view_group_buy_home, null);
        TextView txtStationName = rh.findViewById(ResourceIds.tv_station_name );
        TextView txtStationAddress = rh.findViewById(ResourceIds.tv_station_address);
        txtStationName.setText(data.getStationName());
        txtStationAddress.setText(data.getStationAddress());
        return rh;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeLayout;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        homeAdapter = new GroupBuyHomeAdapter();
        return homeAdapter;
    }

    @Override
    protected List parseDataList(GroupBuyingHomeEntity entity) {
        // Returns null for a missing entity; otherwise it returns the activity list unchanged,
        // which may itself be empty.
        if(entity == null){
            return null;
        }
        return entity.getActivityInfo();
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter adapter) {
        // A failed load shows the same change-address placeholder and clears any items already
        // listed.
        homeAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.home_group_buy_empty_prompt), DrawableIds.img_default_address, getString(StringIds.change_address),v -> {
            startLbsMain(); }));
        homeAdapter.setList(null);
    }
}
