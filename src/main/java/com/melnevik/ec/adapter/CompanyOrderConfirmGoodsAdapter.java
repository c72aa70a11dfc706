/*
 * Lists the goods in one delivery group of the order confirm page. Each row hands its commodity
 * info to the data-binding layout and applies it at once.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.databinding.AdapterCompanyOrderConfirmGoodsBinding;

import java.util.List;

import app.res.LayoutRes;

/**
 * 内购订单确认商品类型适配器
 */
public class CompanyOrderConfirmGoodsAdapter extends BaseQuickAdapter<OrderConfirmCommodityInfo, BaseDataBindingHolder<AdapterCompanyOrderConfirmGoodsBinding>> {

    public CompanyOrderConfirmGoodsAdapter(List<OrderConfirmCommodityInfo> list) {
        super(LayoutRes.adapter_company_order_confirm_goods, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterCompanyOrderConfirmGoodsBinding> helper, OrderConfirmCommodityInfo item) {
        AdapterCompanyOrderConfirmGoodsBinding mBinding = helper.getDataBinding();
        // If the holder has no binding, the row is left exactly as it was inflated.
        if (mBinding != null) {
            mBinding.setCommodityInfo(item);
            mBinding.executePendingBindings();
        }
    }

}
