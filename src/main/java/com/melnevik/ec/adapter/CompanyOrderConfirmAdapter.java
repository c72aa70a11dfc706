/*
 * Lists delivery groups on the order confirm page through data binding. Each row gets its delivery
 * info plus a new CompanyOrderConfirmGoodsAdapter over that group's commodity list.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.databinding.AdapterCompanyOrderConfirmBinding;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 内购订单确认地址类型适配器
 */
public class CompanyOrderConfirmAdapter extends BaseQuickAdapter<OrderConfirmDeliveryInfo, BaseDataBindingHolder<AdapterCompanyOrderConfirmBinding>> {

    public CompanyOrderConfirmAdapter() {
        super(LayoutRes.adapter_company_order_confirm);
        // Registers the ll_delivery view so that taps on it reach the adapter's child click
        // listener.
        addChildClickViewIds(ResourceIds.ll_delivery);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterCompanyOrderConfirmBinding> helper, OrderConfirmDeliveryInfo item) {
        AdapterCompanyOrderConfirmBinding mBinding = helper.getDataBinding();
        if (mBinding != null) {
            mBinding.setDeliveryInfo(item);
            CompanyOrderConfirmGoodsAdapter adapter = new CompanyOrderConfirmGoodsAdapter(item.getCommodityInfo());
            mBinding.setAdapter(adapter);
            // Applies the bindings now, inside the bind pass, so the row is measured with its data
            // rather than a frame later.
            mBinding.executePendingBindings();
        }
    }

}
