/*
 * Binds one product line inside an order: image, name, sale price or gift icon, spec code,
 * original price and quantity. The outer order adapter sets originalPriceHidden before attaching
 * this adapter.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;

import constants.SkuTypes;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class OrderListGoodsAdapter extends BaseQuickAdapter<CommodityInfo, BaseViewHolder> {

    /**
     * Shared by every row: the same drawable serves as placeholder and error image, and nothing is
     * written to the disk cache.
     */
    private static final RequestOptions requestOptions = new RequestOptions()
            .placeholder(DrawableIds.classify_bitmap_product)
            .error(DrawableIds.classify_bitmap_product)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    private boolean originalPriceHidden;

    public OrderListGoodsAdapter(List<CommodityInfo> goodsInfos) {
        super(LayoutRes.adapter_order_list_item,goodsInfos);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityInfo item) {
        ImageView ivGoods = holder.getView(ResourceIds.iv_img);
        Glide.with(holder.itemView)
                .load(item.getCommodityImg())
                .apply(requestOptions)
                .into(ivGoods);
        // Exchange goods show a formatted name and the changed price turned into a string. Other
        // goods show a tagged name and the sale price.
        if (item.isExchangeGoods()) {
            holder.setText(ResourceIds.tv_name, StringFormatter.formatExchangeName(item.getCommodityName()));
            holder.setText(ResourceIds.tv_sale_price,item.getChangedPrice() + "");
        } else {
            ((TagTextView) holder.getView(ResourceIds.tv_name)).setContentAndTag(item.getCommodityName(), item.getTags());
            holder.setText(ResourceIds.tv_sale_price,item.getSalePrice());
        }

        // Gift SKUs show the gift icon instead of the sale price; every other SKU shows the price.
        holder.setGone(ResourceIds.tv_sale_price, item.getSkuType() == SkuTypes.GIFT);
        holder.setGone(ResourceIds.iv_gift,item.getSkuType() != SkuTypes.GIFT);
        // An empty or null spec leaves the field blank instead of showing the prefix alone.
        if (TextUtils.isEmpty(item.getSpecCode())) {
            holder.setText(ResourceIds.tv_spec_code,"");
        } else {
            holder.setText(ResourceIds.tv_spec_code,holder.itemView.getResources().getString(StringIds.standard)+(item.getSpecCode()));
        }
        holder.setText(ResourceIds.tv_original_price, item.getMarkingPrice());
        // The original price shows only when the flag is off and the SKU type is not NORMAL.
        holder.setGone(ResourceIds.tv_original_price, originalPriceHidden || item.getSkuType() == SkuTypes.NORMAL);
        holder.setText(ResourceIds.tv_amount, String.format(holder.itemView.getResources().getString(StringIds.goods_amount),item.getAmount()));
    }

    /**
     * Nothing is refreshed here, so the flag only affects rows bound after this call.
     */
    public void setOriginalPriceHidden(boolean originalPriceHidden) {
        this.originalPriceHidden = originalPriceHidden;
    }
}
