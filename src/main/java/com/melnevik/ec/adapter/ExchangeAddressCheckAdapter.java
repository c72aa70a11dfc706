/*
 * Lists addresses together with a check of whether each can take intra-city delivery. convert sets
 * the address text, marking default addresses with a tag drawable. It then picks one of two
 * styling helpers for the status label and fills in the receiver name and phone. Each helper sets
 * colour, background, icon and text together, so a recycled label never mixes the two states.
 */
package com.melnevik.ec.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.address.AddressCheck;
import com.qmuiteam.qmui.util.QMUISpanHelper;

import java.util.List;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;
import app.res.StringIds;

public class ExchangeAddressCheckAdapter extends BaseQuickAdapter<AddressCheck, BaseViewHolder> {
    public ExchangeAddressCheckAdapter(List<AddressCheck> data) {
        super(LayoutRes.adapter_address_check_dialog, data);
    }

    private void styleCanDeliver(BaseViewHolder helper, TextView tvCheck) {
        tvCheck.setTextColor(helper.itemView.getResources().getColor(ColorRes.green_1));
        tvCheck.setBackgroundResource(DrawableIds.bg_address_left_radius_green);

        Drawable drawable = helper.itemView.getResources().getDrawable(DrawableIds.icon_can_delivery);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon gets its minimum
        // size here before it is placed to the left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCheck.setCompoundDrawables(drawable, null, null, null);
        tvCheck.setText(StringIds.can_delivery);
    }

    private void styleCannotDeliver(BaseViewHolder helper, TextView tvCheck) {
        tvCheck.setTextColor(helper.itemView.getResources().getColor(ColorRes.red_normal));
        tvCheck.setBackgroundResource(DrawableIds.bg_address_left_radius_pink);

        Drawable drawable = helper.itemView.getResources().getDrawable(DrawableIds.icon_can_not_delivery);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        tvCheck.setCompoundDrawables(drawable, null, null, null);
        tvCheck.setText(StringIds.can_not_delivery);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCheck addressCheck) {
        TextView tvCheck = helper.getView(ResourceIds.tv_check);

        if (addressCheck.getIsDefault()) {
            // The default tag drawable is joined to the full address as spanned text with a
            // spacing of 6, rather than shown as a separate view.
            Drawable drawable = helper.itemView.getResources().getDrawable(DrawableIds.tag_default);
            helper.setText(ResourceIds.tv_address, QMUISpanHelper.generateSideIconText(false, 6,
                    addressCheck.getFullAddress(), drawable));
        } else {
            helper.setText(ResourceIds.tv_address, addressCheck.getFullAddress());
        }

        // The delivery flag alone decides which of the two label styles is applied.
        if (addressCheck.getCanIntraDelivery()) {
            styleCanDeliver(helper, tvCheck);
        } else {
            styleCannotDeliver(helper, tvCheck);
        }

        helper.setText(ResourceIds.tv_user_name, addressCheck.getReceiverName());
        helper.setText(ResourceIds.tv_phone_num, addressCheck.getReceiverPhone());
    }
}
