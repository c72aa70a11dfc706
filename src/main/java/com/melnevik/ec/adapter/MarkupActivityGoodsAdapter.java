/*
 * Feeds CommodityInfo prices and tags into the shared markup goods base, using the activity goods
 * layout with a clickable cart icon.
 */
package com.melnevik.ec.adapter;

import com.melnevik.ec.data.entity.CommodityInfo;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class MarkupActivityGoodsAdapter extends BaseMarkupGoodsAdapter<CommodityInfo> {

    public MarkupActivityGoodsAdapter() {
        // Starts with no data list, and the cart icon is registered for child clicks.
        super(LayoutRes.item_markup_activity_goods, null);
        addChildClickViewIds(ResourceIds.iv_shopping_cart);
    }

    @Override
    String getSalePriceText(CommodityInfo item) {
        return item.getSalePrice();
    }

    @Override
    List getGoodsTags(CommodityInfo item) {
        return item.getTags();
    }
}
