/*
 * Declares the contract for the settings screen binding: it exposes the LinearLayout passed in as
 * rootLayout and holds two variables, a click presenter and a title string, each replaced through
 * its abstract setter.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.SettingFragment;

public abstract class FragmentBuyingSettingBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    // variables
    protected SettingFragment.SettingActions mPresenter;
    /**
     * The concrete binding shows this in textValue; it is null when no title was set.
     */
    protected String mTitle;

    protected FragmentBuyingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }


    public abstract void setPresenter(com.melnevik.ec.ui.fragment.buying.SettingFragment.SettingActions presenter);
    public abstract void setTitle(String title);
}
