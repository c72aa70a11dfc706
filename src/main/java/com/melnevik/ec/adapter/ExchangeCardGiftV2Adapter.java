/*
 * Binds exchange-card gifts with remaining counts and a per-row exchange button. The constructor
 * registers that button as a child click view, so taps reach the host's child click listener
 * together with the row position. convert decides whether the button is shown and whether it can
 * be pressed.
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

public class ExchangeCardGiftV2Adapter
        extends BaseQuickAdapter<CardGiftInfo, BaseViewHolder> {

    private RequestOptions glideOptions = new RequestOptions()
            .error(DrawableIds.classify_bitmap_product)
            .transform(new GlideRoundTransform(true, true, true, true, 4.0f))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public ExchangeCardGiftV2Adapter() {
        super(LayoutRes.adapter_card_gift_item_2);
        this.addChildClickViewIds(ResourceIds.tv_go_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardGiftInfo item) {
        ImageView ivCard = helper.getView(ResourceIds.iv_card);
        Glide.with(getContext())
                .load(item.getGiftImageUrl())
                .apply(glideOptions)
                .into(ivCard);

        helper.setText(ResourceIds.tv_name, item.getGiftName());
        // Shows the remaining exchangeable count after a fixed label, including when the count is
        // 0.
        helper.setText(ResourceIds.tv_amount,
                "剩余可兑换：" + (item.getRemainExchangeAmount()));

        // Type 2 toggles the intra-city icon and type 1 toggles the express icon. An empty or null
        // list sets neither.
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

        // The button is hidden when the gift has no SKU id. It stays visible but disabled when
        // nothing remains, so a remaining count of 0 gives a shown, unpressable button.
        helper.setGone(ResourceIds.tv_go_exchange, item.getSkuId() == null);
        helper.setEnabled(ResourceIds.tv_go_exchange, item.getRemainExchangeAmount() > 0);
    }
}
