/*
 * Lays out the home page as floors, where each FloorData's own item type picks one of the eight
 * providers registered in the constructor. Six of the providers receive the hosting fragment.
 * setTabLayoutBackground finds the first navigation floor and switches its tab_layout background
 * between white and the home background.
 */
package com.melnevik.ec.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.res.ColorRes;
import app.res.ResourceIds;

import app.ui.provider.ActivityGridProvider;
import app.ui.provider.BannerProvider;
import app.ui.provider.EmptyFloorProvider;
import app.ui.provider.HomeMenuProvider;
import app.ui.provider.HomeNavigateProvider;
import app.ui.provider.NewcomerProvider;
import app.ui.provider.VideoBannerProvider;

public class HomeRvAdapter extends BaseProviderMultiAdapter<FloorData> {

    public HomeRvAdapter(BaseFragment fragment) {
        addItemProvider(new BannerProvider(fragment));
        addItemProvider(new HomeMenuProvider(fragment));
        addItemProvider(new app.ui.provider.SingleAdProvider(fragment));
        addItemProvider(new NewcomerProvider(fragment));
        addItemProvider(new HomeNavigateProvider(fragment));
        addItemProvider(new ActivityGridProvider(fragment));
        addItemProvider(new VideoBannerProvider());
        addItemProvider(new EmptyFloorProvider());
    }

    /**
     * Returns at once when the adapter reports exactly one item. Otherwise it stops at the first
     * navigation floor, so only one tab layout is ever recolored. It returns without a change when
     * that floor's view is not currently laid out.
     */
    public void setTabLayoutBackground(boolean scrollStop) {
        if (getItemCount() == 1) {
            return;
        }
        List<FloorData> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // 类型为4的楼层带有tab_layout
            if (data.get(i).getItemType() == FloorItemType.FLOOR_ITEM_TYPE_NAVIGATION) {
                // getViewByPosition takes adapter positions, which count header rows, so the data
                // index is shifted by the header count.
                View view = getViewByPosition(i + getHeaderLayoutCount(), ResourceIds.tab_layout);
                // Null when the navigation floor has no bound view, for example after it scrolls
                // off screen.
                if (view == null) {
                    return;
                }
                if (scrollStop) {
                    view.setBackgroundResource(ColorRes.white);
                } else {
                    view.setBackgroundResource(ColorRes.bg_home);
                }
                break;
            }
        }
    }

    @Override
    protected int getItemType(List<? extends FloorData> list, int position) {
        // The type is read straight from each floor, and that type selects the registered
        // provider.
        return list.get(position).getItemType();
    }
}
