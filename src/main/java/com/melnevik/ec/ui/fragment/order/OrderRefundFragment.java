/*
 * Lets the user pick which items of an order to refund before opening the refund form.
 * BaseRecyclerViewFragment drives loading and paging. This class supplies the request for orderId,
 * the result's item list, the adapter, the recycler view and the refresh layout, and starts
 * loadData on lazy init. Selection state lives in OrderRefundListAdapter, which row taps and the
 * select-all toggle update. Confirming reads the selected sub-order ids and replaces this screen
 * with RefundApplyFragment.
 */
package com.melnevik.ec.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.OrderRefundListAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.order.OrderRefundInfo;
import com.melnevik.ec.data.entity.order.OrderRefundListResult;
import com.melnevik.ec.ui.view.MyToolbar;

import io.reactivex.Observable;

import java.util.List;

import app.api.ApiProvider;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

/**
 * 退款申请 商品选择
 */
public class OrderRefundFragment extends BaseRecyclerViewFragment<OrderRefundInfo, OrderRefundListResult> {

    /**
     * The view fields are assigned in initViews.
     */
    MyToolbar toolbar;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeLayout;

    TextView confirmButton;

    TextView selectAllView;

    private String orderId;
    /**
     * Not used for loading; it is forwarded unchanged to RefundApplyFragment.
     */
    private int orderType;

    /**
     * Changed only by toggleSelectAll, so tapping rows one by one does not update it.
     */
    private boolean selectAll = false;

    public static OrderRefundFragment newInstance(String orderId, int orderType) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putInt("orderType", orderType);
        OrderRefundFragment fragment = new OrderRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.rv_list);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        confirmButton = (TextView) findView(ResourceIds.btn_refund_confirm);
        selectAllView = (TextView) findView(ResourceIds.cb_select_all);
        setupToolbarWithResId(toolbar,StringIds.refund_apply);
        setClickListener(ResourceIds.btn_refund_confirm, this::handleConfirmClick);
        setClickListener(ResourceIds.cb_select_all, this::handleSelectAllClick);
    }

    void handleConfirmClick(View view) {
        submitRefund();
    }

    void handleSelectAllClick(View view) {
        toggleSelectAll();
    }

    @Override
    protected void onItemClicked(int position, OrderRefundInfo entity) {
        ((OrderRefundListAdapter) getAdapter()).toggleSelection(entity.getCombineSkuId(), position);
    }

    @Override
    protected List<OrderRefundInfo> parseDataList(OrderRefundListResult baseCommonListResult) {
        // The result's commodity infos become the list rows.
        return baseCommonListResult.getCommodityInfos();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_refund_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId");
            orderType = args.getInt("orderType");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs when the screen is first shown.
        loadData();
    }

    @Override
    protected Observable createObservable() {
        // orderId comes from the arguments and stays null if none were set.
        return ApiProvider.getApi().getOrderRefundList(orderId);
    }

    public void submitRefund() {
        List orderSubIds = ((OrderRefundListAdapter) getAdapter()).getSelectedOrderSubIds();
        // With nothing selected (null or empty) a toast is shown and the screen stays.
        if (ListUtil.isCollectionEmpty(orderSubIds)) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        // startWithPop opens the form and pops this selection screen.
        startWithPop(RefundApplyFragment.newInstance(orderId, orderSubIds, orderType));
    }



    @Override
    protected BaseQuickAdapter createAdapter() {
        // dataList is the base class's list, which the adapter is given.
        return new OrderRefundListAdapter(dataList);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeLayout;
    }

    public void toggleSelectAll() {
        // The flag is flipped first, so the icon and the adapter both receive the new state.
        selectAll = !selectAll;
        int resId = selectAll ? DrawableIds.checkbox_selected : DrawableIds.checkbox_default;
        selectAllView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId,0,0,0);
        ((OrderRefundListAdapter)getAdapter()).selectAll(selectAll);
    }
}
