/*
 * Renders after-sale order lines with paging support: image, name, spec, prices, quantity, and a
 * refund area driven by a status flag. Taps on the refund view are reported as child clicks to
 * whatever listener the host registers on the adapter.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.refund.SaleAfterData;

import java.util.List;

import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import constants.SkuTypes;

public class SaleAfterAdapter extends BaseQuickAdapter<SaleAfterData, BaseViewHolder> implements LoadMoreModule {

  private static final RequestOptions imageOptions = new RequestOptions()
      .placeholder(DrawableIds.classify_bitmap_product)
      .error(DrawableIds.classify_bitmap_product)
      .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);

  public SaleAfterAdapter(List<SaleAfterData> list) {
    super(LayoutRes.adapter_sale_after, list);
    // Makes tv_refund report clicks through the adapter's child-click listener instead of needing
    // a per-row listener.
    addChildClickViewIds(ResourceIds.tv_refund);
  }

  @Override
  protected void convert(BaseViewHolder holder, SaleAfterData item) {
    Glide.with(holder.itemView)
        .load(item.getCommodityImg())
        .apply(imageOptions)
        .into((ImageView) holder.getView(ResourceIds.iv_img));

    // Exchange goods get their name wrapped by StringFormatter.exchangeGoodsName; all others show
    // the plain name.
    if (item.isExchangeGoods()) {
      holder.setText(ResourceIds.tv_name, StringFormatter.exchangeGoodsName(item.getCommodityName()));
    } else {
      holder.setText(ResourceIds.tv_name, item.getCommodityName());
    }

    holder.setText(ResourceIds.tv_spec_code, holder.itemView.getResources().getString(StringIds.standard) + item.getSpecCode());
    holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
    holder.setText(ResourceIds.tv_original_price, item.getMarkingPrice());
    // goods_amount is a format string, and the amount is substituted into it.
    holder.setText(ResourceIds.tv_amount, String.format(holder.itemView.getResources().getString(StringIds.goods_amount), item.getAmount()));
    // A gift row shows the gift badge and hides both prices; any other SKU type shows both prices
    // and hides the badge.
    holder.setGone(ResourceIds.iv_gift, item.getSkuType() != SkuTypes.GIFT);
    holder.setGone(ResourceIds.tv_sale_price, item.getSkuType() == SkuTypes.GIFT);
    holder.setGone(ResourceIds.tv_original_price, item.getSkuType() == SkuTypes.GIFT);
    // Flag 0 hides both refund views. Flag 1 shows the status description as plain text. Flag 2
    // shows the clickable refund view labelled with the description. Any other value matches no
    // branch, so both views keep the state of the recycled holder.
    if(item.getRefundStatusFlag() == 0){
      holder.setGone(ResourceIds.tv_refund, true);
      holder.setGone(ResourceIds.tv_refund_desc, true);
    }else if(1 == item.getRefundStatusFlag()){
      holder.setGone(ResourceIds.tv_refund, true);
      holder.setGone(ResourceIds.tv_refund_desc, false);
      holder.setText(ResourceIds.tv_refund_desc, item.getRefundStatusDesc());
    }else if(2 == item.getRefundStatusFlag()){
      holder.setGone(ResourceIds.tv_refund, false);
      holder.setGone(ResourceIds.tv_refund_desc, true);
      holder.setText(ResourceIds.tv_refund, item.getRefundStatusDesc());
    }

  }
}
