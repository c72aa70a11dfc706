/*
 * Binds the "mine" page entries: an icon, a title and a badge with a count.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.MineConfigData;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class MineConfigAdapter extends BaseQuickAdapter<MineConfigData, BaseViewHolder> {

    public MineConfigAdapter(List<MineConfigData> list) {
        super(LayoutRes.item_mine_order_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineConfigData item) {
        helper.setImageResource(ResourceIds.iv_icon, item.getResId());
        helper.setText(ResourceIds.tv_title, item.getTitle());
        int signCount = item.getSignCount();
        // Caps the badge at 99, so a count of 150 shows "99". A count of zero or less hides the
        // badge.
        if (signCount > 99) {
            signCount = 99;
        }
        if (signCount > 0) {
            helper.setGone(ResourceIds.tv_sign_count, false);
            helper.setText(ResourceIds.tv_sign_count, String.valueOf(signCount));
        } else {
            helper.setGone(ResourceIds.tv_sign_count, true);
        }
    }
}
