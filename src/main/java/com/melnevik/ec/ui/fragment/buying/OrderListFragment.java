/*
 * Shows the orders for one status in a paged list, asking the order query API for ten orders per
 * page and adding each page to the adapter as the user scrolls. Becoming visible, pull-to-refresh
 * and the delayed refresh that follows a cancel, delete or confirm-receive action all reset to
 * page 1 and fetch again, while load-more moves to the next page first. The shared pageNum decides
 * whether a response replaces the list or is appended to it. initViews must run before any fetch,
 * because it reads the status argument and creates the adapter.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyingOrderListAdapter;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.order.OrderListItemInfo;
import com.melnevik.ec.data.entity.request.OrderListReq;
import com.melnevik.ec.databinding.FragmentBuyingOrderListBinding;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list for one order status, shown inside {@link MyOrderFragment}.
 */
public class OrderListFragment extends BaseOrderFragment<FragmentBuyingOrderListBinding> {

    /**
     * Read from the "orderStatus" argument that newInstance stores, and sent with every order
     * request.
     */
    private int mOrderStatus;
    /**
     * The page counter starts at 1, and a response counts as the first page only while this is 1.
     */
    private int pageNum = 1;
    private BuyingOrderListAdapter mAdapter;

    private void fetchOrders() {
        // The empty view is switched on only once a request starts, so the blank list before the
        // first load does not show it.
        mAdapter.setUseEmpty(true);
        // The page size of 10 must match the short-page threshold in applyOrderList, or load-more
        // will end too early or too late.
        OrderListReq req = new OrderListReq(mOrderStatus, pageNum, 10);
        req.setBusinessOrder(true);
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().queryOrders(req))
                .form(this)
                .showLoading()
                .success(result -> onOrdersLoaded(result))
                .error(e -> onLoadFailed(e))
                .request();
    }

    private void onOrdersLoaded(BaseResult<List<OrderListItemInfo>> result) {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        binding.swipeRefreshLayout.setRefreshing(false);
        // The last page is detected by comparing against the server's page total, so pageNum 3
        // with a page total of 3 ends load-more.
        applyOrderList(result.getData(), 1 == pageNum, pageNum == result.getPageTotal());
    }

    private void onLoadFailed(Throwable e) {
        // A failure on any page, even a later one, empties the whole list and ends load-more,
        // which leaves the empty view showing.
        mAdapter.setList(new ArrayList<>());
        binding.swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().loadMoreEnd(true);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The detail page is started on the parent's stack, so the parent must be a BaseFragment.
        OrderListItemInfo item = mAdapter.getItem(position);
        ((BaseFragment) getParentFragment()).start(OrderDetailFragment.newInstance(item.getOrderId()));
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderListItemInfo item = mAdapter.getItem(position);
        // Which child button was tapped decides the action, and each action that changes an order
        // refreshes the list through refreshDelayed once its callback runs.
        if (ResourceIds.btn_order_view == view.getId()) {
            showLogistics(item.getOrderId());
        } else if (ResourceIds.btn_order_cancel == view.getId()) {
            showCancelReasonDialog(item.getOrderId(), () -> refreshDelayed());
        } else if (ResourceIds.btn_order_delete == view.getId()) {
            confirmDelete(item.getOrderId(), () -> refreshDelayed());
        } else if (ResourceIds.btn_order_confirm == view.getId()) {
            confirmReceive(item.getOrderId(), () -> refreshDelayed());
        }
    }

    private void loadNextPage() {
        // The page number goes up before the fetch, and onOrdersLoaded compares it with the page
        // total.
        pageNum++;
        fetchOrders();
    }

    public static OrderListFragment newInstance(int orderStatus) {
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshDelayed() {
        // Posted on the root view with a one-second delay, so the refresh runs on that view's
        // message queue.
        binding.getRoot().postDelayed(this::refresh, 1000);
    }

    private void applyOrderList(List<OrderListItemInfo> list, boolean isFirstPage, boolean isLastPage) {
        // A null list counts as size 0.
        int size = list == null ? 0 : list.size();
        if (isFirstPage) {
            // The first page replaces the items even when it is empty or null, while later pages
            // are appended only when they hold something.
            mAdapter.setNewInstance(list);
        } else if (size > 0) {
            mAdapter.addData(list);
        }
        // A page with fewer than 10 items, or the last page, ends load-more. For example, 4 items
        // on page 1 calls loadMoreEnd(true), while a full page 2 of 2 calls loadMoreEnd(false).
        if (size < 10 || isLastPage) {
            mAdapter.getLoadMoreModule().loadMoreEnd(isFirstPage);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void refresh() {
        // Besides reloading page 1, this asks the parent to reload the order statuses, so the
        // parent must be a MyOrderFragment.
        pageNum = 1;
        fetchOrders();
        ((MyOrderFragment) getParentFragment()).loadOrderStatus();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the fragment becomes visible, the list reloads from page 1.
        pageNum = 1;
        fetchOrders();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_order_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The arguments are expected to come from newInstance, where "orderStatus" is always set.
        mOrderStatus = getArguments().getInt("orderStatus");
        mAdapter = new BuyingOrderListAdapter();
        mAdapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_ORDER));
        // The empty view stays off until fetchOrders turns it on.
        mAdapter.setUseEmpty(false);
        binding.setAdapter(mAdapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    public void initData() {
    }

}
