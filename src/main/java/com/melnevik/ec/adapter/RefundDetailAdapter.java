/*
 * Shows the items of a refund as rows from a fixed list given at construction. Each row gets an
 * image, a name, a "standard" label followed by the spec code, and a gift badge, and the bottom
 * divider is hidden on the last data row.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import constants.SkuTypes;

public class RefundDetailAdapter extends BaseQuickAdapter<CommodityInfo, BaseViewHolder> {

  /**
   * Shared by every row: the same product drawable serves as placeholder and error image, and disk
   * caching is off, so images are fetched again rather than read from disk.
   */
  private static final RequestOptions imageOptions = new RequestOptions()
      .placeholder(DrawableIds.classify_bitmap_product)
      .error(DrawableIds.classify_bitmap_product)
      .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);

  public RefundDetailAdapter(List<CommodityInfo> data) {
    super(LayoutRes.adapter_refund_return, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, CommodityInfo item) {
    Glide.with(holder.itemView)
        .load(item.getCommodityImg())
        .apply(imageOptions)
        .into((ImageView) holder.getView(ResourceIds.iv_img));

    holder.setText(ResourceIds.tv_title, item.getCommodityName());

    holder.setText(ResourceIds.tv_spec_code, holder.itemView.getResources().getString(StringIds.standard) + item.getSpecCode());

    // Subtracts header rows to get the data index. For example, with one header and three items,
    // the last item sits at layout position 3, and 3 - 1 = 2 equals size - 1, so its divider is
    // hidden.
    holder.setGone(ResourceIds.line_bottom, holder.getLayoutPosition() - this.getHeaderLayoutCount() == getData().size() - 1);
    // The gift badge is visible only when the SKU type is GIFT.
    holder.setGone(ResourceIds.iv_gift, item.getSkuType() != SkuTypes.GIFT);
  }
}
