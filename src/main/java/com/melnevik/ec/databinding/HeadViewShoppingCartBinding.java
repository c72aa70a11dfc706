/*
 * Abstract base for the shopping-cart header binding; it exposes no views and keeps a cart-actions
 * click handler and a view model that a subclass sets through the two abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;
import com.melnevik.ec.ui.state.ShoppingCartViewModel;

public abstract class HeadViewShoppingCartBinding extends ViewDataBinding {
    /**
     * Stored by setClickHandler; the subclass reads it when a click arrives.
     */
    protected ShoppingCartFragment.CartActions mClickHandler;
    protected ShoppingCartViewModel mViewModel;

    protected HeadViewShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(ShoppingCartFragment.CartActions ClickHandler);

    public abstract void setViewModel(ShoppingCartViewModel ViewModel);
}
