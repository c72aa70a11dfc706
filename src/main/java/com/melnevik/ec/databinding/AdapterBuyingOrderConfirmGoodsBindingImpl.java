/*
 * Renders one confirmed commodity into a row. setGoodsInfo stores it and sets bit 0x1,
 * requestRebind schedules executeBindings, and that pass loads the commodity image, shows the name
 * and sale price as given, and formats the spec code and amount through string resources. The
 * state shared between calls is the mDirtyFlags long, read and written under synchronized(this),
 * and invalidateAll sets bit 0x2 so the first pass after construction fills every view.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.ui.view.SalePriceTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import app.res.BR;
import app.res.StringIds;

public class AdapterBuyingOrderConfirmGoodsBindingImpl extends AdapterBuyingOrderConfirmGoodsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    // views
    private final RelativeLayout mboundView0;

    public AdapterBuyingOrderConfirmGoodsBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View view) {
        // Six slots: the root layout at 0 and five child views at 1 to 5.
        this(androidxDatabindingDataBindingComponent, view, ViewDataBinding.mapBindings(androidxDatabindingDataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AdapterBuyingOrderConfirmGoodsBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View root, Object[] bindings) {
        // Slot order is image 1, name 2, spec 3, price 4, amount 5, which differs from the
        // parameter order; amountText takes slot 5.
        super(androidxDatabindingDataBindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.melnevik.ec.ui.view.SalePriceTextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.specText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full refresh bit 0x2 falls inside the 0x3 mask, so it recomputes every view just
            // as a new item does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so later changes inside it appear only after setGoodsInfo or
        // invalidateAll.
        return false;
    }

    @Override
    public void setGoodsInfo(OrderConfirmCommodityInfo GoodsInfo) {
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException for any other type passed under BR.item.
            setGoodsInfo((OrderConfirmCommodityInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsInfoSpecCode = null;
        java.lang.String goodsInfoCommodityImg = null;
        java.lang.String goodsInfoSalePrice = null;
        java.lang.String goodsInfoCommodityName = null;
        // Defaults to 0, so a null item still formats as an amount of zero.
        int goodsInfoAmount = 0;
        java.lang.String specTextResourcesGetStringStandard = null;
        java.lang.String amountTextResourcesGetStringGoodsAmount = null;
        // Read through the CommodityInfo type, so the row uses only getters declared there.
        CommodityInfo goodsInfo = mGoodsInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                if (goodsInfo != null) {
                    // read goodsInfo.getCommodityName()
                    goodsInfoCommodityName = goodsInfo.getCommodityName();
                    // read goodsInfo.getSpecCode()
                    goodsInfoSpecCode = goodsInfo.getSpecCode();
                    // read goodsInfo.getSalePrice()
                    goodsInfoSalePrice = goodsInfo.getSalePrice();
                    // read goodsInfo.getAmount()
                    goodsInfoAmount = goodsInfo.getAmount();
                    // read goodsInfo.getCommodityImg()
                    goodsInfoCommodityImg = goodsInfo.getCommodityImg();
                }
            // Example: spec code L gives format_standard with L, and amount 3, boxed by
            // Integer.valueOf, gives goods_amount with 3; a null item gives format_standard with
            // null and goods_amount with 0.
            specTextResourcesGetStringStandard = specText.getResources().getString(StringIds.format_standard, goodsInfoSpecCode);
            amountTextResourcesGetStringGoodsAmount = amountText.getResources().getString(StringIds.goods_amount, Integer.valueOf(goodsInfoAmount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image loader receives the URL as is, which is null when no item is bound.
            ViewBindings.loadImageNoPlaceholder(this.image, goodsInfoCommodityImg);
            TextViewBindingAdapter.setText(this.amountText, amountTextResourcesGetStringGoodsAmount);
            TextViewBindingAdapter.setText(this.nameText, goodsInfoCommodityName);
            TextViewBindingAdapter.setText(this.specText, specTextResourcesGetStringStandard);
            // The sale price string is displayed unchanged, so any formatting must already be part
            // of the string.
            TextViewBindingAdapter.setText(this.priceText, goodsInfoSalePrice);
        }
    }

}
