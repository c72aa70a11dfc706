/*
 * Shows home-page goods in a grid with paging, from a list given at construction. Only item type 1
 * has a layout, and this adapter acts as its own span lookup. Each card shows an image, a tagged
 * name, prices, and a spec line only when a spec exists.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.WaterGoodsData;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class WaterGoodsAdapter extends BaseMultiItemQuickAdapter<WaterGoodsData, BaseViewHolder> implements GridSpanSizeLookup, LoadMoreModule {
  /**
   * The home product drawable is both placeholder and error image, the image is centre-cropped,
   * and disk caching is off.
   */
  private static final RequestOptions imageOptions = new RequestOptions()
      .placeholder(DrawableIds.home_bitmap_product)
      .error(DrawableIds.home_bitmap_product)
      .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);;

  public WaterGoodsAdapter(List<WaterGoodsData> data) {
    super(data);
    // Only items whose type is 1 have a layout registered.
    addItemType(1, LayoutRes.item_goods);
    // Registers this adapter as the span lookup, so getSpanSize below decides the width of each
    // item.
    setGridSpanSizeLookup(this);
  }

  @Override
  protected void convert(BaseViewHolder holder, WaterGoodsData item) {
    ImageView goodsIcon = holder.getView(ResourceIds.iv_goods);
    Glide.with(holder.itemView)
        .load(item.getCommodityMainImg())
        .apply(imageOptions)
        .into(goodsIcon);

    TagTextView goodsName = holder.getView(ResourceIds.tv_goods);
    goodsName.setContentAndTag(item.getCommodityName(), item.getTags());

    holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
    holder.setText(ResourceIds.tv_original_price, item.getMarkingPrice());
    // For a non-empty spec, the "standard" string is followed by the code. For example, a spec of
    // "500ml" shows that text after the label. A null or empty spec makes the line gone.
    if (!TextUtils.isEmpty(item.getSpecCode())) {
      String code = holder.itemView.getResources().getString(StringIds.standard) + item.getSpecCode();
      holder.setText(ResourceIds.tv_spec_code, code);
      holder.setGone(ResourceIds.tv_spec_code, false);
    } else {
      holder.setGone(ResourceIds.tv_spec_code, true);
    }
  }

  @Override
  public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
    return 1;
  }

}
