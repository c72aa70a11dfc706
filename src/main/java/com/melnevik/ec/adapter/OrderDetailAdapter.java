/*
 * Binds the delivery groups of an order's detail page, each with its station, delivery text, buyer
 * note and a nested goods list. Tapping a goods row opens a goods page: group-buying ids first,
 * then company mode, then gift or normal goods. Tapping a refund button opens the refund form or
 * the refund detail, depending on the goods' refund status. The group-buying ids, company info and
 * sub-order type are read from fields when a tap happens, so they can be set at any time before a
 * tap.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderDetailCommodityInfo;
import com.melnevik.ec.data.entity.order.OrderDetailDeliveryInfo;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.goods.GoodsGiftDetailFragment;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyingGoodsDetailFragment;
import com.melnevik.ec.ui.fragment.inbuy.CompanyGoodsDetailFragment;
import com.melnevik.ec.ui.fragment.order.RefundApplyFragment;
import com.melnevik.ec.ui.fragment.order.RefundDetailFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import constants.SkuTypes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 多商品
 * the adapter of order detail
 */

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailDeliveryInfo, BaseViewHolder> {

    /**
     * Host fragment that starts every page opened from this list.
     */
    private final BaseFragment fragment;
    private final String orderId;
    private int subOrderType;
    private String groupBuyingActivityId;
    private String groupBuyingCommodityId;
    private String companyId;
    private boolean companyMode;
    /**
     * The goods adapter created by the most recent bind; only this one is updated when company
     * mode changes later.
     */
    private OrderDetailGoodsAdapter goodsAdapter;

    public OrderDetailAdapter(String orderId, BaseFragment fragment, List<OrderDetailDeliveryInfo> deliveryInfos) {
        super(LayoutRes.adapter_order_detail, deliveryInfos);

        this.fragment = fragment;
        this.orderId = orderId;
    }

    /**
     * Each bind creates a new goods adapter over the group's commodities, so the click handlers
     * capture that group's own list.
     */
    private void bindGoodsList(BaseViewHolder helper, final List<OrderDetailCommodityInfo> goodsInfos) {
        RecyclerView recyclerView = helper.getView(ResourceIds.rv_order_list);// 商品列表
        goodsAdapter = new OrderDetailGoodsAdapter(goodsInfos);
        goodsAdapter.setHidePrice(companyMode);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(goodsInfos, adapter, view, position));
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the refund button is handled; other child views registered on the goods
                // adapter do nothing here.
                if (view.getId() == ResourceIds.tv_refund) {
                    OrderDetailCommodityInfo info = goodsInfos.get(position);

                    // Status 0 opens the refund form with a one-element list holding this goods'
                    // sub-order id; status 2 opens the refund detail by apply id; other statuses
                    // do nothing.
                    if (info.getRefundStatus() == 0) {
                        List<String> items = new ArrayList<>();
                        items.add(info.getOrderSubId());
                        fragment.start(RefundApplyFragment.newInstance(orderId, items, subOrderType));
                    } else if (2 == info.getRefundStatus()) {
                        fragment.start(RefundDetailFragment.newInstance(info.getApplyId()));
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        recyclerView.setAdapter(goodsAdapter);
    }

    private void onGoodsItemClick(List<OrderDetailCommodityInfo> goodsInfos, BaseQuickAdapter adapter, View view, int position) {
        // Group-buying ids take priority only when both are non-empty, and then the tapped row
        // does not matter.
        if (!TextUtils.isEmpty(groupBuyingCommodityId) && !TextUtils.isEmpty(groupBuyingActivityId)) {
            fragment.start(GroupBuyingGoodsDetailFragment.newInstance(groupBuyingCommodityId, groupBuyingActivityId));
            return;
        }

        CommodityInfo info = goodsInfos.get(position);
        // A null entry in the list ends the tap without opening a page.
        if (info == null) {
            return;
        }

        // Company mode opens the company goods page with the stored company id, before the gift
        // check is made.
        if (companyMode) {
            fragment.start(CompanyGoodsDetailFragment.newInstance(info.getCommodityId(), companyId));
        } else if (info.getSkuType() == SkuTypes.GIFT) {
            fragment.start(GoodsGiftDetailFragment.newInstance(info.getCommodityId(), info.getCommodityType()));
        } else {
            fragment.start(GoodsDetailFragment.newInstance(info.getCommodityId(), info.getCommodityType()));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailDeliveryInfo item) {
        if (TextUtils.isEmpty(item.getStationName())) {
            helper.setVisible(ResourceIds.tv_delivery_name, false);
        } else {
            helper.setVisible(ResourceIds.tv_delivery_name, true);
            helper.setText(ResourceIds.tv_delivery_name, item.getStationName());
        }

        String deliverInfo;
        // Without a delivery time the text is just the delivery name; with one, both go into the
        // formatted string resource.
        if (TextUtils.isEmpty(item.getDeliveryTime())) {
            deliverInfo = item.getDeliveryName();
        } else {
            deliverInfo = String.format(helper.itemView.getResources().getString(StringIds.order_detail_delivery_info), item.getDeliveryName(), item.getDeliveryTime());
        }

        helper.setText(ResourceIds.tv_delivery_info, deliverInfo);

        // An empty buyer note shows the "none" string so the field is never left blank.
        if (!TextUtils.isEmpty(item.getBuyerMemo())) {
            helper.setText(ResourceIds.tv_leave_msg, item.getBuyerMemo());
        } else {
            helper.setText(ResourceIds.tv_leave_msg, helper.itemView.getResources().getString(StringIds.none));
        }

        bindGoodsList(helper, item.getCommodityInfo());
    }

    /**
     * Both ids must be non-empty for a goods tap to open the group-buying page.
     */
    public void setGroupBuyingIds(String commodityId, String activityId) {
        this.groupBuyingCommodityId = commodityId;
        this.groupBuyingActivityId = activityId;
    }

    /**
     * Also hides prices in the current goods adapter right away; adapters built by later binds
     * pick the flag up when they are created.
     */
    public void setCompanyInfo(String companyId, boolean companyMode) {
        this.companyId = companyId;
        this.companyMode = companyMode;
        if (goodsAdapter != null) {
            goodsAdapter.setHidePrice(companyMode);
        }
    }

    /**
     * Passed to the refund form when a refund button is tapped.
     */
    public void setSubOrderType(int subOrderType) {
        this.subOrderType = subOrderType;
    }
}
