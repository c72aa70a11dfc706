/*
 * Binds coupon entries to rows of a coupon dialog list. For each item, convert chooses between a
 * discount display and an amount display by type. It then shows the title and type description,
 * and shows a validity range only when both dates exist.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.CouponInfo;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class CouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    /**
     * The list is passed to the base adapter without a type parameter, and the base adapter keeps
     * it as the item data for the given row layout.
     */
    public CouponAdapter(List data) {
        super(LayoutRes.adapter_dialog_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponInfo item) {
        // "D" coupons show a discount instead of an amount
        if ("D".equals(item.getType())) {
            holder.setGone(ResourceIds.tv_symbol, true);
            holder.setGone(ResourceIds.tv_discount, false);
            holder.setText(ResourceIds.tv_money, item.getDiscount());
        } else {
            holder.setGone(ResourceIds.tv_symbol, false);
            holder.setGone(ResourceIds.tv_discount, true);
            holder.setText(ResourceIds.tv_money, item.getAmount());
        }

        holder.setText(ResourceIds.tv_coupon_name, item.getTitle());

        // Both dates must be non-null. With start A and end B the row reads "A — B"; otherwise the
        // time row is hidden, so a recycled row shows no stale range.
        if (item.getStartDate() != null && item.getEndDate() != null) {
            holder.setGone(ResourceIds.tv_coupon_time, false);
            holder.setText(ResourceIds.tv_coupon_time, String.format("%s — %s",
                    item.getStartDate(), item.getEndDate()));
        } else {
            holder.setGone(ResourceIds.tv_coupon_time, true);
        }

        holder.setText(ResourceIds.tv_coupon_type, item.getTypeDesc());
    }
}
