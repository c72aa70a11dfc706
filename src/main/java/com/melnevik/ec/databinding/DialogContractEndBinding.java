/*
 * Declares the binding for a contract-end dialog: it holds title and content strings and exposes
 * the title, content and confirm text views. A subclass implements the setters that push the
 * strings into the views.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogContractEndBinding extends ViewDataBinding {

    protected String title;
    protected String content;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView confirmView;

    protected DialogContractEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView contentView
        , TextView confirmView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.confirmView = confirmView;
    }

    /**
     * Both setters are left to the subclass, which stores the value and schedules the view update.
     */
    public abstract void setTitle(String Title);

    public abstract void setContent(String Content);
}
