/*
 * Shows a paged list of the orders made with one exchange card and lets the user act on each order
 * row. The card id arrives as an argument, and onLazyInitView starts the first load only when that
 * id is non-empty. BaseRecyclerViewFragment drives the paging: createObservable builds each page
 * request from the current pageIndex, parseDataList passes the response through unchanged, and
 * onDataLoaded and handleLoadError show the empty tip. Row buttons pass through dispatchChildClick
 * to onOrderChildClick, which opens a dialog. The cancel, confirm and delete calls then go through
 * requestSimple and refresh the list on success, while pay opens the payment dialog and then a
 * success page.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.OrderListAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.ec.data.entity.order.OrderListItemInfo;
import com.melnevik.ec.data.entity.request.MyExchangeCardUseDetailReq;
import com.melnevik.ec.data.entity.request.OrderCancelReq;
import com.melnevik.ec.dialog.CancelReasonDialog;
import com.melnevik.ec.dialog.LogisticsInfoDialog;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyPaySuccessFragment;
import com.melnevik.ec.ui.fragment.order.OrderDetailFragment;
import com.melnevik.ec.ui.fragment.order.OrderListFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderSuccessFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.fragment.MySupportFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.ISuccess;

import io.reactivex.Observable;

import java.util.List;

public class ExchangeCardUseDetailFragment extends BaseRecyclerViewFragment<OrderListItemInfo, List<OrderListItemInfo>> {


    MyToolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    /**
     * Read from the arguments in onLazyInitView and sent with every page request built by
     * createObservable.
     */
    private String cardInfoId;
    /**
     * Set only in createAdapter, so showEmptyView and handleLoadError depend on the base class
     * having created the adapter first.
     */
    private OrderListAdapter orderAdapter;

    private void showEmptyView() {
        // The tip has empty text and only the not-found image.
        orderAdapter.setEmptyView(createTipView("", DrawableIds.img_default_notfound));
    }

    private void initEmptyHook() {
    }

    private void onOrderChildClick(View view, int position) {
        // Positions at or past the end of dataList are ignored. For example, a click reported for
        // position 5 when dataList holds 5 items (indices 0 to 4) returns here instead of
        // throwing.
        if (position >= dataList.size()) {
            return;
        }
        OrderListItemInfo order = (OrderListItemInfo) dataList.get(position);
        if (ResourceIds.btn_order_view == view.getId()) {
            showLogistics(order.getOrderId());
        } else if (ResourceIds.btn_order_cancel == view.getId()) {
            showCancelDialog(order.getOrderId());
        } else if (ResourceIds.btn_order_delete == view.getId()) {
            // Deleting passes its own completion callback, so the list refreshes only after the
            // delete request succeeds.
            showDeleteDialog(order.getOrderId(), new IComplete() {
                @Override
                public void onComplete() {
                    refreshData();
                }
            });
        } else if (ResourceIds.btn_order_pay == view.getId()) {
            // Group-buy payment is always false from this screen, so startPaySuccess will open
            // OrderSuccessFragment.
            payOrder(order.getOrderId(), order.getPayPrice(),false);
        } else if (ResourceIds.btn_order_confirm == view.getId()) {
            showConfirmReceiveDialog(order.getOrderId());
        }
    }

    private void dispatchChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        onOrderChildClick(view, position);
    }

    private void onCancelFinished(BaseResult baseResult) {
        refreshData();
    }

    private void cancelOrder(String orderId, CancelReason reason) {
        OrderCancelReq orderCancelReq = new OrderCancelReq(reason.getCode());
        // Only the reason's code goes into the request body. The order id is passed separately as
        // the order to cancel.
        requestSimple(ApiProvider.getApi().cancelOrder(orderId, orderCancelReq),
                (ISuccess<BaseResult>) baseResult -> onCancelFinished(baseResult));
    }

    private void onConfirmFinished(BaseResult baseResult) {
        refreshData();
    }

    private void confirmReceived(String orderId) {
        requestSimple(ApiProvider.getApi().confirmOrder(orderId),
                (ISuccess<BaseResult>) baseResult -> onConfirmFinished(baseResult));
    }

    /**
     * The result is ignored, and a null callback is allowed and simply skipped.
     */
    private static void notifyComplete(IComplete callback, BaseResult baseResult) {
        if (null != callback) {
            callback.onComplete();
        }
    }

    private void deleteOrder(String orderId, IComplete callback) {
        requestSimple(ApiProvider.getApi().deleteOrder(orderId),
                (ISuccess<BaseResult>) baseResult -> notifyComplete(callback, baseResult));
    }

    private void startPaySuccess(boolean isGroupBuyPayment, String orderId, String payChannel) {
        MySupportFragment target;
        // The runtime class's simple name is compared with OrderListFragment's. For an instance of
        // this class the names differ, so the target is this fragment itself.
        if (getClass().getSimpleName().equals(OrderListFragment.class.getSimpleName())) {
            target = (BaseFragment) getParentFragment();
        } else {
            target = this;
        }
        // A null parent leaves the target null, and then no success page is opened.
        if (target != null) {
            if (isGroupBuyPayment) {
                target.startWithPop(GroupBuyPaySuccessFragment.newInstance(orderId));
            } else {
                target.startWithPop(OrderSuccessFragment.newInstance(false, orderId, payChannel));
            }
        }
    }

    private static void noop() {
    }

    /**
     * The id is stored under "cardInfoId", the same key onLazyInitView reads back.
     */
    public static ExchangeCardUseDetailFragment newInstance(String cardInfoId) {
        ExchangeCardUseDetailFragment fragment = new ExchangeCardUseDetailFragment();
        Bundle args = new Bundle();
        args.putString("cardInfoId", cardInfoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        setupToolbarWithResId(toolbar, StringIds.explain_detail);
        setLoadMoreEnabled(true);
        initEmptyHook();
        setPageAlias("兑换卡使用明细页");
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter baseQuickAdapter) {
        // After a load error, the empty tip is shown and the adapter's rows are cleared.
        showEmptyView();
        orderAdapter.setList(null);
    }

    @Override
    protected Observable createObservable() {
        MyExchangeCardUseDetailReq request = new MyExchangeCardUseDetailReq();
        request.setPageIndex(pageIndex);
        // The page size is fixed at 10, and pageIndex comes from the base class's paging state.
        request.setPageSize(10);
        request.setCardInfoId(cardInfoId);
        return ApiProvider.getApi().getExchangeRecords(request);
    }

    @Override
    protected List parseDataList(List data) {
        return data;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_exchange_card_use_detail;
    }

    @Override
    public void onLazyInitView(Bundle bundle) {
        super.onLazyInitView(bundle);
        // With no arguments or an empty card id, nothing is loaded and the list stays empty.
        if (getArguments() == null) {
            return;
        }
        cardInfoId = getArguments().getString("cardInfoId");
        if (TextUtils.isEmpty(cardInfoId)) {
            return;
        }
        loadData();
    }

    @Override
    protected void onItemClicked(int position, OrderListItemInfo orderListItemInfo) {
        if (null == orderListItemInfo) {
            return;
        }
        // Tapping a row, outside its buttons, opens that order's detail page.
        start(OrderDetailFragment.newInstance(orderListItemInfo.getOrderId()));
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter baseQuickAdapter, List list) {
        // Only a null or empty page shows the tip. Non-empty data gets no extra handling here.
        if (CollectionUtils.isEmpty(list)) {
            showEmptyView();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter starts with no data and receives this fragment. Row button clicks are routed
        // through dispatchChildClick.
        orderAdapter = new OrderListAdapter(null, this);
        orderAdapter.setOnItemChildClickListener((ba, v, position) -> dispatchChildClick(ba, v, position));
        return orderAdapter;
    }

    protected void showCancelDialog(final String orderId) {
        // The reason chosen in the dialog is passed to cancelOrder for this order id.
        CancelReasonDialog dialog = CancelReasonDialog.newInstance().setListener(
                reason -> cancelOrder(orderId, reason));
        DialogHelper.showDialogSafely(dialog, getChildFragmentManager(),
                CancelReasonDialog.class.getSimpleName());
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    protected void showConfirmReceiveDialog(final String orderId) {
        // The confirm-receipt alert is shown on getFragmentManager(), while the cancel and
        // logistics dialogs use the child fragment manager.
        DialogHelper.showSimpleCustomAlert(getFragmentManager(),
                getString(StringIds.check_order_received),
                getString(StringIds.confirm),
                () -> confirmReceived(orderId));
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeLayout;
    }

    protected void showDeleteDialog(final String orderId, final IComplete callback) {
        DialogHelper.showSimpleCustomAlert(getFragmentManager(),
                getString(StringIds.check_order_delete),
                getString(StringIds.confirm),
                () -> deleteOrder(orderId, callback));
    }

    protected void payOrder(final String orderId, double payPrice, boolean isGroupBuyPayment) {
        // The chosen pay channel is forwarded to the success page, and dismissing the payment
        // dialog does nothing.
        DialogHelper.showPaymentDialog(getFragmentManager(), orderId, payPrice, isGroupBuyPayment,
                (ISuccess<String>) payChannel -> startPaySuccess(isGroupBuyPayment, orderId, payChannel),
                () -> noop()
        );
    }

    protected void showLogistics(String orderId) {
        // The dialog is tagged with its class's simple name when shown.
        LogisticsInfoDialog dialog = LogisticsInfoDialog.newInstance(orderId);
        DialogHelper.showDialogSafely(dialog, getChildFragmentManager(),
                LogisticsInfoDialog.class.getSimpleName());
    }
}
