/*
 * Declares the abstract binding for one confirm-order goods row. It exposes the row's frame,
 * image, amount, reason, name, spec and price views as public fields, and holds the commodity info
 * that a concrete subclass binds through setCommodityInfo.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.ui.view.SalePriceTextView;

public abstract class AdapterCompanyOrderConfirmGoodsBinding extends ViewDataBinding {
    public final FrameLayout goodsFrame;
    public final ImageView goodsImage;
    public final TextView amountText;
    public final TextView reasonText;
    public final TextView nameText;
    public final TextView specText;
    public final SalePriceTextView priceText;


    /**
     * Written by the subclass's setCommodityInfo and read back when bindings run. It is null until
     * set.
     */
    protected OrderConfirmCommodityInfo mCommodityInfo;

    protected AdapterCompanyOrderConfirmGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout goodsFrame, ImageView goodsImage, TextView amountText, TextView reasonText, TextView nameText, TextView specText, SalePriceTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsFrame = goodsFrame;
        this.goodsImage = goodsImage;
        this.amountText = amountText;
        this.reasonText = reasonText;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
    }

    public abstract void setCommodityInfo(OrderConfirmCommodityInfo CommodityInfo);

}
