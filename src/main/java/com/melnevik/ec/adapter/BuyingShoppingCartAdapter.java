/*
 * Binds shopping-cart goods into data-binding rows and passes each row the cart fragment's action
 * callbacks.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.databinding.AdapterBuyingShoppingCartBinding;
import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;

import app.res.LayoutRes;

public class BuyingShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseDataBindingHolder<AdapterBuyingShoppingCartBinding>> {
    /**
     * One callback object is shared by every row; the adapter stores it and passes it to each
     * binding.
     */
    private final ShoppingCartFragment.CartActions listener;

    public BuyingShoppingCartAdapter(ShoppingCartFragment.CartActions listener) {
        super(LayoutRes.adapter_buying_shopping_cart);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterBuyingShoppingCartBinding> holder, ShoppingCartGoods item) {
        AdapterBuyingShoppingCartBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setGoods(item);
            // The count variable gets the row's layout position at bind time, which includes any
            // header views and stays fixed until the row is rebound.
            dataBinding.setCount(holder.getLayoutPosition());
            dataBinding.setListener(listener);
            dataBinding.executePendingBindings();
        }
    }
}
