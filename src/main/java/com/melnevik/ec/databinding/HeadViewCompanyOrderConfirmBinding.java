/*
 * Abstract base for the order-confirm header binding: it holds three views found in the layout,
 * plus a click handler and view model that a subclass stores and reacts to through the two
 * abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.inbuy.CompanyOrderConfirmFragment;
import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;

public abstract class HeadViewCompanyOrderConfirmBinding extends ViewDataBinding {
    public final ImageView ivRightArrow;
    public final LinearLayout llCustomerInfo;
    public final TextView tvFullAddress;
    /**
     * Stored by setClickHandler and read when a view is tapped.
     */
    protected CompanyOrderConfirmFragment.OrderConfirmClickHandler mClickHandler;
    protected CompanyOrderConfirmViewModel mViewModel;

    protected HeadViewCompanyOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRightArrow
        , LinearLayout llCustomerInfo
        , TextView tvFullAddress
        ) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRightArrow = ivRightArrow;
        this.llCustomerInfo = llCustomerInfo;
        this.tvFullAddress = tvFullAddress;
    }

    public abstract void setClickHandler(CompanyOrderConfirmFragment.OrderConfirmClickHandler ClickHandler);

    public abstract void setViewModel(CompanyOrderConfirmViewModel ViewModel);
}
