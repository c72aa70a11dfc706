/*
 * One page of the order list for a single status. Orders are fetched five per page, with
 * pull-to-refresh and load-more. refresh resets to page 1 and disables load-more until the reply
 * arrives. loadMore moves to the next page. The loaded and error handlers then settle the page
 * number, the refreshing flag and the spinner. Row buttons call the shared actions in
 * BaseOrderFragment. The parent must be a MyOrderFragment, because refresh casts it to reload
 * badge counts and row taps open the detail screen from it.
 */
package com.melnevik.ec.ui.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevik.ec.adapter.OrderListAdapter;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.order.OrderListItemInfo;
import com.melnevik.ec.data.entity.request.OrderListReq;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.AnalyticsManager;
import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.CountdownObservables;
import app.util.ListUtil;

import java.util.Collections;
import java.util.List;

/**
 * 订单列表Fragment
 */
public class OrderListFragment extends BaseOrderFragment {
    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

    private OrderListAdapter adapter;
    /**
     * Reassigned to adapter.getData() after each successful load, so click positions index the
     * rows actually shown.
     */
    private List orders;

    /**
     * Status code sent to the server; the default of 1 matches the "all" tab's code.
     */
    private int orderStatus = 1;
    /**
     * One-based page of the latest request.
     */
    private int page = 1;

