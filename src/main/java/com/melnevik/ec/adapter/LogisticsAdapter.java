/*
 * Draws a vertical logistics timeline from status strings. The first entry gets a red dot and no
 * top line, and the last entry gets no bottom line.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * Desc: 物流信息列表
 */
public class LogisticsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LogisticsAdapter(List<String> list) {
        super(LayoutRes.adapter_logistics, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Subtracts header rows so the first data row is 0.
        final int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Lines and the grey dot are reset on every bind, because a recycled holder may still
        // carry first-row or last-row styling.
        helper.setVisible(ResourceIds.top_line, true);
        helper.setVisible(ResourceIds.bottom_line, true);
        helper.setImageResource(ResourceIds.iv_status, DrawableIds.img_grey);
        helper.setText(ResourceIds.tv_status, item);
        if (pos == 0) {
            helper.setImageResource(ResourceIds.iv_status, DrawableIds.img_red);
            helper.setVisible(ResourceIds.top_line, false);
        } else if (pos == getItemCount() - 1) {
            helper.setVisible(ResourceIds.bottom_line, false);
        }
    }
}
