/*
 * Lists logistics companies and colours the selected company's name red and the rest with the
 * normal text colour.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.LogisticsComData;

import java.util.List;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class LogisticsSelectAdapter extends BaseQuickAdapter<LogisticsComData, BaseViewHolder> {

    /**
     * Matched by company code, not by object identity. When null, no row is highlighted.
     */
    private LogisticsComData mSelectedCom;

    public LogisticsSelectAdapter(List<LogisticsComData> list) {
        super(LayoutRes.adapter_logistics_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsComData item) {
        helper.setText(ResourceIds.tv_name, item.getLogisticsComName());
        // Both colour branches are set on every bind, so a recycled row loses an earlier
        // highlight.
        if (mSelectedCom != null && mSelectedCom.getLogisticsComCode().equals(item.getLogisticsComCode())) {
            helper.setTextColor(ResourceIds.tv_name,
                    helper.itemView.getResources().getColor(ColorRes.red_normal));
        } else {
            helper.setTextColor(ResourceIds.tv_name,
                    helper.itemView.getResources().getColor(ColorRes.normal_text));
        }
    }

    /**
     * Stores the selection only and triggers no refresh, so rows already on screen keep their
     * colours until they are rebound.
     */
    public void setSelectedCom(LogisticsComData selectedCom) {
        mSelectedCom = selectedCom;
    }

}
