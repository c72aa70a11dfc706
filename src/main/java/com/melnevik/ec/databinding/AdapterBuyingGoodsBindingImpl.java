/*
 * Renders one BuyingGoodsData into a goods card. setBuyingGoods stores the item and sets dirty bit
 * 0x1, requestRebind schedules executeBindings, and that pass loads the image URL, writes the name
 * with its tags into the tag view, puts the purchase price into the price view and writes a
 * formatted spec line into the spec view. The only shared state is the mDirtyFlags long, locked on
 * this, where 0x2 means a full refresh.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.home.BuyingGoodsData;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import java.util.List;

import app.res.BR;
import app.res.StringIds;

public class AdapterBuyingGoodsBindingImpl extends AdapterBuyingGoodsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all five come from indexed slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public AdapterBuyingGoodsBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View view) {
        // Five slots, 0 to 4, one for each exposed view.
        this(androidxDatabindingDataBindingComponent, view, ViewDataBinding.mapBindings(androidxDatabindingDataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private AdapterBuyingGoodsBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: salePrice is slot 4 and specText is slot 3, so
        // swapping them would bind price and spec to the wrong views.
        super(androidxDatabindingDataBindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.melnevik.yststore.ui.tag.TagTextView) bindings[2]
                , (com.melnevik.ec.ui.view.SalePriceTextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.image.setTag(null);
        this.tagText.setTag(null);
        this.salePrice.setTag(null);
        this.specText.setTag(null);
        setRootTag(root);
        // Queues the first pass, so a new card gets its views set, to empty values if no item is
        // bound yet, without waiting for setBuyingGoods.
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
            // Replaces pending bits with 0x2, which the 0x3 masks in executeBindings treat the
            // same as a data change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBuyingGoods(BuyingGoodsData BuyingGoods) {
        this.mBuyingGoods = BuyingGoods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under BR.item, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast is unchecked, so a value that is not BuyingGoodsData passed under BR.item
        // throws ClassCastException.
        if (BR.item == variableId) {
            setBuyingGoods((BuyingGoodsData) variable);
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
        String buyingGoodsSpecCode = null;
        java.lang.String specTextResourcesGetStringStandard = null;
        com.melnevik.ec.data.entity.home.BuyingGoodsData buyingGoods = mBuyingGoods;
        java.util.List<java.lang.String> buyingGoodsTags = null;
        java.lang.String buyingGoodsPurchasePrice = null;
        java.lang.String buyingGoodsImgUrl = null;
        java.lang.String buyingGoodsCommodityName = null;

        // A new item (0x1) and a full refresh (0x2) both recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (buyingGoods != null) {
                // read buyingGoods.getPurchasePrice()
                buyingGoodsPurchasePrice = buyingGoods.getPurchasePrice();
                // read buyingGoods.getCommodityName()
                buyingGoodsCommodityName = buyingGoods.getCommodityName();
                // read buyingGoods.getSpecCode()
                buyingGoodsSpecCode = buyingGoods.getSpecCode();
                // read buyingGoods.getTags()
                buyingGoodsTags = buyingGoods.getTags();
                // read buyingGoods.getImgUrl()
                buyingGoodsImgUrl = buyingGoods.getImgUrl();
            }
            // Formatted even when the item is null; in that case the spec code argument is null.
            specTextResourcesGetStringStandard = this.specText.getResources().getString(StringIds.format_standard, buyingGoodsSpecCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: an item with name N and tags [a, b] passes both to setTagContent, so
                // name and tags render in one view; the price string is shown as given, with no
                // reformatting.
                ViewBindings.loadImageNoPlaceholder(this.image, buyingGoodsImgUrl);
                ViewBindings.setTagContent(this.tagText, buyingGoodsCommodityName, buyingGoodsTags);
                TextViewBindingAdapter.setText(this.salePrice, buyingGoodsPurchasePrice);
                TextViewBindingAdapter.setText(this.specText, specTextResourcesGetStringStandard);
        }
    }

}