    /**
     * True while a page-1 request is pending. It blocks loadMore and tells the handlers whether a
     * reply belongs to a refresh or to a load-more.
     */
    private boolean refreshing = false;

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getInt("orderStatus");
        }
    }

    public static OrderListFragment newInstance(int orderStatus) {

        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus", orderStatus);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initRecycler();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消计时器；
        if (adapter != null) {
            adapter.cancelAllTimers();
            adapter.setNewData(null);
        }
        swipeLayout = null;
        recyclerView = null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens when the page is first shown, not when it is created.
        refresh();
    }

    @Override
    public void refresh() {
        // The flag is set before the request, so a load-more fired meanwhile is ignored. After the
        // request is sent, the parent reloads its tab badges.
        refreshing = true;
        page = 1;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestOrderList();

        // 刷新MyOrderFragment的数据
        ((MyOrderFragment) getParentFragment()).loadOrderStatus();
    }

    private void initRecycler() {
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        recyclerView = (RecyclerView) findView(ResourceIds.rv_list);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);

        // orders may still be null here; the adapter gets its rows on the first successful load.
        adapter = new OrderListAdapter(orders, this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that is beyond the rows currently held.
                if (position >= orders.size()) {
                    return;
                }
                // The detail screen is started from the parent, so it replaces the whole tabbed
                // screen rather than one page.
                OrderListItemInfo item = (OrderListItemInfo) orders.get(position);
                ((BaseFragment) getParentFragment()).start(OrderDetailFragment.newInstance(item.getOrderId()));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemChildClick(view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh takes the same path as refreshes triggered in code, including
                // the badge reload.
                OrderListFragment.this.refresh();
            }
        });
    }

    /**
     * Each button except invite-join-group logs a "POL" event with its own index, then calls a
     * base action. Cancel and delete pass queryPayStatus, so the list reloads only after a
     * countdown.
     */
    private void handleItemChildClick(View view, int position) {
        if (position >= orders.size()) {
            return;
        }
        OrderListItemInfo item = (OrderListItemInfo) orders.get(position);
        if (ResourceIds.btn_order_view == view.getId()) {
            AnalyticsManager.getInstance().logEventWithLabel("POL", 3, "btn");
            showLogisticsInfo(item.getOrderId());
        } else if (ResourceIds.btn_order_cancel == view.getId()) {
            AnalyticsManager.getInstance().logEventWithLabel("POL", 1, "btn");
            showCancelReasonDialog(item.getOrderId(),
                    () -> queryPayStatus());
        } else if (ResourceIds.btn_order_delete == view.getId()) {
            AnalyticsManager.getInstance().logEventWithLabel("POL", 5, "btn");
            confirmDelete(item.getOrderId(),
                    () -> queryPayStatus());
        } else if (ResourceIds.btn_order_pay == view.getId()) {
            AnalyticsManager.getInstance().logEventWithLabel("POL", 2, "btn");
            // An order counts as group-buy when it carries a group-buying id.
            payOrder(item.getOrderId(), item.getPayPrice(), item.getGroupBuyingId() != null, item.isInternalBuyFlag());
        } else if (ResourceIds.btn_order_confirm == view.getId()) {
            AnalyticsManager.getInstance().logEventWithLabel("POL", 4, "btn");
            confirmReceipt(item.getOrderId());
        } else if (ResourceIds.btn_invite_join_group == view.getId()) {
            shareOrder(item.getOrderId());
        }
    }

    private void requestOrderList() {
        // The page size of 5 must match the size check in updateList, which ends load-more on a
        // short page.
        OrderListReq orderListReq = new OrderListReq(orderStatus, page, 5);
        requestWithError(ApiProvider.getApi().queryOrders(orderListReq),
                (ISuccess<BaseResult>) this::onOrderListLoaded,
                this::onOrderListError);
    }
    private void onOrderListLoaded(BaseResult baseResult){
        final List<OrderListItemInfo> list = (List<OrderListItemInfo>) baseResult.getData();
        // Page 1 replaces the rows. The page is the last one when it equals pageTotal; for
        // example, page 3 of 3 stops further load-more.
        updateList(list, 1 == page, page == baseResult.getPageTotal());
        // Only replies to a refresh re-enable load-more and stop the spinner; load-more replies
        // are settled in updateList.
        if (refreshing) {
            refreshing = false;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if (null != swipeLayout) {
                swipeLayout.setRefreshing(false);
            }
        }
    }
    private void onOrderListError(Throwable throwable){
        // The error empty view is set on every failure, whether from a refresh or a load-more.
        adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_ORDER));
        if (refreshing) {
            refreshing = false;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            if (null != swipeLayout) {
                swipeLayout.setRefreshing(false);
            }
        } else {
            // Rolls the page back so a retry asks for the same page again: if page 2 fails, page
            // drops to 1, and the next loadMore requests 2 again.
            --page;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void loadMore() {
        // Load-more is ignored while a refresh is pending, so page cannot move past 1 before the
        // first page arrives.
        if (refreshing) return;
        ++page;
        requestOrderList();
    }

    private void updateList(List<OrderListItemInfo> orderList, boolean refresh, boolean last) {

        // A null list is treated as empty.
        int size = orderList == null ? 0 : orderList.size();
        if (refresh) {
            // Old rows' timers are stopped before the rows are replaced.
            adapter.cancelAllTimers();
            // A null or empty reply shows an empty list. Otherwise the rows are wrapped in a
            // synchronized list.
            adapter.setNewData(ListUtil.isCollectionEmpty(orderList) ? Collections.emptyList() : Collections.synchronizedList(orderList));
        } else if (size > 0) {
            adapter.addData(Collections.synchronizedList(orderList));
        }
        orders = adapter.getData();
        // Load-more ends on a short page or on the last page. For example, 5 rows on page 2 of 4
        // calls loadMoreComplete. Passing refresh as loadMoreEnd's gone flag hides the end footer
        // when everything fit on the first page.
        if (size < 5 || last) {
            adapter.getLoadMoreModule().loadMoreEnd(refresh);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        // The empty view is set whenever this reply had no rows, including an empty appended page.
        if (size <= 0) {
            adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_ORDER));
        }
    }

    private void queryPayStatus() {
        // Tick values are ignored. refresh, passed as the observer's second callback, reloads the
        // list once the countdown bound to this fragment ends.
        BaseObserver<Long> baseObserver = new BaseObserver<Long>(value -> consumeResult(value), this::refresh);
        CountdownObservables.countdownSubscribe(this, 2, baseObserver);
    }

    private static void consumeResult(Long value) {
        // 忽略计时过程中发出的值
    }
}
