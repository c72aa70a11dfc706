/*
 * Builds the shopping cart list from CommodityGroup items, each drawn by one of five providers.
 * The item type returned by the group chooses the provider, and every provider shares the hosting
 * fragment.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.shoppingCart.CommodityGroup;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.ui.provider.CartBuyProvider;
import app.ui.provider.CartFullProvider;
import app.ui.provider.CartNormalProvider;
import app.ui.provider.CartSpecialProvider;
import app.ui.provider.ShoppingGiftProvider;

public class ShoppingCartRvAdapter extends BaseProviderMultiAdapter<CommodityGroup> {

  /**
   * The order of registration does not decide which provider is used; each provider declares its
   * own item type.
   */
  public ShoppingCartRvAdapter(BaseFragment fragment) {
    addItemProvider(new CartNormalProvider(fragment));
    addItemProvider(new CartSpecialProvider(fragment));
    addItemProvider(new ShoppingGiftProvider(fragment));
    addItemProvider(new CartBuyProvider(fragment));
    addItemProvider(new CartFullProvider(fragment));
  }

  @Override
  protected int getItemType(List<? extends CommodityGroup> data, int position) {
    // The type comes from the group, so a group whose type matches no registered provider has
    // nothing to draw it.
    return data.get(position).getItemType();
  }
}
