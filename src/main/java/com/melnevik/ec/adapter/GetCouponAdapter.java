/*
 * Renders coupon entries as cards that show a discount or an amount, the title, a flag badge, a
 * validity text and a type description. The validity text comes from the first rule that matches:
 * a relative number of days, then validity type 2, then the start and end dates.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.CouponInfo;

import com.melnevik.ec.R;

public class GetCouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    public GetCouponAdapter() {
        super(R.layout.adapter_get_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponInfo item) {
        // Type "D" shows the discount text and hides the currency symbol; every other type shows
        // the symbol with the amount.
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
        // Uses setVisible, so an empty flag keeps the badge's space in the layout instead of
        // collapsing it.
        holder.setVisible(R.id.tv_all_kind, !TextUtils.isEmpty(item.getFlag()));
        // Days take precedence over every other rule. Example: 7 days fills the format with 7 and
        // the valid time, even when the validity type is 2.
        if (item.getEffectiveInDays() > 0) {
            holder.setText(R.id.tv_coupon_time, String.format(getContext().getString(R.string.format_coupon_time), item.getEffectiveInDays(), item.getValidTime()));
        } else if (item.getValidTimeType() == 2) {
            holder.setText(R.id.tv_coupon_time, String.format(getContext().getString(R.string.activity_valid_time_format), item.getValidTime()));
        } else if (TextUtils.isEmpty(item.getStartDate()) && TextUtils.isEmpty(item.getEndDate())) {
            holder.setText(R.id.tv_coupon_time, "");
        } else {
            // Only one date needs to be non-empty. Example: start "A" and end "" gives "A-".
            holder.setText(R.id.tv_coupon_time, String.format("%s-%s", item.getStartDate(), item.getEndDate()));
        }
        holder.setText(R.id.tv_coupon_type, item.getTypeDesc());

    }
}
