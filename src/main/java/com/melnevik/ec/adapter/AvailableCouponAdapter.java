/*
 * Binds rows of a selectable coupon list: each row shows a discount or an amount depending on the
 * coupon's type, plus title, type name, a check box that mirrors the item's checked flag, and a
 * validity period.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmCouponType;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class AvailableCouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {
    public AvailableCouponAdapter(List<CouponInfo> data) {
        super(LayoutRes.adapter_coupon_available, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        // Type "D" hides the currency symbol, shows the discount label and puts the discount value
        // in the money field; any other type, null included, shows the symbol with the amount.
        if ("D".equals(item.getType())) {
            helper.setGone(ResourceIds.tv_symbol, true);
            helper.setGone(ResourceIds.tv_discount, false);
            helper.setText(ResourceIds.tv_money, item.getDiscount());
        } else {
            helper.setGone(ResourceIds.tv_symbol, false);
            helper.setGone(ResourceIds.tv_discount, true);
            helper.setText(ResourceIds.tv_money, item.getAmount());
        }

        helper.setText(ResourceIds.tv_coupon_name, item.getTitle());
        helper.setText(ResourceIds.tv_coupon_type, OrderConfirmCouponType.getNameByType(item.getType()));

        CheckBox checkBox = helper.getView(ResourceIds.checkbox);
        // The box only reflects the model, and nothing here writes a tap back into the CouponInfo.
        checkBox.setChecked(item.isChecked());

        // The period is blanked only when both dates are empty; otherwise both values are put into
        // the start-to-end pattern.
        if (TextUtils.isEmpty(item.getStartDate()) && TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(ResourceIds.tv_coupon_time, "");
        } else {
            helper.setText(ResourceIds.tv_coupon_time, String.format("%s 至 %s",
                    item.getStartDate(), item.getEndDate()));
        }
    }
}
