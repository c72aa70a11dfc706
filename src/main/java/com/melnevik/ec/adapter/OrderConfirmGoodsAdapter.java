/*
 * Binds the goods rows of a confirm-order group, picking one of three layouts from each item's
 * type: 0 normal goods, 1 exchange goods, 2 gift. Each row gets its name, prices, amount, spec and
 * availability note, and its image is loaded through Glide with one shared set of options.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Locale;

import app.core.AppContext;
import constants.SkuTypes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;

/**
 * the adapter of order confirm's fragment goods item
 */

public class OrderConfirmGoodsAdapter extends BaseMultiItemQuickAdapter<OrderConfirmCommodityInfo, BaseViewHolder> {

    /**
     * Shared by all rows: an error drawable when the image fails, center crop, no animation and no
     * disk caching.
     */
    private static final RequestOptions imageOptions = new RequestOptions()
            .error(DrawableIds.home_bitmap_product)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public OrderConfirmGoodsAdapter(List<OrderConfirmCommodityInfo> data) {
        super(data);
        // The view type comes from each item, so item types outside 0 to 2 have no layout
        // registered here.
        addItemType(0, LayoutRes.adapter_order_confirm_goods);
        addItemType(1, LayoutRes.adapter_order_confirm_exchange_goods);
        addItemType(2, LayoutRes.adapter_order_confirm_gift);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderConfirmCommodityInfo item) {
        helper.setText(ResourceIds.tv_marking_price, item.getMarkingPrice());
        // The amount is formatted with a fixed locale so the digits stay the same whatever the
        // device locale; 3 gives "x3".
        helper.setText(ResourceIds.tv_amount, String.format(Locale.CHINA, "x%d", item.getAmount()));
        helper.setText(ResourceIds.tv_norms, String.format("%s%s", AppContext.get().getString(StringIds.standard), item.getSpecCode()));

        // Exchange goods show a formatted plain name and the changed price; other goods show the
        // name with its tags and the sale price.
        if (item.isExchangeGoods()) {
            helper.setText(ResourceIds.tv_goods_name, StringFormatter.formatName(item.getCommodityName()));
            helper.setText(ResourceIds.tv_sale_price, "" + item.getChangedPrice());
        } else {
            ((TagTextView)helper.getView(ResourceIds.tv_goods_name)).setContentAndTag(item.getCommodityName(), item.getTags());
            helper.setText(ResourceIds.tv_sale_price, item.getSalePrice());
        }

        // The invalid label is hidden for available goods; otherwise it is shown with the item's
        // reason text.
        if (item.isAvailable()) {
            helper.setGone(ResourceIds.tv_goods_invalid, true);
        } else {
            helper.setGone(ResourceIds.tv_goods_invalid, false).setText(ResourceIds.tv_goods_invalid, item.getReason());
        }

        // Gift rows use setVisible, so their prices become invisible but keep their space in the
        // layout.
        helper.setVisible(ResourceIds.tv_sale_price, item.getSkuType() != SkuTypes.GIFT);
        helper.setVisible(ResourceIds.tv_marking_price, item.getSkuType() != SkuTypes.GIFT);

        ImageView iv = helper.getView(ResourceIds.iv_goods_pic);
        Glide.with(helper.itemView)
                .load(item.getCommodityImg())
                .apply(imageOptions)
                .into(iv);

    }
}
