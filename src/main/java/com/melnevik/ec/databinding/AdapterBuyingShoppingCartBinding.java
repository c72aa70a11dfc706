/*
 * Abstract binding for a shopping cart row. It holds three variables, a CartActions listener, the
 * ShoppingCartGoods item and an Integer count, and exposes the tag text and sale price views. A
 * subclass supplies the three setters and decides how they reach the views; the count is boxed, so
 * it can be null.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;

public abstract class AdapterBuyingShoppingCartBinding extends ViewDataBinding {
  public final TagTextView tagText;

  public final SalePriceTextView salePrice;

  protected ShoppingCartFragment.CartActions mListener;

  protected ShoppingCartGoods mGoods;

  protected Integer mCount;

  protected AdapterBuyingShoppingCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagTextView tagText, SalePriceTextView salePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
    this.salePrice = salePrice;
  }

  public abstract void setListener(ShoppingCartFragment.CartActions listener);

  public abstract void setGoods(ShoppingCartGoods goods);

  public abstract void setCount(Integer count);
}
