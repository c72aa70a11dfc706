/*
 * Binds one coupon node to the coupon card layout and toggles its expansion on click. convert
 * ignores nodes that are not CouponFloor. showCouponInfo first applies grey styling and the use
 * button from the floor's type string. It then fills the amount or discount, title, tag, date
 * range, type text and arrow icon from the nested CouponInfo. onClick logs an analytics event and
 * asks the node adapter to expand or collapse the clicked position; the arrow drawn here follows
 * isExpanded.
 */
package com.melnevik.ec.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.CouponFloor;
import com.melnevik.ec.data.entity.order.CouponInfo;
import app.checkout.AnalyticsManager;

public class CouponInfoProvider extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.adapter_coupon_unused;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (!(data instanceof CouponFloor)) {
            return;
        }
        showCouponInfo(helper, ((CouponFloor) data));
    }

    @Override
    public int getItemViewType() {
        // Type 0 routes coupon nodes to this provider, apart from the description nodes handled
        // elsewhere.
        return 0;
    }

    /**
     * 将优惠券的信息展示到控件上
     *
     * @param helper BaseViewHolder
     * @param data   优惠券信息
     */
    private void showCouponInfo(BaseViewHolder helper, CouponFloor data) {
        // 非 "N" 状态时置灰
        setInvalidColor(helper, data.getType());
        // 设置立即使用的展示，可用才展示
        setUseCoupon(helper, data.getType());
        // info is read without a null check, so every CouponFloor bound here must carry a
        // CouponInfo.
        CouponInfo info = data.getCouponInfo();
        // D 表示折扣券，其余按金额展示
        if ("D".equals(info.getType())) {
            // 折扣券
            helper.setGone(R.id.tv_symbol, true);
            helper.setGone(R.id.tv_discount, false);
            helper.setText(R.id.tv_money, info.getDiscount());
        } else {
            // 代金券
            helper.setGone(R.id.tv_symbol, false);
            helper.setGone(R.id.tv_discount, true);
            helper.setText(R.id.tv_money, info.getAmount());
        }
        helper.setText(R.id.tv_coupon_name, info.getTitle());
        // 有标签时才显示标签
        helper.setVisible(R.id.tv_all_kind, !TextUtils.isEmpty(info.getFlag()));
        // The line is blanked only when both dates are empty; with only one set the dash still
        // appears, e.g. a start of "X" and an empty end print "X-".
        if (TextUtils.isEmpty(info.getStartDate()) && TextUtils.isEmpty(info.getEndDate())) {
            helper.setText(R.id.tv_coupon_time, "");
        } else {
            helper.setText(R.id.tv_coupon_time, String.format("%s-%s", info.getStartDate(), info.getEndDate()));
        }
        helper.setText(R.id.tv_coupon_type, info.getTypeDesc());
        helper.setImageResource(R.id.iv_icon, data.isExpanded() ? R.drawable.coupon_icon_arrow_retract : R.drawable.coupon_icon_arrow_open);
    }

    private void setUseCoupon(BaseViewHolder helper, String type) {
        // The use button shows only for type "N"; setGone(id, true) hides it for every other
        // value, including null, since "N".equals(null) is false.
        helper.setGone(R.id.tv_use, !"N".equals(type));

    }

    private void setInvalidColor(BaseViewHolder helper, String type) {
        // Any type other than "N", including null, turns every text view grey and swaps in the
        // invalid backgrounds for both card halves and the tag.
        if (!"N".equals(type)) {
            helper.setTextColor(R.id.tv_symbol, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_discount, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_money, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_coupon_name, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_coupon_time, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_coupon_type, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_coupon_desc, getContext().getResources().getColor(R.color.grey_summary))
                    .setTextColor(R.id.tv_all_kind, getContext().getResources().getColor(R.color.grey_summary))
                    .setBackgroundResource(R.id.ll_left, R.drawable.coupon_bg_invalid_left)
                    .setBackgroundResource(R.id.ll_right, R.drawable.coupon_bg_invalid_right)
                    .setBackgroundResource(R.id.tv_all_kind, R.drawable.bg_all_kind_of_coupon_used);

        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        AnalyticsManager.getInstance().logEventWithLabel("PC", position, "seat");
        // position is the adapter position the library passed to onClick; animate and notify are
        // both true, so the toggle is animated and the adapter is told of the change.
        getAdapter().expandOrCollapse(position, true, true);
    }
}
