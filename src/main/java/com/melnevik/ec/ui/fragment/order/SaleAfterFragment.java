/*
 * Lists the user's after-sale applications in pages of 20. Pull-to-refresh resets to page 1, and
 * the adapter's load-more raises nextPageIndex before each request. The refreshing flag and
 * nextPageIndex are shared between the request callbacks. They let onDataLoaded and onDataError
 * tell a refresh apart from a page append, and let a failed page be asked for again. Tapping a
 * row's refund button opens RefundDetailFragment, but only for refund status 2.
 */
package com.melnevik.ec.ui.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.melnevik.ec.adapter.SaleAfterAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.refund.SaleAfterData;
import com.melnevik.ec.data.entity.request.SaleAfterReq;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 售后申请列表
 */
public class SaleAfterFragment
		extends BaseBackFragment {

	MyToolbar          toolbar;
	RecyclerView       recyclerView;
	SwipeRefreshLayout refreshLayout;
	private SaleAfterAdapter adapter;
	/**
	 * After the first load this is reassigned to the adapter's own list. Click positions therefore
	 * index the rows actually shown.
	 */
	private List<SaleAfterData> dataList = new ArrayList<>();
	/**
	 * Holds the page of the latest request. It starts at 1, so the first load is treated as a
	 * refresh.
	 */
	private int nextPageIndex = 1;
	/**
	 * True only while a pull-to-refresh request is in flight.
	 */
	private boolean refreshing;

	@Override
	public Object provideLayout() {
		return LayoutRes.fragment_sale_after;
	}

	public static SaleAfterFragment newInstance() {
		Bundle arguments = new Bundle();
		SaleAfterFragment fragment = new SaleAfterFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	private void initListeners() {
		//下拉刷新
		refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
		refreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						onRefresh2();
					}
				});

		// recycler view的事件
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new SaleAfterAdapter(dataList);
		adapter.getLoadMoreModule()
				.setOnLoadMoreListener(new OnLoadMoreListener() {
					@Override
					public void onLoadMore() {
						loadNextPage();
					}
				});
		adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
				int id = view.getId();
				if (id == ResourceIds.tv_refund) {
					// Position i indexes dataList, which setPageData keeps equal to the adapter's
					// data.
					SaleAfterData saleAfterData = dataList.get(i);
					// only this refund status opens the return detail page
					if (2 == saleAfterData.getRefundStatus()) {
						start(RefundDetailFragment.newInstance(saleAfterData.getApplyId()));
					}
				}
			}
		});
		recyclerView.setAdapter(adapter);
	}

	private void onDataLoaded(BaseResult<List<SaleAfterData>> listBaseResult) {

		List<SaleAfterData> dataList = listBaseResult.getData();
		// Page 1 replaces the data; later pages append. With pageTotal 3, loading page 3 marks the
		// end even if it returned 20 rows.
		setPageData(dataList, 1 == nextPageIndex, nextPageIndex == listBaseResult.getPageTotal());
		// Load-more was switched off in onRefresh2 and is switched back on only when that refresh
		// finishes.
		if (refreshing) {
			refreshing = false;
			adapter.getLoadMoreModule().setEnableLoadMore(true);
			refreshLayout.setRefreshing(false);
		}
	}

	private void onDataError(Throwable throwable) {
		if (refreshing) {
			refreshing = false;
			adapter.getLoadMoreModule().setEnableLoadMore(true);
			refreshLayout.setRefreshing(false);
		} else {
			// A failed append steps the page back. For example, a failed page 3 returns the index
			// to 2, so the next load-more asks for page 3 again.
			nextPageIndex--;
			adapter.getLoadMoreModule().loadMoreFail();
		}
		// The error empty view is set after both kinds of failure.
		adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_SYSTEM));
	}

	private void loadNextPage() {
		nextPageIndex++;
		requestData();
	}

	private void onRefresh2() {
		refreshing = true;
		nextPageIndex = 1;
		// Turning load-more off during a refresh keeps a page request from changing nextPageIndex
		// while page 1 is loading.
		adapter.getLoadMoreModule().setEnableLoadMore(false);
		requestData();
	}

	private void setPageData(List<SaleAfterData> data, boolean isRefresh, boolean noMoreData) {
		// A null page counts as size 0, so it is never appended and it ends paging.
		int size = data == null ? 0 : data.size();
		Log.d("ExampleShop", "size: " + size + " , " + "mNextPageIndex: " + nextPageIndex);
		if (isRefresh) {
			adapter.setNewData(data);
		} else {
			// An empty later page is not appended. The end of paging is still signalled below.
			if (size > 0) {
				adapter.addData(data);
			}
		}
		dataList = adapter.getData();
		Log.d("ExampleShop", "mAdapter size: " + adapter.getData()
				.size());

		// A page shorter than the requested 20 rows is treated as the last one. With 13 rows, for
		// example, load-more ends.
		if (size < 20 || noMoreData) {
			adapter.getLoadMoreModule()
					.loadMoreEnd(isRefresh);
		} else {
			adapter.getLoadMoreModule().loadMoreComplete();
		}
		// An empty page sets the order empty view, whether it came from a refresh or an append.
		if (size <= 0) {
			adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_ORDER));
		}
	}

	private void requestData() {
		// The page size of 20 must match the short-page threshold in setPageData.
		SaleAfterReq saleAfterReq = new SaleAfterReq(nextPageIndex, 20);
		requestWithError(ApiProvider.getApi().querySaleAfterOrders(saleAfterReq)
				, (ISuccess<BaseResult>) this::onDataLoaded, this::onDataError);
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// The first load runs with nextPageIndex 1, so onDataLoaded handles it as a refresh.
		requestData();
	}

	@Override
	public void onBindView(@Nullable Bundle savedInstanceState, View view) {
		toolbar = findView(ResourceIds.toolbar);
		recyclerView = findView(ResourceIds.rv_list);
		refreshLayout = findView(ResourceIds.swipeLayout);
		setupToolbar(toolbar, getString(StringIds.sale_after_and_refund));
		// initListeners needs the views found above, and it creates the adapter that the first
		// load fills.
		initListeners();

		setPageAlias("售后退款列表页");
	}
}
