/*
 * Shows a paged, two-column grid of water goods for the current district, with pull-to-refresh and
 * load-more, and opens the goods detail page when an item is tapped. onLazyInitView loads the
 * first page. refresh resets mNextPageIndex to 1 and loadMore advances it; both then call
 * getWaterCouponList, whose success callback passes the page to setData. isRefresh and
 * mNextPageIndex are not declared in this class and are shared by both callbacks. A refresh
 * disables load-more until its response or error arrives.
 */
package com.melnevik.ec.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevik.ec.R;
import com.melnevik.ec.R2;
import com.melnevik.ec.adapter.WaterGoodsAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.entity.home.WaterGoodsData;
import com.melnevik.ec.entity.request.WaterCouponReq;
import com.melnevik.ec.manager.AddressManager;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.ec.ui.view.MyToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 水票列表
 */

public class WaterCouponFragment extends BaseBackFragment {
    /**
     * Page size sent with each request; a page with fewer items than this is treated as the end of
     * the list.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R2.id.toolbar)
    MyToolbar mToolbar;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Replaced by the adapter's own list after every setData, so the click listener reads the
     * items the grid is showing.
     */
    private List<WaterGoodsData> mDataList = new ArrayList<>();
    private WaterGoodsAdapter mAdapter;


    public static WaterCouponFragment newInstance() {
        Bundle args = new Bundle();
        WaterCouponFragment fragment = new WaterCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_water_coupon;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        initToolbarNav(mToolbar, getString(R.string.water_coupon));
        initView();
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        //加载更多
        mAdapter = new WaterGoodsAdapter(mDataList);

        // Called when the grid scrolls to its end while load-more is enabled.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps whose position falls outside the current list are ignored.
                if (null == mDataList || mDataList.size() <= position) {
                    return;
                }
                WaterGoodsData item = mDataList.get(position);
                start(GoodsDetailFragment.newInstance(item.getCommodityId(), item.getCommodityType()));
            }
        });

        // Two columns, despite the variable name.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getWaterCouponList();
    }

    private void refresh() {
        // Set before the request so the callbacks know to stop the spinner; load-more is disabled
        // so a page request cannot run at the same time and move the index.
        isRefresh = true;
        mNextPageIndex = 1;
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        getWaterCouponList();
    }

    private void loadMore() {
        // The index is advanced before the request; the error callback steps it back.
        mNextPageIndex++;
        getWaterCouponList();
    }

    private void getWaterCouponList() {
        // The request carries the district from AddressManager, PAGE_SIZE and the page number to
        // fetch.
        WaterCouponReq req = new WaterCouponReq(AddressManager.getInstance().getDistrictId(), PAGE_SIZE, mNextPageIndex);
        startRequest(RxCreator.getRxApiService().getWaterCouponList(req), result -> {
            // First page means index 1; last page means the index equals getPageTotal, e.g. page 3
            // of 3 ends loading.
            setData(result.getData(), 1 == mNextPageIndex, mNextPageIndex == result.getPageTotal());
            if (isRefresh) {
                isRefresh = false;
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);

            }

        }, e -> {
            // A failed refresh keeps the current list. A failed load-more rolls the index back,
            // never below 1, so a retry asks for the same page.
            if (isRefresh) {
                isRefresh = false;
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                if (mNextPageIndex > 1) {
                    mNextPageIndex--;
                }
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void setData(List<WaterGoodsData> data, boolean isFirstPage, boolean isLastPage) {
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        Log.d("jy", "size: " + size + " , mNextPageIndex: " + mNextPageIndex);
        if (isFirstPage) {
            mAdapter.setList(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        mDataList = mAdapter.getData();
        Log.d("jy", "mAdapter size: " + mAdapter.getData().size());

        // For example, 7 items with PAGE_SIZE 10, or the page equal to the total, stops further
        // loading.
        if (size < PAGE_SIZE || isLastPage) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.getLoadMoreModule().loadMoreEnd(isFirstPage);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


}
