/*
 * Confirms an in-buy order on a list with a header, per-item delivery rows and a footer, all bound
 * to CompanyOrderConfirmViewModel. initData asks orderConfirmRepo for the order account, and the
 * repo's LiveData values come back through the observers set in bindViewModel. An
 * AddressSelectedEvent or the header's refresh handler requests the account again. Choosing a
 * delivery mode opens OrderConfirmDeliveryFragment with request code 3, and both its result and a
 * "delivery" event redraw the rows. The payment dialog opened from the error-message observer ends
 * on a success or fail screen that replaces this one.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.checkout.AddressManager;
import app.checkout.OrderSubmitter;
import app.helper.DialogHelper;
import app.res.LayoutRes;
import app.res.StringIds;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.CompanyOrderConfirmAdapter;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.databinding.FootViewCompanyOrderConfirmBinding;
import com.melnevik.ec.databinding.FragmentCompanyOrderConfirmBinding;
import com.melnevik.ec.databinding.HeadViewCompanyOrderConfirmBinding;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.ui.fragment.address.AddressManageFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmDeliveryFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderFailFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderSuccessFragment;
import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;
import com.melnevik.store.core.net.callback.ISuccess;

import app.order.OrderCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class CompanyOrderConfirmFragment extends BaseBusinessFragment<FragmentCompanyOrderConfirmBinding, CompanyOrderConfirmViewModel> {


    /**
     * Both header and footer bindings are inflated in initViews and must exist before
     * bindViewModel sets their view model; they are added to the adapter on the first account
     * load.
     */
    private HeadViewCompanyOrderConfirmBinding mHeadViewBinding;
    private FootViewCompanyOrderConfirmBinding mFootViewBinding;
    private CompanyOrderConfirmAdapter mAdapter;
    /**
     * Activity id from the arguments, sent with the first confirm request and with every refresh.
     */
    private String internalBuyActivityId;

    /**
     * Wraps a single commodity in a list, so both entry points store the same Bundle layout under
     * "commodity".
     */
    public static CompanyOrderConfirmFragment newInstanceWithCommodity(String buyFrom, CommodityInfo commodity, String internalBuyActivityId) {
        List<CommodityInfo> list = new ArrayList<CommodityInfo>();
        list.add(commodity);
        return newInstance(buyFrom, list, internalBuyActivityId);
    }

    public static CompanyOrderConfirmFragment newInstance(String buyFrom, List<CommodityInfo> commodities, String internalBuyActivityId) {
        Bundle bundle = new Bundle();
        bundle.putString("buyFrom", buyFrom);
        bundle.putString("internalBuyActivityId", internalBuyActivityId);
        // The list must be a Serializable implementation for this cast; the ArrayList built in
        // newInstanceWithCommodity is one.
        bundle.putSerializable("commodity", (Serializable) commodities);
        CompanyOrderConfirmFragment fragment = new CompanyOrderConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            internalBuyActivityId = getArguments().getString("internalBuyActivityId");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Only "delivery" events redraw the rows, so that a changed delivery choice shows up.
        if ("delivery".equals(event.getType())) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request code 3 matches startForResult in startDeliverySelect.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reads the current address each time the screen becomes visible, so an address chosen on
        // another screen appears on return.
        viewModel.receiverInfo.set(AddressManager.getInstance().getCurrentAddress());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_order_confirm;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        OrderConfirmClickHandler clickHandler = new OrderConfirmClickHandler();

        mAdapter = new CompanyOrderConfirmAdapter();
        mHeadViewBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.head_view_company_order_confirm, null, false);
        mHeadViewBinding.setClickHandler(clickHandler);
        mFootViewBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.foot_view_company_order_confirm, null, false);

        binding.setAdapter(mAdapter);
        binding.setListener(clickHandler);
        // Any child click inside a row opens delivery selection for that row's position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    public void initData() {
        requestOrderConfirm();
    }

    private void requestOrderConfirm() {
        viewModel.orderConfirmRepo.requestOrderConfirm(viewModel.buyFrom, internalBuyActivityId,viewModel.commodities);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        startDeliverySelect(position);
    }

    private void startDeliverySelect(int position) {
        OrderConfirmDeliveryInfo deliveryInfo = mAdapter.getItem(position);
        // Positions with no data item are ignored.
        if (deliveryInfo == null) return;

        // 只支持快递时无需选择配送方式
        List<String> differentDelivery = deliveryInfo.getDelivery();
        // A row offering only ["express"] has nothing to choose and returns here, while ["express"
        // plus another mode] opens the selector.
        if (differentDelivery.size() == 1 && differentDelivery.contains("express")) {
            return;
        }

        OrderConfirmDeliveryFragment fragment = OrderConfirmDeliveryFragment.newInstance(deliveryInfo, deliveryInfo.getDeliveryInfo());
        startForResult(fragment, 3);
    }

    @Override
    public void bindViewModel(FragmentCompanyOrderConfirmBinding binding, CompanyOrderConfirmViewModel viewModel) {
        binding.setViewModel(viewModel);
        mHeadViewBinding.setViewModel(viewModel);
        mFootViewBinding.setViewModel(viewModel);
        // The error-message value is passed on as the order number and opens the payment dialog.
        viewModel.orderConfirmRepo.getErrorMessage().observe(this, (s) -> {
            submitOrder(viewModel, s);
        });
        viewModel.orderConfirmRepo.getSubmitResult().observe(this, (s) -> {
            handleSubmitResult(s);
        });
        viewModel.orderConfirmRepo.getData().observe(this, (r) -> {
            onAccountLoaded(viewModel, binding, r);
        });
    }

    private void submitOrder(CompanyOrderConfirmViewModel vm, String orderNo) {
        // On success the callback's string is forwarded as is_use_deposit to the success screen;
        // the failure path passes only the order number.
        DialogHelper.showPaymentDialogWithFlags(
                getFragmentManager(), orderNo,
                vm.orderConfirmRepo.getTotalPayMoney(), false, false, true,
                //支付成功
                (ISuccess<String>) date -> startOrderSuccess(orderNo, date),
                //支付失败
                () -> startOrderFail(orderNo));
    }

    private void startOrderSuccess(String orderNo,String is_use_deposit) {
        // startWithPop replaces this screen, so back navigation does not return to the
        // confirmation.
        startWithPop(OrderSuccessFragment.newInstance(false,orderNo,is_use_deposit));
    }

    private void startOrderFail(String orderNo) {
        startWithPop(OrderFailFragment.newInstance(orderNo));
    }

    private void handleSubmitResult(Boolean aBoolean) {
        // A true submit result closes this screen; false leaves it open.
        if (aBoolean) {
            pop();
        }
    }

    private void onAccountLoaded(CompanyOrderConfirmViewModel vm, FragmentCompanyOrderConfirmBinding binding5, OrderAccountResponse data) {
        // Adds the header and footer only on the first load, so later loads after an address
        // change or a refresh do not add them again; they are added even when the data is null.
        if (mAdapter.getHeaderLayoutCount() == 0){
            mAdapter.addHeaderView(mHeadViewBinding.getRoot());
            mAdapter.addFooterView(mFootViewBinding.getRoot());
        }

        // A null response leaves the totals and the submit button state as they were.
        if (data == null || data.getData() == null) {
            return;
        }

        // totalPayMoney receives the total pay money and cityDeliveryMoney the city delivery money.
        // The bindings must read them under those names.
        vm.totalPayMoney.set(data.getData().getTotalPayMoney());
        vm.cityDeliveryMoney.set(data.getData().getTotalCityDeliveryMoney());

        // NOTE: 检查商品可购买和配送的信息
        // 保存结算数据
        OrderCache.cacheOrderAccount(data.getData());
        // 检查有商品不能配送、不能自取时不允许支付
        if (OrderSubmitter.getInstance().hasUnavailableCommodity(data.getData().getDeliveryInfo())) {
            // If any commodity is unavailable, the user sees a toast and the submit button is
            // disabled; the early return skips the re-enable below.
            ToastUtils.showShort(StringIds.goods_empty);
            binding5.submitButton.setEnabled(false);
            return;
        }
        // Re-enabling here undoes an earlier disable once a later account has no unavailable
        // commodity.
        binding5.submitButton.setEnabled(true);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressSelectedEvent event) {
        // A newly selected address triggers a fresh confirm request with the same buyFrom,
        // activity id and commodities.
        requestOrderConfirm();
    }

    public class OrderConfirmClickHandler {
        public void openAddressManage() {
            // Opens address management with the "fromOther" argument.
            start(AddressManageFragment.newInstance("fromOther"));
        }
        public void refreshOrderAccount() {
            // A refresh sends only the activity id, while the first request also sends buyFrom and
            // the commodities.
            viewModel.orderConfirmRepo.refreshAccount(internalBuyActivityId);
        }
    }
}
