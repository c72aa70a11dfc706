/*
 * Lists saved receiver addresses with name, phone, full address and a default badge. The edit icon
 * is registered as a child-click view, so taps on it reach the host's child-click listener.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.address.Address;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class ReceiverAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public ReceiverAddressAdapter() {
        super(LayoutRes.adapter_rec_address);
        addChildClickViewIds(
                ResourceIds.iv_edit
        );
    }

    @Override
    protected void convert(BaseViewHolder holder, Address address) {
        // 名字 手机号 地址
        holder.setText(ResourceIds.tv_name,address.getReceiverName());
        holder.setText(ResourceIds.tv_phone, address.getReceiverPhone());
        holder.setText(ResourceIds.tv_address, address.getFullAddress());
        // 展示默认状态
        holder.setGone(ResourceIds.iv_default, !address.isDefault());
    }
}
