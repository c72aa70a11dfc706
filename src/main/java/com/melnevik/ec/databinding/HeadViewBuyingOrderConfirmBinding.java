/*
 * Base binding for the order confirmation header. It holds the click handler and the view model
 * the subclass reads the receiver address from, and exposes the arrow icon, the customer-info row
 * and the full-address text.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.OrderConfirmFragment;
import com.melnevik.ec.ui.state.OrderConfirmViewModel;

public abstract class HeadViewBuyingOrderConfirmBinding extends ViewDataBinding {

    /**
     * Read at tap time by the subclass rather than bound to a view.
     */
    protected OrderConfirmFragment.OrderConfirmHandler callback;
    /**
     * Its receiverInfo field supplies the name, phone and address shown in the header.
     */
    protected OrderConfirmViewModel viewModel;
    public final ImageView arrowIcon;
    public final LinearLayout customerInfoLayout;
    public final TextView fullAddressText;

    /**
     * The subclass passes 1 for localFieldCount, the one slot it uses to observe receiverInfo.
     */
    protected HeadViewBuyingOrderConfirmBinding(final Object obj, final View view, final int localFieldCount, final ImageView arrowIcon, final LinearLayout customerInfoLayout, final TextView fullAddressText) {
        super(obj, view, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.customerInfoLayout = customerInfoLayout;
        this.fullAddressText = fullAddressText;
    }

    public abstract void setCallback(final OrderConfirmFragment.OrderConfirmHandler p0);

    public abstract void setViewModel(final OrderConfirmViewModel p0);
}
