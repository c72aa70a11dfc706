/*
 * Abstract binding for a goods card. It exposes the card, image, tag text, sale price and spec
 * text views to callers and keeps the BuyingGoodsData that a subclass renders into them. The five
 * views are set once at construction and never reassigned, and setBuyingGoods is the only way the
 * bound data changes.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.home.BuyingGoodsData;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;

public abstract class AdapterBuyingGoodsBinding extends ViewDataBinding {
  public final CardView card;

  public final ImageView image;

  public final TagTextView tagText;

  public final SalePriceTextView salePrice;

  public final TextView specText;

  protected BuyingGoodsData mBuyingGoods;

  protected AdapterBuyingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, TagTextView tagText, SalePriceTextView salePrice,
      TextView specText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.tagText = tagText;
    this.salePrice = salePrice;
    this.specText = specText;
  }

  public abstract void setBuyingGoods(BuyingGoodsData buyingGoods);
}
