/*
 * Binds exchange-card gifts to rows that show a rounded image, the gift name, a quantity and
 * delivery-method icons. Delivery types are integer codes: 2 shows the intra-city icon and 1 shows
 * the express icon.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.melnevik.ec.util.image.GlideRoundTransform;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;

import app.util.ListUtil;

import com.bumptech.glide.request.RequestOptions;

public class ExchangeCardGiftAdapter
        extends BaseQuickAdapter<CardGiftInfo, BaseViewHolder> {

    /**
     * Held per adapter. All four corners are rounded with radius 4.0f, failed loads show the
     * fallback drawable, and nothing is disk-cached.
     */
    private RequestOptions glideOptions = new RequestOptions()
            .error(DrawableIds.classify_bitmap_product)
            .transform(new GlideRoundTransform(true, true, true, true, 4.0f))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public ExchangeCardGiftAdapter() {
        super(LayoutRes.adapter_card_gift_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardGiftInfo item) {
        ImageView ivCard = helper.getView(ResourceIds.iv_card);
        Glide.with(getContext())
                .load(item.getGiftImageUrl())
                .apply(glideOptions)
                .into(ivCard);

        helper.setText(ResourceIds.tv_name, item.getGiftName());
        // The quantity is prefixed with x, so an exchange amount of 3 reads "x3".
        helper.setText(ResourceIds.tv_amount, "x" + item.getExchangeAmount());

        // With delivery types [1, 2] both icons show; with [1] only the express icon shows. An
        // empty or null list leaves both icons as they were.
        if (!ListUtil.isCollectionEmpty(item.getDeliveryType())) {
            if (item.getDeliveryType().contains(2))
                helper.setGone(ResourceIds.iv_intra_city, false);
            else
                helper.setGone(ResourceIds.iv_intra_city, true);

            if (item.getDeliveryType().contains(1))
                helper.setGone(ResourceIds.iv_express, false);
            else
                helper.setGone(ResourceIds.iv_express, true);
        }
    }
}
