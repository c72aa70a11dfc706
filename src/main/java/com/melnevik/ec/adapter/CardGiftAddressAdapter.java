/*
 * Lists addresses for sending a gift card and highlights the one stored by setSelectedAddress. The
 * chosen row gets the selected location icon, a visible check mark and the tab_select text colour,
 * while the other rows use black text and the normal icon.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.address.Address;

import java.util.ArrayList;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 礼品卡赠送地址列表
 */
public class CardGiftAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    private Address selectedAddress;

    public CardGiftAddressAdapter(ArrayList<Address> data) {
        super(LayoutRes.item_card_gift_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        // Rows match by id rather than by object identity, so a new Address copy with the same id
        // still counts as chosen. With no selection, no row is chosen.
        boolean isChoose = selectedAddress != null && item.getId().equals(selectedAddress.getId());

        int btnRes = DrawableIds.icon_location_normal;
        int textColor = getContext().getResources().getColor(ColorRes.black);

        if (isChoose) {
            btnRes = DrawableIds.icon_location_select;
            textColor = getContext().getResources().getColor(ColorRes.tab_select);
        }
        helper.setGone(ResourceIds.btn_check, !isChoose);
        helper.setImageResource(ResourceIds.iv_location, btnRes);
        helper.setTextColor(ResourceIds.tv_address, textColor);
        helper.setTextColor(ResourceIds.tv_user_name, textColor);
        helper.setTextColor(ResourceIds.tv_phone_num, textColor);

        helper.setText(ResourceIds.tv_address, item.getFullAddress());
        helper.setText(ResourceIds.tv_user_name, item.getReceiverName());
        helper.setText(ResourceIds.tv_phone_num, item.getReceiverPhone());
    }

    /**
     * Only stores the address; rows already on screen keep their look until they are bound again.
     */
    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
