/*
 * Renders one SKU entry of a card: image, name, the exchange amount prefixed with "x", and one of
 * two labels chosen by the gift flag. The bits are 0x1 skuInfo and 0x2 full invalidation. Any pass
 * with either bit rewrites all six views, since they share one mask.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.StringIds;

import com.melnevik.ec.data.entity.order.CardSkuInfoListBean;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterRecommendCardListBindingImpl extends AdapterRecommendCardListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so all six slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView skuImage;
    private final TextView skuNameView;
    private final TextView giftLabel;
    private final TextView normalLabel;
    private final TextView exchangeCountView;
    // bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public AdapterRecommendCardListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterRecommendCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is passed to the base class. Every view is held in a private field here.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skuImage = (ImageView) bindings[1];
        this.skuImage.setTag(null);
        this.skuNameView = (TextView) bindings[2];
        this.skuNameView.setTag(null);
        this.giftLabel = (TextView) bindings[3];
        this.giftLabel.setTag(null);
        this.normalLabel = (TextView) bindings[4];
        this.normalLabel.setTag(null);
        this.exchangeCountView = (TextView) bindings[5];
        this.exchangeCountView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned so the first pass can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which lies in the 0x3 mask, so the first pass
                // fills every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSkuInfo(CardSkuInfoListBean SkuInfo) {
        this.mSkuInfo = SkuInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skuInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.skuInfo == variableId) {
            setSkuInfo((CardSkuInfoListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardSkuInfoListBean skuInfo = mSkuInfo;
        // 0x3 means a new skuInfo or full invalidation.
        long skuInfoDirty = dirtyFlags & 0x3L;
        boolean skuInfoIsGift;
        String skuInfoSkuMainImg;
        String skuInfoSpecCode;
        String skuInfoSkuName;
        boolean skuInfoSpecCodeNull;
        String xSkuInfoExchangeAmount;
        boolean notIsGift;
        if (skuInfoDirty != 0L) {
            String skuInfoExchangeAmount;
            // A null bean yields null texts and isGift false, so it is shown like a non-gift
            // entry.
            if (skuInfo != null) {
                skuInfoIsGift = skuInfo.isGift();
                skuInfoSkuMainImg = skuInfo.getSkuMainImg();
                skuInfoSpecCode = skuInfo.getSpecCode();
                skuInfoExchangeAmount = skuInfo.getExchangeAmount();
                skuInfoSkuName = skuInfo.getSkuName();
            } else {
                skuInfoSkuName = null;
                skuInfoExchangeAmount = null;
                skuInfoIsGift = false;
                skuInfoSkuMainImg = null;
                skuInfoSpecCode = null;
            }
            notIsGift = !skuInfoIsGift;
            skuInfoSpecCodeNull = skuInfoSpecCode == null;
            // The amount is prefixed with a literal "x". For example, "3" becomes "x3".
            xSkuInfoExchangeAmount = "x" + skuInfoExchangeAmount;
            if (skuInfoDirty != 0L) {
                // Records, in the local copy only, which branch the spec-code null check took.
                dirtyFlags |= skuInfoSpecCodeNull ? 0x8L : 0x4L;
            }
        } else {
            skuInfoSkuName = null;
            notIsGift = false;
            xSkuInfoExchangeAmount = null;
            skuInfoIsGift = false;
            skuInfoSkuMainImg = null;
            skuInfoSpecCode = null;
            skuInfoSpecCodeNull = false;
        }
        long specDirty = dirtyFlags & 0x3L;
        String specText;
        if (specDirty != 0L) {
            // A null spec code is formatted as "" instead. The resources come from giftLabel, the
            // view that shows the result.
            String specCode = skuInfoSpecCodeNull ? "" : skuInfoSpecCode;
            specText = giftLabel.getResources().getString(StringIds.format_standard, specCode);
        } else {
            specText = null;
        }
        if (specDirty != 0L) {
            ViewBindings.loadImageNoPlaceholder(this.skuImage, skuInfoSkuMainImg);
            TextViewBindingAdapter.setText(this.skuNameView, skuInfoSkuName);
            TextViewBindingAdapter.setText(this.giftLabel, specText);
            // The two labels receive opposite flags. For a gift, giftLabel gets true and
            // normalLabel false. Otherwise it is the reverse.
            ViewBindings.setViewHidden(this.giftLabel, skuInfoIsGift);
            ViewBindings.setViewHidden(this.normalLabel, notIsGift);
            TextViewBindingAdapter.setText(this.exchangeCountView, xSkuInfoExchangeAmount);
        }
    }
}
