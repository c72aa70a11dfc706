/*
 * Renders search result goods with paging: image, a name with tag labels, a formatted spec line,
 * and sale and marking prices, all taken straight from CommodityInfo.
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

public class SearchGoodsResultAdapter extends BaseQuickAdapter<CommodityInfo, BaseViewHolder> implements LoadMoreModule {
  /**
   * The product drawable is both placeholder and error image, the image is centre-cropped, and
   * disk caching is off.
   */
  private static final RequestOptions imageOptions = new RequestOptions()
      .placeholder(DrawableIds.classify_bitmap_product)
      .error(DrawableIds.classify_bitmap_product)
      .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);;
  public SearchGoodsResultAdapter() {
    super(LayoutRes.item_search_goods);
  }

  @Override
  protected void convert(BaseViewHolder holder, CommodityInfo item) {
    ImageView goodsIcon = holder.getView(ResourceIds.iv_goods);
    // The request is tied to the ImageView itself, so Glide clears it with that view's lifecycle.
    Glide.with(goodsIcon)
        .load(item.getCommodityMainImg())
        .apply(imageOptions)
        .into(goodsIcon);

    TagTextView goodsDesc = holder.getView(ResourceIds.tv_goods_name);
    // TagTextView receives the name and tags together and lays them out as one text.
    goodsDesc.setContentAndTag(item.getCommodityName(), item.getTags());

    // The spec code is inserted into the format_standard string resource by the helper.
    holder.setText(ResourceIds.tv_spec_code, StringFormatter.format(StringIds.format_standard, item.getSpecCode()));

    holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
    holder.setText(ResourceIds.tv_original_price, item.getMarkingPrice());
  }
}
