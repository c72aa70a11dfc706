/*
 * Lists areas as text rows and paints in red the row whose name matches the AreaInfo stored as the
 * tag of the tab layout's selected tab; every other row is dark grey.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.data.entity.address.AreaInfo;

import app.core.AppContext;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class AreaAdapter extends BaseQuickAdapter<AreaInfo, BaseViewHolder> {
    private final TabLayout mTabLayout;

    public AreaAdapter(final TabLayout tabLayout) {
        super(LayoutRes.adapter_address_dialog);
        mTabLayout = tabLayout;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaInfo item) {
        holder.setText(ResourceIds.tv_item, item.getAreaName());

        // The tab is read again at every bind, so a tab change shows only after rows are rebound;
        // with no tab selected the position is -1 and no tab is found.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        AreaInfo areaInfo = null;
        if (tab != null) {
            areaInfo = (AreaInfo) tab.getTag();
        }
        // Rows are matched by name, not by object, and the tag must be an AreaInfo or the cast
        // above throws.
        if (areaInfo != null && item.getAreaName().equals(areaInfo.getAreaName())) {
            holder.setTextColor(ResourceIds.tv_item, AppContext.getContext().getResources().getColor(ColorRes.red_normal));
        } else {
            holder.setTextColor(ResourceIds.tv_item, AppContext.getContext().getResources().getColor(ColorRes.dark_grey));
        }
    }

}
