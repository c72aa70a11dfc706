/*
 * Binds one goods row of an order detail: image, spec, amount, prices, gift mark, name and refund
 * state. Prices are hidden for gifts and whenever hidePrice is set, and the refund button is
 * registered as a child click for the parent adapter to handle.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderDetailCommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;

import app.core.AppContext;
import com.melnevik.ec.constant.GlideOptionsConst;
import constants.SkuTypes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.helper.StringFormatter;

/**
 * the adapter of order detail's goods item
 */

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailCommodityInfo, BaseViewHolder> {

    /**
     * Set before rows are bound; changing it does not refresh rows already shown.
     */
    private boolean hidePrice;

    public OrderDetailGoodsAdapter(List<OrderDetailCommodityInfo> commodityInfos) {
        super(LayoutRes.adapter_order_detail_item, commodityInfos);

        // Lets taps on the refund button reach the child-click listener set by the owner.
        addChildClickViewIds(ResourceIds.tv_refund);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailCommodityInfo item) {
        Glide.with(helper.itemView)
                .load(item.getCommodityImg())
                .apply(GlideOptionsConst.LIST_ITEM_OPTIONS)
                .into((ImageView) helper.getView(ResourceIds.iv_img));
        helper.setText(ResourceIds.tv_spec_code, AppContext.get().getString(StringIds.standard) + item.getSpecCode());
        helper.setText(ResourceIds.tv_original_price, item.getMarkingPrice());
        helper.setText(ResourceIds.tv_amount, String.format(AppContext.get().getString(StringIds.goods_amount), item.getAmount()));
        helper.setGone(ResourceIds.tv_original_price, hidePrice);

        helper.setGone(ResourceIds.iv_gift, item.getSkuType() != SkuTypes.GIFT);
        // This later call is what takes effect for the marked price: it is hidden when prices are
        // hidden or the goods is a gift.
        helper.setGone(ResourceIds.tv_original_price, hidePrice || item.getSkuType() == SkuTypes.GIFT);
        helper.setGone(ResourceIds.tv_sale_price, item.getSkuType() == SkuTypes.GIFT);

        // Exchange goods show a formatted plain name and the changed price; others show the name
        // with tags and the sale price.
        if (item.isExchangeGoods()) {
            helper.setText(ResourceIds.tv_name, StringFormatter.formatName(item.getCommodityName()));
            helper.setText(ResourceIds.tv_sale_price, "" + item.getChangedPrice());
        } else {
            ((TagTextView)helper.getView(ResourceIds.tv_name)).setContentAndTag(item.getCommodityName(), item.getTags());
            helper.setText(ResourceIds.tv_sale_price, item.getSalePrice());
        }

        // Refund flag 0 hides both refund views, 1 shows only the description text, and 2 shows
        // the tappable refund button labelled with the description.
        if (item.getRefundStatusFlag() == 0) {
            helper.setGone(ResourceIds.tv_refund, true);
            helper.setGone(ResourceIds.tv_refund_desc, true);
        } else if (1 == item.getRefundStatusFlag()) {
            helper.setGone(ResourceIds.tv_refund, true);
            helper.setGone(ResourceIds.tv_refund_desc, false);
            helper.setText(ResourceIds.tv_refund_desc, item.getRefundStatusDesc());
        } else if (2 == item.getRefundStatusFlag()) {
            helper.setGone(ResourceIds.tv_refund, false);
            helper.setGone(ResourceIds.tv_refund_desc, true);
            helper.setText(ResourceIds.tv_refund, item.getRefundStatusDesc());
        }
    }

    /**
     * Applies to rows bound after this call.
     */
    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }
}
