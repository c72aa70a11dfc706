/*
 * Shows cart goods that can no longer be bought, from a list given at construction. Each row shows
 * a tagged name, prices, spec, an optional reason tip, an image, and the quantity. The quantity
 * picker only displays the amount here, because no change listener is set on it.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ShoppingCartDisableAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {

  /**
   * Has no placeholder, so the view stays blank until loading finishes. A failed load shows the
   * product drawable, dontAnimate skips the fade, and disk caching is off.
   */
  private static final RequestOptions imageOptions =
      new RequestOptions().error(DrawableIds.home_bitmap_product).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);

  public ShoppingCartDisableAdapter(List<ShoppingCartGoods> data) {
    super(LayoutRes.adapter_shopping_cart_disable, data);
  }

  /**
   * Sets both price texts as given, with no formatting.
   */
  private void bindPrices(BaseViewHolder holder, ShoppingCartGoods item) {
    holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
    holder.setText(ResourceIds.tv_marking_price, item.getMarkingPrice());
  }

  @Override
  protected void convert(BaseViewHolder holder, ShoppingCartGoods item) {
    TagTextView tv_goods_name = holder.getView(ResourceIds.tv_goods_name);
    tv_goods_name.setContentAndTag(item.getCommodityName(), item.getTags());
    // 单价
    bindPrices(holder, item);
    // 规格
    holder.setText(ResourceIds.tv_norms, String.format(Locale.CHINA, "规格：%s", item.getSpecCode()));
    // 失效原因文案显示
    if (TextUtils.isEmpty(item.getStockTip())) {
      // When there is no stock tip, the tip view is gone and takes no space; otherwise it is shown
      // with the tip text.
      holder.setGone(ResourceIds.tv_toast, true);
    } else {
      holder.setGone(ResourceIds.tv_toast, false);
      holder.setText(ResourceIds.tv_toast, item.getStockTip());
    }
    // 加载图片
    Glide.with(holder.itemView)
        .load(item.getCommodityMainImg())
        .apply(imageOptions)
        .into((ImageView) holder.getView(ResourceIds.iv_goods_pic));
    // 购物车数量
    NumberPicker picker = holder.getView(ResourceIds.number_picker);
    // Shows the stored amount; this adapter attaches no listener that would react to changes.
    picker.setText(item.getAmount());
  }
}
