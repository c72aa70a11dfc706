/*
 * Confirms an order for one or more commodities. It asks the view model's repository to load the
 * order account and reacts to that repository's LiveData instead of return values. initViews
 * creates the header and footer bindings that bindViewModel later uses, so bindViewModel relies on
 * initViews having run first. The header and footer are attached to the list when the first
 * account result arrives. CommonEvent "address" and "delivery" events reload the account or redraw
 * items. A non-empty order id replaces this screen with the success page, and a finished payment
 * pops it.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyingOrderConfirmAdapter;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.databinding.FootViewBuyingOrderConfirmBinding;
import com.melnevik.ec.databinding.FragmentBuyingOrderConfirmBinding;
import com.melnevik.ec.databinding.HeadViewBuyingOrderConfirmBinding;
import com.melnevik.ec.dialog.BuyingPaymentDialog;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.ui.state.OrderConfirmViewModel;

import app.checkout.AddressManager;
import org.greenrobot.eventbus.Subscribe;
import app.order.OrderCache;
import app.res.LayoutRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单
 */
public class OrderConfirmFragment
        extends BaseBusinessFragment<FragmentBuyingOrderConfirmBinding, OrderConfirmViewModel> {

    /**
     * List adapter for the order items; item child clicks open the delivery picker for that item.
     */
    private BuyingOrderConfirmAdapter orderAdapter;
    /**
     * Inflated once in initViews and attached as the list header on the first account result.
     */
    private HeadViewBuyingOrderConfirmBinding headBinding;
    private FootViewBuyingOrderConfirmBinding footBinding;

    /**
     * Uses the view model's buyFrom and commodities. The outcome comes back only through
     * getOrderAccount, which is observed in bindViewModel.
     */
    private void loadOrderAccount() {
        viewModel.orderConfirmRepo.loadAccount(viewModel.buyFrom, viewModel.commodities);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is handed to OrderDeliveryFragment, which writes its choice into it and posts a
        // "delivery" event; onEventMainThread then only redraws the list.
        start(OrderDeliveryFragment.newInstance(orderAdapter.getItem(position)));
    }

    public static OrderConfirmFragment newInstance(String buyFrom, CommodityInfo commodity) {
        // Wraps the single commodity in an ArrayList, which satisfies the Serializable cast in
        // newInstanceWithCommodities.
        List<CommodityInfo> commoditieList = new ArrayList<>();
        commoditieList.add(commodity);
        return newInstanceWithCommodities(buyFrom, commoditieList);
    }

    /**
     * The cast requires a Serializable list implementation. The ArrayList built in newInstance
     * satisfies this.
     */
    public static OrderConfirmFragment newInstanceWithCommodities(String buyFrom, List<CommodityInfo> commodity) {
        Bundle args = new Bundle();
        args.putString("buyFrom", buyFrom);
        args.putSerializable("commodity", (Serializable) commodity);
        OrderConfirmFragment fragment = new OrderConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openOrderSuccess(String s) {
        // A null or empty id is ignored. Otherwise startWithPop swaps this screen for the success
        // page, so Back does not return to the confirmed order.
        if (!TextUtils.isEmpty(s)) {
            startWithPop(OrderSuccessFragment.newInstance(s));
        }
    }

    private void onPaymentFinished(Boolean finished) {
        // Only true closes the screen; false leaves it open.
        if (finished) {
            pop();
        }
    }

    @Override
    public void bindViewModel(FragmentBuyingOrderConfirmBinding binding, OrderConfirmViewModel viewModel) {
        binding.setViewModel(viewModel);
        headBinding.setViewModel(viewModel);
        footBinding.setViewModel(viewModel);
        // All three observers are tied to this fragment's lifecycle.
        viewModel.orderConfirmRepo.successOrderId().observe(this, this::openOrderSuccess);
        viewModel.orderConfirmRepo.paymentFinished().observe(this, this::onPaymentFinished);
        viewModel.orderConfirmRepo.getOrderAccount().observe(this, this::onAccountLoaded);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if ("address".equals(event.getType())) {
            // After an address change, the receiver shown is refreshed and the account is reloaded
            // with the view model's current data.
            viewModel.receiverInfo.set(AddressManager.getInstance().getCurrentAddress());
            loadOrderAccount();//加载订单信息
        } else if ("delivery".equals(event.getType())) {
            // The delivery choice was already written into the adapter's item, so a redraw is
            // enough.
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the receiver each time the screen becomes visible again, for example returning
        // from AddressManageFragment, without reloading the account.
        viewModel.receiverInfo.set(AddressManager.getInstance().getCurrentAddress());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_order_confirm;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        OrderConfirmHandler handler = new OrderConfirmHandler();
        orderAdapter = new BuyingOrderConfirmAdapter();
        // Inflated without a parent because the adapter attaches the root as a header later.
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.head_view_buying_order_confirm, null, false);
        headBinding.setCallback(handler);
        footBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.foot_view_buying_order_confirm, null, false);
        // The footer binding gets a lifecycle owner, which data binding needs to follow LiveData
        // values in its layout.
        footBinding.setLifecycleOwner(this);
        binding.setAdapter(orderAdapter);
        binding.setHandler(handler);
        orderAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onAccountLoaded(OrderAccountResponse response) {
        // The header count check adds the header and footer only once, even though the account
        // reloads after each address event.
        if (orderAdapter.getHeaderLayoutCount() == 0) {
            orderAdapter.addHeaderView(headBinding.getRoot());
            orderAdapter.addFooterView(footBinding.getRoot());
        }

        // Only a response with non-null data is cached in OrderCache.
        if (response != null && response.getData() != null) {
            OrderCache.cacheOrderAccount(response.getData());
        }
    }

    @Override
    public void initData() {
        loadOrderAccount();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public class OrderConfirmHandler {

        private void onPaymentSelected(Integer payType) {
            // Hands the chosen pay type to the repository, which owns the selection.
            viewModel.orderConfirmRepo.selectPayType(payType);
        }

        public void onAddressClick() {
            start(AddressManageFragment.newInstance());
        }

        public void onPaymentClick() {
            ((BuyingPaymentDialog.Builder) new BuyingPaymentDialog.Builder()
                    .setPayTypes(viewModel.orderConfirmRepo.getPayTypes())
                    .setListener(payType -> onPaymentSelected((Integer) payType)))
                    .setPhone(viewModel.orderConfirmRepo.getPhone())
                    .build()
                    .show(getChildFragmentManager());
        }
    }
}
