/*
 * Shows water coupon goods for the current district in a two-column grid, loading pages of 10 with
 * pull-to-refresh and load-more. nextPageIndex holds the page being requested: loadNextPage raises
 * it before requesting, and a failed load-more lowers it again so that a retry asks for the same
 * page. The refreshing flag marks a pull-to-refresh in flight; load-more is turned off while it
 * runs and turned back on, with the spinner stopped, on success or error. Responses go through
 * onDataSuccess into updateList, which decides between replacing and appending by whether page 1
 * was requested.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevik.ec.adapter.WaterGoodsAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.home.WaterGoodsData;
import com.melnevik.ec.data.entity.request.WaterCouponReq;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.AddressManager;

import java.util.ArrayList;
import java.util.List;

import app.res.StringIds;
import app.res.ResourceIds;
import app.res.LayoutRes;
import app.api.ApiProvider;

public class WaterCouponFragment extends BaseBackFragment {

    MyToolbar toolbar;

    private WaterGoodsAdapter adapter;

    /**
     * Starts as the adapter's backing list and is reassigned to adapter.getData() after each
     * update, so click positions index the rows that are shown.
     */
    private List<WaterGoodsData> dataList = new ArrayList<>();

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    /**
     * One-based number of the last page requested.
     */
    private int nextPageIndex = 1;

    private boolean refreshing = false;

    public static WaterCouponFragment newInstance() {
        Bundle args = new Bundle();
        WaterCouponFragment fragment = new WaterCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData() {
        refreshing = true;
        nextPageIndex = 1;
        // Turning off load-more keeps a load-more request from moving nextPageIndex while the
        // refresh is in flight.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestData();
    }

    private void updateList(List<WaterGoodsData> goodsList, boolean isRefresh, boolean isLast) {
        int size = goodsList == null ? 0 : goodsList.size();
        Log.d("ShopApp", "size: " + size + " , mNextPageIndex: " + nextPageIndex);
        if (isRefresh) {
            adapter.setList(goodsList);
        } else {
            if (size > 0) {
                adapter.addData(goodsList);
            }
        }
        dataList = adapter.getData();
        Log.d("ShopApp", "mAdapter size: " + adapter.getData().size());
        // A page ends the list if it has fewer than 10 items or is the last page, for example 7
        // items, or page 3 of 3. Passing isRefresh hides the end footer when everything fits on
        // the first page.
        if (size < 10 || isLast) {
            adapter.getLoadMoreModule().loadMoreEnd(isRefresh);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    private void requestData() {
        requestWithError(ApiProvider.getApi().getWaterCouponGoods(new WaterCouponReq(
                AddressManager.getInstance().getCurrentDistrictId(),
                10, nextPageIndex)), (ISuccess<BaseResult<List<WaterGoodsData>>>) this::onDataSuccess, this::onDataError);
    }


    private void setupList() {
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        adapter = new WaterGoodsAdapter(dataList);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips clicks whose position lies outside dataList.
                if (dataList != null && dataList.size() > position) {
                    WaterGoodsData goods = dataList.get(position);
                    start(GoodsDetailFragment.newInstance(
                            goods.getCommodityId(), goods.getCommodityType()));
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void onDataSuccess(BaseResult<List<WaterGoodsData>> result) {
        // Page 1 counts as a refresh even on the first load from onLazyInitView, so that result
        // replaces the list.
        updateList(result.getData(), 1 == nextPageIndex, nextPageIndex == result.getPageTotal());
        if (refreshing) {
            refreshing = false;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);

        }
    }

    private void onDataError(Throwable e) {
        if (refreshing) {
            refreshing = false;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);

        } else {
            // A failed load-more rolls the page number back. A failed first load, where refreshing
            // is false, also lands here: the number drops from 1 to 0, so the next load-more asks
            // for page 1 again.
            nextPageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void loadNextPage() {
        nextPageIndex++;
        requestData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        toolbar = findView(ResourceIds.toolbar);
        swipeLayout = findView(ResourceIds.swipeLayout);
        recyclerView = findView(ResourceIds.rv_list);

        setupToolbar(toolbar, getString(StringIds.water_coupon));
        setupList();

        setPageAlias("水票专区首页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_water_coupon;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests page 1 with refreshing false. requestData's callbacks use adapter, so setupList
        // must have run first.
        requestData();
    }
}
