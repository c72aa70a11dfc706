/*
 * Single-method callback from cart rows that carries the item, its new amount and its position.
 */
package cart;

import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;

/**
 * Told when a cart item's amount changes, with the item's adapter position.
 */
public interface CartChangeListener {
    void onAmountChanged(ShoppingCartGoods goods, Integer amount, int position);
}
