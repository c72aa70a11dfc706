/*
 * Binds the goods of one confirmation group, setting each commodity into a data-binding row; the
 * list is passed in at construction, which the confirm adapter does once per delivery group.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.databinding.AdapterBuyingOrderConfirmGoodsBinding;

import java.util.List;

import app.res.LayoutRes;

public class BuyingOrderConfirmGoodsAdapter extends BaseQuickAdapter<OrderConfirmCommodityInfo, BaseDataBindingHolder<AdapterBuyingOrderConfirmGoodsBinding>> {
    public BuyingOrderConfirmGoodsAdapter(List<OrderConfirmCommodityInfo> data) {
        super(LayoutRes.adapter_buying_order_confirm_goods, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterBuyingOrderConfirmGoodsBinding> holder, OrderConfirmCommodityInfo item) {
        AdapterBuyingOrderConfirmGoodsBinding dataBinding = holder.getDataBinding();
        // A missing binding skips the row; otherwise the commodity is applied now rather than on a
        // later frame.
        if (dataBinding != null) {
            dataBinding.setGoodsInfo(item);
            dataBinding.executePendingBindings();
        }
    }
}
