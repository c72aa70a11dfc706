/*
 * Lists related goods as icon-and-name tiles and marks the one whose commodity id matches a
 * selected id. The selection is held in the adapter and read in convert.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.RelationGoods;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RelationGoodsAdapter extends BaseQuickAdapter<RelationGoods, BaseViewHolder> {

  /**
   * Compared with each item's commodity id during binding; it may be null, in which case no row
   * matches.
   */
  private String selectedCommodityId;
  private static final RequestOptions imageOptions = new RequestOptions()
      .error(DrawableIds.icon_default).diskCacheStrategy(DiskCacheStrategy.NONE);

  public RelationGoodsAdapter() {
    super(LayoutRes.adapter_relation_goods);
  }

  @Override
  protected void convert(BaseViewHolder holder, RelationGoods item) {
    // Glide loads the main image as a bitmap, using the error icon when loading fails.
    ImageView imageView = holder.getView(ResourceIds.iv_icon);
    Glide.with(getContext())
        .asBitmap()
        .load(item.getCommodityMainImgs())
        .apply(imageOptions)
        .into(imageView);
    holder.setText(ResourceIds.tv_name, item.getSkuShortName());
    // Rows without a commodity id skip the selection step, so view_bg keeps whatever enabled state
    // the recycled holder last had.
    if (TextUtils.isEmpty(item.getCommodityId())) {
      return;
    }
    // The selected row's background is disabled and every other row's background is enabled, so
    // the layout's state drawables can tell them apart.
    holder.setEnabled(ResourceIds.view_bg, !item.getCommodityId().equals(selectedCommodityId));
  }

  /**
   * Only stores the id and triggers no refresh; rows change only when they are next bound.
   */
  public void setSelectedCommodityId(String commodityId) {
    this.selectedCommodityId = commodityId;
  }
}
