/*
 * Renders shopping-gift coupons with the same discount-or-amount switch and type text as the
 * coupon list, and a validity text chosen from validity type 2 or the start and end dates. There
 * is no days-based rule here.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.GiftsForShoppingCouponInfo;

import com.melnevik.ec.R;

public class GiftsForShoppingAdapter extends BaseQuickAdapter<GiftsForShoppingCouponInfo, BaseViewHolder> {

    public GiftsForShoppingAdapter() {
        super(R.layout.adapter_gifts_for_shopping_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftsForShoppingCouponInfo item) {
        holder.setText(R.id.tv_coupon_type, item.getTypeDesc());
        // "D" means discount text without the currency symbol; any other type shows the symbol
        // with the amount.
        if ("D".equals(item.getType())) {
            holder.setGone(R.id.tv_symbol, true);
            holder.setGone(R.id.tv_discount, false);
            holder.setText(R.id.tv_money, item.getDiscount());
        } else {
            holder.setGone(R.id.tv_symbol, false);
            holder.setGone(R.id.tv_discount, true);
            holder.setText(R.id.tv_money, item.getAmount());
        }
        holder.setText(R.id.tv_coupon_name, item.getTitle());

        // Type 2 uses the activity valid-time format. Otherwise the text is blank only when both
        // dates are empty, and is "start-end" when either one is set.
        if (item.getValidTimeType() == 2) {
            holder.setText(R.id.tv_coupon_time, String.format(getContext().getString(R.string.activity_valid_time_format), item.getValidTime()));
        } else if (TextUtils.isEmpty(item.getStartDate()) && TextUtils.isEmpty(item.getEndDate())) {
            holder.setText(R.id.tv_coupon_time, "");
        } else {
            holder.setText(R.id.tv_coupon_time, String.format("%s-%s", item.getStartDate(), item.getEndDate()));
        }
    }
}
