/*
 * Lists delivery addresses and highlights the one AddressManager reports as current, comparing
 * entries by id. The current address gets the select colour and icon and a visible check mark;
 * every other row uses black text and the normal icon.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.address.Address;

import app.checkout.AddressManager;

import java.util.ArrayList;

import com.melnevik.ec.R;

public class GoodsDetailAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public GoodsDetailAddressAdapter(ArrayList<Address> data) {
        super(R.layout.item_goods_detail_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        // Read again on every bind, so a row only reflects a change of current address after it is
        // rebound.
        Address current = AddressManager.getInstance().getCurrentAddress();
        boolean isCurrent = false;
        // When there is no current address, no row is highlighted.
        if (current != null) {
            isCurrent = item.getId().equals(current.getId());
        }

        int colorId = R.color.black;
        int iconLocationId = R.drawable.icon_location_normal;
        if (isCurrent) {
            colorId = R.color.tab_select;
            iconLocationId = R.drawable.icon_location_select;
        }

        // The check mark is shown only on the current address.
        helper.setGone(R.id.btn_check, !isCurrent);
        helper.setImageResource(R.id.iv_location, iconLocationId);
        helper.setTextColor(R.id.tv_address, getContext().getResources().getColor(colorId));
        helper.setTextColor(R.id.tv_user_name, getContext().getResources().getColor(colorId));
        helper.setTextColor(R.id.tv_phone_num, getContext().getResources().getColor(colorId));

        helper.setText(R.id.tv_address, item.getFullAddress());
        helper.setText(R.id.tv_user_name, item.getReceiverName());
        helper.setText(R.id.tv_phone_num, item.getReceiverPhone());
    }
}
