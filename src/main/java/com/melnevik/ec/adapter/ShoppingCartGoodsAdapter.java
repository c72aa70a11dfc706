/*
 * Binds purchasable cart goods and wires each row's quantity picker to a CartChangeListener set
 * from outside. convert does a full bind, and bindNumberPicker installs a limit-aware
 * NumberChangeListener whose callback reaches onAmountChanged. The payload overload of
 * onBindViewHolder refreshes only the check state and amount on partial updates. Commodity type 4
 * rows get neither picker nor check box and show the changed price.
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

import app.util.ListUtil;

import cart.CartChangeListener;
import listener.NumberChangeListener;

import app.core.AppContext;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {

  /**
   * Unlike the other adapters here, no disk cache strategy is set, so Glide's default caching
   * applies.
   */
  private static final RequestOptions imageOptions =
      new RequestOptions().error(DrawableIds.home_bitmap_product).dontAnimate();
  /**
   * Optional; when null, amount changes only update the picker.
   */
  private CartChangeListener amountChangeListener;

  public ShoppingCartGoodsAdapter(List<ShoppingCartGoods> data) {
    super(LayoutRes.adapter_shopping_cart_goods, data);
    // Taps on the check box arrive through the adapter's child-click listener.
    addChildClickViewIds(ResourceIds.iv_select);
  }

  /**
   * Runs on every bind and replaces the previous listener, so the callback always holds this row's
   * current item, holder and picker. The listener receives the current amount, shop stock, buy
   * limit, a true flag, and the fragment manager of the current activity.
   */
  private void bindNumberPicker(BaseViewHolder holder, ShoppingCartGoods item) {
    NumberPicker picker = holder.getView(ResourceIds.number_picker);
    picker.setText(item.getAmount());
    // 限购
    picker.setOnNumberChangedListener(
        new NumberChangeListener(
            item.getAmount(),
            item.getShopStockCnt(),
            item.getCommodityBuyLimit(),
            true,
            AppContext.getCurrentActivity().getSupportFragmentManager(),
            (value) -> onAmountChanged(item, holder, picker, value))
    );
  }

  /**
   * The outside listener is told first, with the holder's current layout position. A value of 0
   * leaves the picker showing its previous number; any other value is written to the picker.
   */
  private void onAmountChanged(
      ShoppingCartGoods item, BaseViewHolder holder, NumberPicker picker, Integer value) {
    if (null != amountChangeListener) {
      amountChangeListener.onAmountChanged(item, value, holder.getLayoutPosition());
    }
    // 数量为0时不更新显示
    if (value == 0) {
      return;
    }
    picker.setText(value);
  }

  @Override
  protected void convert(BaseViewHolder holder, ShoppingCartGoods item) {
    /*
     * 商品名称
     */
    TagTextView tv_goods_name = holder.getView(ResourceIds.tv_goods_name);
    tv_goods_name.setContentAndTag(item.getCommodityName(), item.getTags());
    // 规格
    holder.setText(ResourceIds.tv_norms, String.format(Locale.CHINA, "规格：%s", item.getSpecCode()));
    // 失效原因文案显示
    if (TextUtils.isEmpty(item.getStockTip())) {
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

    // 商品类型为4时隐藏数量选择和选中框
    if(item.getCommodityType() == 4){
      holder.setVisible(ResourceIds.number_picker, false);
      holder.setVisible(ResourceIds.iv_select, false);
      holder.setText(ResourceIds.tv_sale_price, item.getChangedPrice()+"");
    }else{
      holder.setVisible(ResourceIds.number_picker, true);
      holder.setVisible(ResourceIds.iv_select, true);
      holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
      // 选中
      ((ImageView) holder.getView(ResourceIds.iv_select)).setSelected(item.isChecked());
      // 购物车数量
      bindNumberPicker(holder, item);
    }
    // 原价
    holder.setText(ResourceIds.tv_marking_price, item.getMarkingPrice());
  }

  /**
   * May be set at any time; rows read the field when an amount changes, not when they are bound.
   */
  public void setAmountChangeListener(
      CartChangeListener amountChangeListener) {
    this.amountChangeListener = amountChangeListener;
  }

  /**
   * A non-empty payload list means a partial refresh. Only the check state and the amount are
   * reset from the data at position, so the image and texts are not rebound. An empty list falls
   * back to the full convert path.
   */
  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
    if (ListUtil.isCollectionEmpty(payloads)) {
      onBindViewHolder(holder, position);
    } else {
      ((ImageView) holder.getView(ResourceIds.iv_select)).setSelected(getData().get(position).isChecked());
      ((NumberPicker) holder.getView(ResourceIds.number_picker)).setText(getData().get(position).getAmount());
    }
  }
}
