/*
 * Declares the contract for the order-success screen binding: it exposes the title FrameLayout
 * passed in by the concrete binding and holds the click presenter.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.OrderSuccessFragment;

public abstract class FragmentBuyingOrderSuccessBinding extends ViewDataBinding {
    public final FrameLayout titleLayout;
    // variables
    protected OrderSuccessFragment.OrderSuccessActions mPresenter;

    protected FragmentBuyingOrderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
    }


    /**
     * The concrete binding reads the stored presenter when a click arrives, not when views are
     * bound.
     */
    public abstract void setPresenter(com.melnevik.ec.ui.fragment.buying.OrderSuccessFragment.OrderSuccessActions presenter);
}
