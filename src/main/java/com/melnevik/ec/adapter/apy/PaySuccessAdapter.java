/*
 * Renders a list of FloorData floors in a multi-type RecyclerView adapter, where each floor's own
 * item type picks one of four registered providers: single ad, hot-sales goods, coupon or empty
 * floor.
 */
package com.melnevik.ec.adapter.apy;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.home.provider.CouponProvider;
import app.home.provider.HotSalesGoodsProvider;
import app.home.provider.SingleAdProvider;

import app.ui.provider.EmptyFloorProvider;

public class PaySuccessAdapter extends BaseProviderMultiAdapter<FloorData> {
    public PaySuccessAdapter(BaseFragment fragment) {
        addItemProvider(new SingleAdProvider(fragment));
        addItemProvider(new HotSalesGoodsProvider(fragment));
        addItemProvider(new CouponProvider());
        addItemProvider(new EmptyFloorProvider());
    }

    @Override
    protected int getItemType(List<? extends FloorData> data, int position) {
        // Each floor carries its own type, so the data decides which provider draws each row.
        return data.get(position).getItemType();
    }
}
