/*
 * Abstract base for a toolbar layout binding: it keeps six views from the layout for callers and
 * stores a title and a right-text resource id that a subclass applies to the toolbar through the
 * two abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevik.ec.ui.view.MyToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MyToolbar toolbar;
    public final TextView toolbarLeft;
    public final ImageView toolbarRightIcon;
    public final TextView toolbarRightText;
    public final TextView toolbarTitle;
    /**
     * Set by setTitle and may be null.
     */
    protected String mTitle;
    /**
     * Boxed so it can be null; the subclass turns null into 0 before use.
     */
    protected Integer mRightTextId;

    /**
     * Views are stored as given; the subclass decides which bindings array entry goes to each.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , MyToolbar toolbar
        , TextView toolbarLeft
        , ImageView toolbarRightIcon
        , TextView toolbarRightText
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.toolbarLeft = toolbarLeft;
        this.toolbarRightIcon = toolbarRightIcon;
        this.toolbarRightText = toolbarRightText;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setTitle(String Title);

    public abstract void setRightTextId(Integer RightTextId);
}
