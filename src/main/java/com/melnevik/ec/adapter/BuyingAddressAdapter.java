/*
 * Binds saved addresses into data-binding rows and reports taps on the edit icon as child clicks.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.databinding.AdapterBuyingAddressBinding;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class BuyingAddressAdapter extends BaseQuickAdapter<Address, BaseDataBindingHolder<AdapterBuyingAddressBinding>> {
    public BuyingAddressAdapter() {
        super(LayoutRes.adapter_buying_address);
        // Registering the edit icon lets the host's child-click listener receive its taps
        // separately from row clicks.
        addChildClickViewIds(ResourceIds.iv_edit);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterBuyingAddressBinding> holder, Address item) {
        AdapterBuyingAddressBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setAddress(item);
            // Forces the binding now, so the row shows this address before it is drawn rather than
            // on a later frame.
            dataBinding.executePendingBindings();
        }
    }
}
