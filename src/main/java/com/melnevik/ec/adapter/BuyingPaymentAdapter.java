/*
 * Binds each payment type, from the list given at construction, into its data-binding row.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.order.PayType;
import com.melnevik.ec.databinding.AdapterBuyingPaymentBinding;

import java.util.List;

import app.res.LayoutRes;

public class BuyingPaymentAdapter extends BaseQuickAdapter<PayType, BaseDataBindingHolder<AdapterBuyingPaymentBinding>> {
    public BuyingPaymentAdapter(List<PayType> data) {
        super(LayoutRes.adapter_buying_payment, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterBuyingPaymentBinding> holder, PayType item) {
        AdapterBuyingPaymentBinding dataBinding = holder.getDataBinding();
        // Without a binding the row is skipped; otherwise the pay type is applied at once, so a
        // recycled row does not first show the previous choice.
        if (dataBinding != null) {
            dataBinding.setPayType(item);
            dataBinding.executePendingBindings();
        }
    }
}
