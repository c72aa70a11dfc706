package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding two tab indices. It exposes no views, and the subclass implements both setters.
 */
public abstract class ViewBuyingHomeTabBinding extends ViewDataBinding {
    protected Integer tabIndexOne;
    protected Integer tabIndexTwo;

    protected ViewBuyingHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTabIndexOne(Integer TabIndexOne);

    public abstract void setTabIndexTwo(Integer TabIndexTwo);
}
