/*
 * Declares the binding for a payment dialog: it holds the button actions, a list adapter and a
 * price string, and exposes the confirm button, price layout, header and price view. A subclass
 * implements the setters and the view updates.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.dialog.BuyingPaymentDialog;

public abstract class DialogBuyingPaymentBinding extends ViewDataBinding {

    /**
     * Receives the cancel and confirm taps. It may be null, in which case taps do nothing.
     */
    protected BuyingPaymentDialog.ButtonActions mListener;
    protected BaseQuickAdapter mAdapter;
    protected String mPriceText;
    public final Button confirmButton;
    public final LinearLayout priceLayout;
    public final FrameLayout headerLayout;
    public final TextView priceView;

    /**
     * Keeps the mapped views passed in by the subclass as public final fields.
     */
    protected DialogBuyingPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , LinearLayout priceLayout
        , FrameLayout headerLayout
        , TextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.priceLayout = priceLayout;
        this.headerLayout = headerLayout;
        this.priceView = priceView;
    }

    public abstract void setListener(BuyingPaymentDialog.ButtonActions Listener);

    public abstract void setAdapter(BaseQuickAdapter Adapter);

    public abstract void setPriceText(String PriceText);
}
