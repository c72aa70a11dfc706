/*
 * Lists order cards as a single-choice list. The chosen row is kept as a data index in
 * selectedPosition. convert subtracts any header count from each row's layout position and
 * compares the result with that index to draw a checked or unchecked box. A card whose id is
 * "no_use_card" is drawn without a reason line; other cards show their message, greyed out when
 * unavailable.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.exchangeCard.OrderCardInfo;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;

public class ExchangeCardSelectAdapter extends BaseQuickAdapter<OrderCardInfo, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is checked until a position is set.
     */
    private int selectedPosition = -1; // 用于记录选中的位置

    public ExchangeCardSelectAdapter() {
        super(LayoutRes.adapter_exchange_card_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCardInfo item) {
        TextView tvName = helper.getView(ResourceIds.tv_name);
        tvName.setText(item.getTitle());

        ImageView ivCheck = helper.getView(ResourceIds.checkbox);
        // 根据 selectedPosition 判断是否选中
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition) {
            ivCheck.setBackgroundResource(DrawableIds.checkbox_selected);
        } else {
            ivCheck.setBackgroundResource(DrawableIds.checkbox_default);
        }
        if ("no_use_card".equals(item.getCardInfoId())) {
            helper.setGone(ResourceIds.tv_reason, true);
        } else {
            helper.setGone(ResourceIds.tv_reason, false);
            helper.setText(ResourceIds.tv_reason, item.getMessage());

            if (item.isAvailable()) {
                tvName.setTextColor(getContext().getResources().getColor(ColorRes.black));
                helper.setTextColor(ResourceIds.tv_reason, getContext().getResources().getColor(ColorRes.dark_grey));
            } else {
                tvName.setTextColor(getContext().getResources().getColor(ColorRes.gray_4));
                helper.setTextColor(ResourceIds.tv_reason, getContext().getResources().getColor(ColorRes.gray_4));
            }
        }
    }

    // 设置选中的位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // 重新绘制列表
    }

    public void resetSelection() {
        // Marks index 0 as chosen without notifying the list, so visible rows update only when
        // they are next bound.
        selectedPosition = 0;
    }
}
