/*
 * Binds a confirm-order goods row to an OrderConfirmCommodityInfo. It shows the item's image,
 * name, formatted spec and amount, sale price, and a reason text whose hidden flag is the item's
 * availability. setCommodityInfo marks bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, when either bit is set, reads every field
 * at once and writes the image and text views together.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.res.ResourceIds;
import app.res.BR;
import app.res.StringIds;

import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.ui.view.SalePriceTextView;

public class AdapterCompanyOrderConfirmGoodsBindingImpl extends AdapterCompanyOrderConfirmGoodsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fl_goods_pic is found by id rather than by a binding tag, and is placed in slot 7, which
        // becomes goodsFrame.
        sViewsWithIds.put(ResourceIds.fl_goods_pic, 7);
    }
    // views
    private final RelativeLayout mboundView0;

    // 变量监听的脏位标志
    private long mDirtyFlags = -1L;

    public AdapterCompanyOrderConfirmGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 is the root RelativeLayout, 1 to 6 are the tagged image and texts, and 7 is
        // the id-only frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterCompanyOrderConfirmGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (SalePriceTextView) bindings[5]
                );
        // goodsFrame is not cleared here because it was mapped by id, not by tag.
        this.amountText.setTag(null);
        this.goodsImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.reasonText.setTag(null);
        this.specText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCommodityInfo(OrderConfirmCommodityInfo CommodityInfo) {
        this.mCommodityInfo = CommodityInfo;
        synchronized(this) {
            // The change is reported as BR.info, the same id that setVariable routes to this
            // setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which matches the 0x3 mask, so every view is rewritten on the next
            // bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.info is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.info == variableId) {
            setCommodityInfo((OrderConfirmCommodityInfo) variable);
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
        int commodityInfoAmount = 0;
        boolean commodityInfoAvailable = false;
        // mCommodityInfo is held in a CommodityInfo local, so OrderConfirmCommodityInfo is a
        // CommodityInfo, and the getters below belong to that type.
        CommodityInfo commodityInfo = mCommodityInfo;
        String viewAmountTextResourcesGetStringRStringGoodsAmountCommodityInfoAmount = null;
        String commodityInfoSpecCode = null;
        String viewSpecTextResourcesGetStringRStringFormatStandardCommodityInfoSpecCode = null;
        String commodityInfoReason = null;
        String commodityInfoSalePrice = null;
        String commodityInfoCommodityName = null;
        String commodityInfoCommodityImg = null;

        // With null info, the strings stay null, the amount stays 0 and available stays false.
        // Those defaults are still formatted and written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (commodityInfo != null) {
                // read commodityInfo.amount
                commodityInfoAmount = commodityInfo.getAmount();
                // read commodityInfo.specCode
                commodityInfoSpecCode = commodityInfo.getSpecCode();
                // read commodityInfo.salePrice
                commodityInfoSalePrice = commodityInfo.getSalePrice();
                // read commodityInfo.commodityName
                commodityInfoCommodityName = commodityInfo.getCommodityName();
                // read commodityInfo.commodityImg
                commodityInfoCommodityImg = commodityInfo.getCommodityImg();
                // read commodityInfo.available
                commodityInfoAvailable = commodityInfo.isAvailable();
                // read commodityInfo.reason
                commodityInfoReason = commodityInfo.getReason();
            }

            // read specText.getResources().getString(format_standard, commodityInfoSpecCode)
            viewSpecTextResourcesGetStringRStringFormatStandardCommodityInfoSpecCode = (specText.getResources()).getString(StringIds.format_standard, commodityInfoSpecCode);
            // read amountText.getResources().getString(goods_amount, commodityInfoAmount)
            viewAmountTextResourcesGetStringRStringGoodsAmountCommodityInfoAmount = (amountText.getResources()).getString(StringIds.goods_amount, commodityInfoAmount);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageNoPlaceholder(this.goodsImage, commodityInfoCommodityImg);
            TextViewBindingAdapter.setText(this.amountText, viewAmountTextResourcesGetStringRStringGoodsAmountCommodityInfoAmount);
            TextViewBindingAdapter.setText(this.reasonText, commodityInfoReason);
            // available is passed straight as the hidden flag, so the reason view follows the
            // item's availability.
            ViewBindings.setViewHidden(this.reasonText, commodityInfoAvailable);
            TextViewBindingAdapter.setText(this.nameText, commodityInfoCommodityName);
            TextViewBindingAdapter.setText(this.specText, viewSpecTextResourcesGetStringRStringFormatStandardCommodityInfoSpecCode);
            TextViewBindingAdapter.setText(this.priceText, commodityInfoSalePrice);
        }

    }
}
