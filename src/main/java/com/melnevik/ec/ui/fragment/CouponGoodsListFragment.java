/*
 * Shows a paged two-column grid of goods for one coupon template in the user's current district,
 * with pull-to-refresh and load-more. The template id is read on lazy init and the district from
 * AddressManager. Without a district the list shows a prompt to locate or pick an address; an
 * address event, a successful location, or returning with a changed district all rerun initData.
 * refresh and loadMore both move mPageIndex and then call getData, whose result or error decides
 * whether the adapter replaces, appends, ends paging or shows an empty view.
 */
package com.melnevik.ec.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.CollectionUtils;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.CouponGoodsAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.entity.CouponGoodsData;
import com.melnevik.ec.entity.request.QueryMyCouponGoodsReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.lbs.LbsLocationCreator;
import com.melnevik.ec.listener.OnLocationListener;
import com.melnevik.ec.manager.AddressManager;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import java.util.Collections;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 券包商品列表
 */
public class CouponGoodsListFragment extends BaseBackFragment {
    @BindView(R.id.toolbar)
    MyToolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Page size sent with every request; a page shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page of the current request; refresh sets it to 1 and loadMore advances it before
     * requesting.
     */
    private int mPageIndex = 1;

    private CouponGoodsAdapter mAdapter;
    private QueryMyCouponGoodsReq mReq;
    private String mDistrictId;//区域地址
    private String mCouponTemplateId;//券模板id


    private static final String COUPON_TEMPLATE_ID = "couponTemplateId";


    public static CouponGoodsListFragment newInstance(String couponTemplateId) {
        Log.d("jy", "newInstance  couponTemplateId: " + couponTemplateId);
        Bundle args = new Bundle();
        args.putString(COUPON_TEMPLATE_ID, couponTemplateId);
        CouponGoodsListFragment fragment = new CouponGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object provideLayout() {
        return R.layout.fragment_coupon_goods_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // Registered here and unregistered in onDestroyView, so updateAddress only runs while the
        // view exists.
        EventBusActivityScope.getDefault(activity).register(this);
        initToolbarNav(mToolbar, getString(R.string.coupon_goods));
        initView();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing or empty template id stops here, so no request is made and nothing is shown.
        mCouponTemplateId = bundle.getString(COUPON_TEMPLATE_ID);
        if (TextUtils.isEmpty(mCouponTemplateId)) {
            return;
        }
        initData();
    }

    final void initData() {
        // With no address the district is null; otherwise the numeric id becomes a string. In the
        // null case the empty view is built with false, which asks the user to locate or choose an
        // address.
        mDistrictId = AddressManager.getInstance().getAddress() == null ? null : String.valueOf(AddressManager.getInstance().getDistrictId());
        if (TextUtils.isEmpty(mDistrictId)) {
            setEmptyView(false);
            return;
        }
        refresh();
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(this::refresh);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CouponGoodsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null item is ignored; otherwise the goods detail page opens with the item's
            // commodity id and type.
            CouponGoodsData item = mAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            start(GoodsDetailFragment.newInstance(item.getCommodityId(), item.getCommodityType()));
        });
    }

    private void refresh() {
        // Load-more is disabled while page 1 is fetched, so a scroll cannot advance the page
        // during a refresh; getData re-enables it on success and on error.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageIndex = 1;
        // The request object is created once and reused; getData overwrites all of its fields on
        // every call.
        if (mReq == null) {
            mReq = new QueryMyCouponGoodsReq();
        }
        getData();

    }

    private void loadMore() {
        // Starting a load-more stops any refresh spinner that is still showing.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mPageIndex++;
        getData();
    }

    private void getData() {
        mReq.setDistrictId(mDistrictId);
        mReq.setCouponTemplateId(mCouponTemplateId);
        mReq.setPageIndex(mPageIndex);
        mReq.setPageSize(PAGE_SIZE);
        startRequest(RxCreator.getRxApiService().getMyCouponGoodsList(mReq),
                result -> {
                    setData(result.getData());
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }, e -> {
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    // A failed later page rolls the index back so the next load-more asks for the
                    // same page again: if loading page 3 fails, mPageIndex goes from 3 to 2 and
                    // the retry requests 3. A failed first page shows the goods-empty view
                    // instead.
                    if (mPageIndex > 1) {
                        mPageIndex--;
                    } else {
                        setEmptyView(true);
                    }
                    mRefreshLayout.setRefreshing(false);
                });
    }

    private void setData(List<CouponGoodsData> list) {
        // An empty first page shows the goods-empty view and returns before any paging state is
        // set.
        if (CollectionUtils.isEmpty(list) && mPageIndex == 1) {
            setEmptyView(true);
            return;
        }
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            // Page 1 replaces the adapter data; later pages are appended.
            if (mPageIndex == 1) {
                mAdapter.setNewInstance(list);
            } else {
                mAdapter.addData(list);
            }
        }
        // With PAGE_SIZE 20, a page of 7 items ends paging through loadMoreEnd. A full page of 20
        // calls loadMoreComplete so another page can load; if that next page is empty, nothing is
        // appended and paging ends.
        if (size < PAGE_SIZE) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void setEmptyView(boolean isGoodsEmpty) {
        // If this is called before initView has created the adapter, nothing is shown.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setNewInstance(Collections.emptyList());
        // Any existing empty view is removed before the new one is set, so the two variants
        // replace each other.
        if (mAdapter.hasEmptyView()) {
            mAdapter.removeEmptyView();
        }
        mAdapter.setEmptyView(getCouponGoodsEmptyView(isGoodsEmpty));
    }

    private View getCouponGoodsEmptyView(boolean isGoodsEmpty) {
        // true means the query ran but found no goods, and the view offers address selection.
        // false means no district is known, and the view offers both location and address
        // selection.
        if (isGoodsEmpty) {
            return getEmptyView(getString(R.string.coupon_goods_empty_v1),
                    R.drawable.img_default_notfound,
                    getString(R.string.coupon_goods_select_address),
                    view -> showAddressDialog());
        } else {
            return getEmptyView(getString(R.string.coupon_goods_empty),
                    R.drawable.img_default_address,
                    getString(R.string.coupon_goods_start_location),
                    view -> LbsLocationCreator.getInstance().startLocation(new OnLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            // A successful location reruns initData, which reads the district from
                            // AddressManager again; a failure leaves the prompt in place.
                            initData();
                        }

                        @Override
                        public void onFail() {

                        }
                    }),
                    getString(R.string.coupon_goods_select_address),
                    view -> showAddressDialog());
        }
    }

    private void showAddressDialog() {
        start(LbsMainFragment.newInstance());
    }

    //选择新地址时，需要重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event) {
        // A null event is ignored; otherwise initData restarts the list from page 1 for the new
        // district.
        if (event == null) {
            return;
        }
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        String districtId = AddressManager.getInstance().getAddress() == null ? null : String.valueOf(AddressManager.getInstance().getDistrictId());
        // Reloads only when an address exists and its district differs from the one last used, so
        // returning without an address change makes no request.
        if (districtId != null && !districtId.equals(mDistrictId)) {
            initData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }
}
