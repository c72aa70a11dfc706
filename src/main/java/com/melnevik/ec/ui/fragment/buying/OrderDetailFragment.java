/*
 * Shows one order's details, loaded by id from the server. initViews stores the id and binds the
 * handler, agent name and adapter, then initData fetches the details. The result fills the
 * binding, the adapter's delivery list, and a map from action code to action text. Confirm-receipt
 * and cancel actions go through BaseOrderFragment helpers and reload the details afterwards.
 * Delete leaves the screen, and the copy, call and logistics actions act directly.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.BuyingOrderDetailAdapter;
import com.melnevik.ec.data.entity.order.OrderAction;
import com.melnevik.ec.data.entity.order.OrderDetailInfo;
import com.melnevik.ec.databinding.FragmentBuyingOrderDetailBinding;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.checkout.MemberCache;
import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.StringIds;
import app.util.DeviceUtil;
import app.util.ListUtil;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseOrderFragment<FragmentBuyingOrderDetailBinding> {

    private BuyingOrderDetailAdapter adapter;
    private String orderId;

    private void onOrderDetailResult(BaseResult result) {
        // A null payload leaves the screen as it was.
        OrderDetailInfo info = (OrderDetailInfo) result.getData();
        if (info == null) {
            return;
        }

        binding.setInfo(info);
        adapter.setNewInstance(info.getDeliveryInfo());
        List<OrderAction> orderActionList = info.getOrderActionList();
        // With no actions, the map is not set, so the binding keeps whatever map it held before.
        if (ListUtil.isCollectionEmpty(orderActionList)) {
            return;
        }
        SparseArray<String> stringSparseArray = new SparseArray<>();
        // Keyed by action code; if a code repeats, the later entry's text wins.
        for (OrderAction action : orderActionList) {
            stringSparseArray.put(action.getActionCode(), action.getActionText());
        }
        binding.setSparseArray(stringSparseArray);
    }

    public static OrderDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_order_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        orderId = getArguments().getString("orderId");
        binding.setCallback(new OrderDetailHandler());
        binding.setAgentName(MemberCache.getInstance().getAgentName());
        adapter = new BuyingOrderDetailAdapter(this);
        binding.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadOrderDetail();
    }

    /**
     * Public because the confirm-receipt and cancel callbacks call it to refresh the same order
     * id.
     */
    public void loadOrderDetail() {
        RxHttpCenter
                .getInstance()
                .observable(ApiProvider.getApi().getOrderDetail(orderId))
                .form(this)
                .success(this::onOrderDetailResult)
                .request();
    }

    public class OrderDetailHandler {

        public void onCallService() {
            DeviceUtil.dialPhone(MemberCache.getInstance().getAgentPhone());
        }

        public void onConfirmReceipt(String orderId) {
            // Uses the id passed from the layout, not the field, and reloads the details once
            // receipt is confirmed.
            confirmReceive(orderId, OrderDetailFragment.this::loadOrderDetail);
        }

        public void onCopy(String copyText) {
            // Null or empty text is ignored with no toast.
            if (TextUtils.isEmpty(copyText)) {
                return;
            }
            StringFormatter.copyToClipboard(copyText);
            ToastUtils.showShort(StringIds.copy_success);
        }

        public void onViewLogistics(String orderId) {
            showLogistics(orderId);
        }

        public void onCancelOrder(String orderId) {
            showCancelReasonDialog(orderId, OrderDetailFragment.this::loadOrderDetail);
        }

        public void onDeleteOrder(String orderId) {
            // After deletion the callback leaves the screen through the activity's back handling.
            confirmDelete(orderId, this::goBack);
        }

        private void goBack() {
            OrderDetailFragment.this.activity.onBackPressed();
        }
    }
}
