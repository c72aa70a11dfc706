/*
 * Binds each buying-goods entry into its own data-binding row, with no click views registered
 * here.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.home.BuyingGoodsData;
import com.melnevik.ec.databinding.AdapterBuyingGoodsBinding;

import app.res.LayoutRes;

public class BuyingHomeAdapter extends BaseQuickAdapter<BuyingGoodsData, BaseDataBindingHolder<AdapterBuyingGoodsBinding>> {
    public BuyingHomeAdapter() {
        super(LayoutRes.adapter_buying_goods);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterBuyingGoodsBinding> holder, BuyingGoodsData item) {
        AdapterBuyingGoodsBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            // If the holder has no binding the row is left unbound; otherwise the goods are
            // applied at once, so a recycled row does not first show the previous entry.
            dataBinding.setBuyingGoods(item);
            dataBinding.executePendingBindings();
        }
    }
}
