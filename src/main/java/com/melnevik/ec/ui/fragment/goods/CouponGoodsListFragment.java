/*
 * Lists, in a two-column grid, the goods that one coupon template applies to in the user's current
 * district, with pull-to-refresh and paging. The coupon template id arrives in the arguments, and
 * the district id is read from AddressManager. resetAndLoad starts from page 1, and onLoadMore
 * requests the next page. Results go through appendData, which replaces or appends rows and ends
 * paging once a page comes back short. With no district, or an empty first page, an empty view
 * offers address selection or location. Address changes arrive through an activity-scoped event, a
 * visibility check, or a location callback, and each one calls reloadCoupons.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.CouponGoodsAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.request.QueryMyCouponGoodsReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AddressManager;
import app.api.ApiProvider;
import app.location.LocationHelper;

import java.util.Collections;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券-商品列表
 */
public class CouponGoodsListFragment extends BaseBackFragment {
    private static final int DEFAULT_PAGE_SIZE = 20;
    MyToolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private String couponTemplateId;
    private CouponGoodsAdapter adapter;
    /**
     * Created lazily in resetAndLoad and reused for later pages, so requestCoupons must not run
     * before the first reset.
     */
    private QueryMyCouponGoodsReq request;
    /**
     * One-based page number shared by the request, appendData and the failure handler.
     */
    private int pageIndex = 1;
    private String districtId;

    private void initList() {
        refreshLayout.setOnRefreshListener(() -> resetAndLoad());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        // Two columns with 9dp spacing between items, matching the grid manager's span count.
        recyclerView.addItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 9), true));
        adapter = new CouponGoodsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onCouponItemClick);
    }

    private void onCouponItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommodityInfo info = this.adapter.getData().get(position);
        if (info == null) return;
        GoodsDetailFragment fragment = GoodsDetailFragment.newInstance(info.getCommodityId(), info.getCommodityType());
        start(fragment);
    }

    private void onLoadMore() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The page is advanced before the request. If it fails, onCouponsFailed steps it back so
        // the same page is retried.
        pageIndex++;
        requestCoupons();
    }

    public static CouponGoodsListFragment newInstance(String couponTemplateId) {
        Log.d("YstStore", "newInstance  couponTemplateId: " + couponTemplateId);
        Bundle args = new Bundle();
        args.putString("couponTemplateId", couponTemplateId);
        CouponGoodsListFragment fragment = new CouponGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestCoupons() {
        request.setDistrictId(districtId);
        request.setCouponTemplateId(couponTemplateId);
        request.setPageIndex(pageIndex);
        request.setPageSize(DEFAULT_PAGE_SIZE);
        postRequestWithError(ApiProvider.getApi().queryCouponGoods(request),
                (ISuccess<BaseResult>) this::onCouponsLoaded, this::onCouponsFailed);
    }

    private void onCouponsLoaded(BaseResult result) {
        List<CommodityInfo> list = (List<CommodityInfo>) result.getData();
        appendData(list);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void onCouponsFailed(Throwable throwable) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
        // Stepping back keeps the page count aligned with loaded data. For example, a failed page
        // 3 returns pageIndex to 2, so the next load-more asks for 3 again. A failed first page
        // has nothing to show, so it shows the empty view instead.
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            showEmptyView(true);
        }
        refreshLayout.setRefreshing(false);
    }

    private void resetAndLoad() {
        // Load-more is switched off during a refresh so a scroll cannot request page 2 while page
        // 1 reloads; both result handlers turn it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);

        pageIndex = 1;
        if (request == null) {
            request = new QueryMyCouponGoodsReq();
        }
        requestCoupons();
    }

    private void appendData(List<CommodityInfo> list) {
        // An empty page after the first is not an error; it falls through with count 0 and ends
        // paging.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(list) && pageIndex == 1) {
            showEmptyView(true);
            return;
        }
        int count = list == null ? 0 : list.size();
        if (count > 0) {
            if (pageIndex == 1) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
        }

        // A page shorter than 20 means the server has no more items. For example, 7 items end
        // paging, while exactly 20 leave load-more open.
        if (count < DEFAULT_PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(); // 这两个方法必须互斥调用,
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void showEmptyView(boolean showDefault) {
        if (adapter == null) return;
        // Clearing the rows first is needed because the empty view only shows when the adapter has
        // no data.
        adapter.setNewInstance(Collections.emptyList()); // 清空列表
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        adapter.setEmptyView(createEmptyView(showDefault));
    }

    private View createEmptyView(boolean showDefault) {
        // showDefault is true when the district's first page is empty, which offers address
        // selection only. It is false when no district is known, which adds a start-location
        // button.
        if (showDefault) {
            return createTipViewWithButton(getString(R.string.coupon_goods_empty_v1), R.drawable.img_default_notfound,
                    getString(R.string.coupon_goods_select_address), this::onSelectAddressClick
            );
        } else {
            return createTipViewWithButtons(getString(R.string.coupon_goods_empty),
                    R.drawable.img_default_address,
                    getString(R.string.coupon_goods_start_location), this::onStartLocationClick,
                    getString(R.string.coupon_goods_select_address), this::onSelectAddressButton
            );
        }
    }

    private void onSelectAddressClick(View v) {
        openAddressSelect();
    }

    private void onStartLocationClick(View v) {
        LocationHelper.getInstance().startLocation(new LocationListener(this));
    }

    /**
     * Package-private so LocationListener can trigger a reload; the reload re-reads the current
     * address from AddressManager.
     */
    static void onLocationReceived(CouponGoodsListFragment fragment) {
        fragment.reloadCoupons();
    }

    private void onSelectAddressButton(View v) {
        openAddressSelect();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View contentView) {
        // Registered here and unregistered in onDestroyView, so address events only reach a
        // fragment whose views exist.
        EventBusActivityScope.getDefault(activity).register(this);

        toolbar = findView(R.id.toolbar);
        recyclerView = findView(R.id.recycler_view);
        refreshLayout = findView(R.id.swipeLayout);
        setupToolbar(toolbar, getString(R.string.coupon_goods));
        initList();
    }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_coupon_goods_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        if (getArguments() == null) return;
        couponTemplateId = getArguments().getString("couponTemplateId");

        // Without a coupon template id nothing is requested and the list stays blank.
        if (TextUtils.isEmpty(couponTemplateId)) return;

        reloadCoupons();
    }

    private void reloadCoupons() {
        // A district id is present only when a current address exists; otherwise the empty view
        // asks for a location or an address.
        districtId = AddressManager.getInstance().getCurrentAddress() == null ? null : String.valueOf(AddressManager.getInstance().getCurrentDistrictId());
        if (TextUtils.isEmpty(districtId)) {
            showEmptyView(false);
        } else {
            resetAndLoad();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        String newDistrict = AddressManager.getInstance().getCurrentAddress() == null ? null : String.valueOf(AddressManager.getInstance().getCurrentDistrictId());
        // Reloads only when a known district differs from the one last loaded, so returning to the
        // page with the same address keeps the current list and paging.
        if (newDistrict != null && !newDistrict.equals(districtId)) {
            reloadCoupons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        if (event == null) return;
        reloadCoupons();
    }

    private void openAddressSelect() {
        LbsMainFragment mainFragment = LbsMainFragment.newInstance();
        start(mainFragment);
    }

}
