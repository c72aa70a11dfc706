/*
 * Binds exchange-card SKUs to a pageable list that shows an image, a name, the remaining count and
 * an exchange button. The button is registered as a child click view so the host receives its
 * taps. convert enables the button only while exchanges remain.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardSkuBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;
import app.res.StringIds;

import com.bumptech.glide.request.RequestOptions;

import app.helper.StringFormatter;

public class ExchangeGoodsListAdapter extends BaseQuickAdapter<ExchangeCardSkuBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Shared by all instances: one drawable serves as both placeholder and error image, images are
     * centre-cropped, and nothing is disk-cached.
     */
    private static final RequestOptions glideOptions = new RequestOptions()
            .placeholder(DrawableIds.home_bitmap_product)
            .error(DrawableIds.home_bitmap_product)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public ExchangeGoodsListAdapter() {
        super(LayoutRes.adapter_exchange_goods_list);
        addChildClickViewIds(ResourceIds.tv_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCardSkuBean item) {
        ImageView goodsImg = helper.getView(ResourceIds.iv_goods);
        Glide.with(helper.itemView)
                .load(item.getSkuMainImg())
                .apply(glideOptions)
                .into(goodsImg);
        helper.setText(ResourceIds.tv_title, item.getSkuName());
        // The remaining count is formatted into the surplus string resource. The same count gates
        // the button, so a count of 0 appears in the text alongside a disabled button.
        helper.setText(ResourceIds.tv_num, StringFormatter.format(StringIds.surplus_exchange_num, item.getRemainExchangeAmount()));
        helper.setEnabled(ResourceIds.tv_exchange, item.getRemainExchangeAmount() > 0);
    }
}
