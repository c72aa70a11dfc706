/*
 * Shows coupons for an order, switching the value display by coupon type and printing the validity
 * range when one is known.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.CouponInfo;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class OrderCouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    public OrderCouponAdapter(List<CouponInfo> data) {
        super(LayoutRes.adapter_coupon_order, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponInfo item) {
        // Type "D" shows the discount value with the currency symbol hidden; every other type
        // shows the amount with the symbol and hides the discount label.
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

        // The time text is cleared only when both dates are empty, so a recycled row loses an
        // earlier coupon's range; otherwise the dates are joined as "start-end".
        if (TextUtils.isEmpty(item.getStartDate()) && TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(ResourceIds.tv_coupon_time, "");
        } else {
            helper.setText(ResourceIds.tv_coupon_time, String.format("%s-%s", item.getStartDate(), item.getEndDate()));
        }
    }
}
