/*
 * Binds one delivery group per row for order confirmation and gives each row a new nested goods
 * adapter built from that group's commodity list.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.databinding.AdapterBuyingOrderConfirmBinding;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class BuyingOrderConfirmAdapter extends BaseQuickAdapter<OrderConfirmDeliveryInfo, BaseDataBindingHolder<AdapterBuyingOrderConfirmBinding>> {
    public BuyingOrderConfirmAdapter() {
        super(LayoutRes.adapter_buying_order_confirm);
        // Taps on the delivery area reach the host as child clicks.
        addChildClickViewIds(ResourceIds.ll_delivery);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterBuyingOrderConfirmBinding> holder, OrderConfirmDeliveryInfo item) {
        AdapterBuyingOrderConfirmBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setDeliveryInfo(item);
            // A fresh goods adapter is built at every bind, so the nested list matches the group
            // being bound.
            dataBinding.setAdapter(new BuyingOrderConfirmGoodsAdapter(item.getCommodityInfo()));
            dataBinding.executePendingBindings();
        }
    }
}
