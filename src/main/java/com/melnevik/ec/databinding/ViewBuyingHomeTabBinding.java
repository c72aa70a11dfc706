package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a tab's icon and text. It exposes no views, and the subclass implements both setters.
 */
public abstract class ViewBuyingHomeTabBinding extends ViewDataBinding {
    protected Integer icon;
    protected Integer text;

    protected ViewBuyingHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIcon(Integer Icon);

    public abstract void setText(Integer Text);
}
