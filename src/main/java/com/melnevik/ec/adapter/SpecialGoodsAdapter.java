/*
 * Shows special-activity goods with paging: tagged name, optional spec line, prices and image.
 * Taps on the shopping cart icon are reported as child clicks so the host can add the item.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SpecialGoodsAdapter extends BaseQuickAdapter<CommodityInfo, BaseViewHolder>
    implements LoadMoreModule {
  /**
   * The product drawable is both placeholder and error image, the image is centre-cropped, and
   * disk caching is off.
   */
  private static final RequestOptions imageOptions = new RequestOptions()
      .placeholder(DrawableIds.classify_bitmap_product)
      .error(DrawableIds.classify_bitmap_product)
      .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);;

  public SpecialGoodsAdapter() {
    super(LayoutRes.adapter_special_activity);
    // The cart icon is the only child view registered for click callbacks.
    addChildClickViewIds(ResourceIds.iv_shopping_cart);
  }

  @Override
  protected void convert(BaseViewHolder holder, CommodityInfo item) {
    TagTextView goodsDesc = holder.getView(ResourceIds.tv_goods_name);
    goodsDesc.setContentAndTag(item.getCommodityName(), item.getTags());

    // A null spec makes the label invisible while it keeps its space. An empty but non-null spec
    // still shows the format_standard text with nothing filled in.
    holder.setVisible(ResourceIds.tv_goods_spec, item.getSpecCode() != null);
    // The null check avoids formatting a missing spec; null rows get an empty string.
    holder.setText(ResourceIds.tv_goods_spec, item.getSpecCode() == null ? "" : StringFormatter.format(StringIds.format_standard, item.getSpecCode()));
    holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
    holder.setText(ResourceIds.tv_marking_Price, item.getMarkingPrice());
    Glide.with(holder.itemView)
        .load(item.getCommodityMainImg())
        .apply(imageOptions)
        .into((ImageView) holder.getView(ResourceIds.img_goods_pic));

  }
}
