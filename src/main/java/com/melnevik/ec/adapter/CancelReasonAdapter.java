/*
 * Lists order cancel reasons as single-choice rows. convert shows the selected checkbox only on
 * the row whose data index equals selectedPosition, and setSelectedPosition moves that mark and
 * redraws the list.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.CancelReason;

import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class CancelReasonAdapter extends BaseQuickAdapter<CancelReason, BaseViewHolder> {

    /**
     * A data index that starts at 0, so the first reason shows as checked before any choice is
     * made.
     */
    private int selectedPosition = 0;

    public CancelReasonAdapter(List<CancelReason> data) {
        super(LayoutRes.adapter_dialog_order_cancel_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReason item) {
        helper.setText(ResourceIds.tv_reason, item.getDesc());
        // Subtracting the header rows turns the layout position into a data index: with one
        // header, layout position 3 matches index 2.
        if (selectedPosition == helper.getLayoutPosition() - getHeaderLayoutCount()) {
            helper.setImageResource(ResourceIds.btn_check, DrawableIds.checkbox_selected);
        } else {
            helper.setImageResource(ResourceIds.btn_check, DrawableIds.checkbox_default);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
