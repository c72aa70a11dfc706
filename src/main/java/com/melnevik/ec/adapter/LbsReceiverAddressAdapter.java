/*
 * Lists receiver addresses with full address, name and phone, and shows the default marker only on
 * the default address.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.address.Address;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * Desc:收货地址列表适配器
 */
public class LbsReceiverAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {


    public LbsReceiverAddressAdapter(List<Address> list) {
        super(LayoutRes.adapter_address_my, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(ResourceIds.tv_address, item.getFullAddress());
        helper.setText(ResourceIds.tv_name, item.getReceiverName());
        helper.setText(ResourceIds.tv_phone, item.getReceiverPhone());
        // The flag is negated because setGone(true) hides the view. It is set on every bind, so
        // recycled rows never keep a stale marker.
        helper.setGone(ResourceIds.image_default, !item.isDefault());
    }
}
