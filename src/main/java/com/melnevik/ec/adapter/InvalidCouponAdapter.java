/*
 * Binds coupons into the invalid-coupon layout: the value (discount or amount), title, type name
 * and validity range.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmCouponType;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class InvalidCouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    public InvalidCouponAdapter(List<CouponInfo> list) {
        super(LayoutRes.adapter_coupon_invalid, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        //优惠金额，D代表折扣，其他代表减免
        if ("D".equals(item.getType())) {
            // A type of "D" hides the symbol and shows the discount view next to the discount
            // value. Any other type shows the symbol and the amount. Both views are set on every
            // bind so recycled rows swap correctly.
            helper.setGone(ResourceIds.tv_symbol, true);
            helper.setGone(ResourceIds.tv_discount, false);
            helper.setText(ResourceIds.tv_money, item.getDiscount());
        } else {
            helper.setGone(ResourceIds.tv_symbol, false);
            helper.setGone(ResourceIds.tv_discount, true);
            helper.setText(ResourceIds.tv_money, item.getAmount());
        }
        helper.setText(ResourceIds.tv_coupon_name, item.getTitle());
        // The type code is mapped to a display name through OrderConfirmCouponType.
        helper.setText(ResourceIds.tv_coupon_type, OrderConfirmCouponType.getNameByType(item.getType()));
        // When both dates are empty the time text is cleared, so a recycled row does not keep the
        // previous coupon's range. If either date is present, the text is formatted as "start 至
        // end".
        if (TextUtils.isEmpty(item.getStartDate()) && TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(ResourceIds.tv_coupon_time, "");
        } else {
            helper.setText(ResourceIds.tv_coupon_time, String.format("%s 至 %s",
                    item.getStartDate(),
                    item.getEndDate()));
        }

    }
}
