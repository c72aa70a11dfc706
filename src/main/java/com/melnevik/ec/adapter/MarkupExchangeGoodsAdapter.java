/*
 * Shows exchange goods through the shared markup base and adds a selection icon driven by each
 * item's checked flag. The price comes from the changed price, and every item gets the same single
 * "exchange" tag.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.markup.ExchangeGoods;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.ListUtil;

public class MarkupExchangeGoodsAdapter extends BaseMarkupGoodsAdapter<ExchangeGoods> {

    /**
     * One tag list shared by all items. It is filled the first time getGoodsTags runs and reused
     * after that.
     */
    private final List exchangeTags = new ArrayList();

    public MarkupExchangeGoodsAdapter(List<ExchangeGoods> goods) {
        super(LayoutRes.item_markup_exchange_goods, goods);
        addChildClickViewIds(ResourceIds.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeGoods item) {
        super.convert(helper, item);

        ImageView ivSelect = helper.getView(ResourceIds.iv_select);
        ivSelect.setSelected(item.isChecked());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeGoods item, List<?> payloads) {
        super.convert(helper, item, payloads);

        ImageView ivSelect = helper.getView(ResourceIds.iv_select);
        ivSelect.setSelected(item.isChecked());
    }

    @Override
    String getSalePriceText(ExchangeGoods item) {
        // Concatenating with "" turns the changed price into text.
        return item.getChangedPrice() + "";
    }

    @Override
    List getGoodsTags(ExchangeGoods item) {
        // Adds the label only while the list is empty, so repeated calls return the same one-entry
        // list instead of growing it.
        if (ListUtil.isCollectionEmpty(exchangeTags)) {
            exchangeTags.add(getContext().getString(StringIds.exchange));
        }
        return exchangeTags;
    }
}
