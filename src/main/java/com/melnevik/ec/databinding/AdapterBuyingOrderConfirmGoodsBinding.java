/*
 * Abstract binding for one goods line of an order confirmation. It exposes the image, amount,
 * name, spec and price views and keeps the OrderConfirmCommodityInfo that a subclass renders. The
 * views are final and set once in the constructor, and only setGoodsInfo changes the bound item.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.ui.view.SalePriceTextView;

public abstract class AdapterBuyingOrderConfirmGoodsBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView amountText;

  public final TextView nameText;

  public final TextView specText;

  public final SalePriceTextView priceText;

  protected OrderConfirmCommodityInfo mGoodsInfo;

  protected AdapterBuyingOrderConfirmGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView amountText, TextView nameText,
      TextView specText, SalePriceTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.amountText = amountText;
    this.nameText = nameText;
    this.specText = specText;
    this.priceText = priceText;
  }

  public abstract void setGoodsInfo(OrderConfirmCommodityInfo goodsInfo);
}
