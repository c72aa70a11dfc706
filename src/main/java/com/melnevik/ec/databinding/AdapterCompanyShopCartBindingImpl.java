/*
 * Binds one shopping-cart row: a CommodityInfoBean, a click handler and a position feed the row's
 * image, spec, stock tip, quantity picker, tag and price views. Each setter ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and rewrites the views whose inputs changed. The bits are 0x1 handler, 0x2 position, 0x4
 * commodityInfo and 0x8 full invalidation. Taps on the SKU image and amount changes from the
 * picker return through onClick and onAmountChanged. These read the current fields at that moment
 * and pass them to the handler.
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

import app.picker.AmountCallback;

import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.AmountCallbackImpl;
import callback.OnClickListenerImpl;

import java.util.List;

/**
 * Acts as the target of its own two callback objects, so both callbacks are handled here and can
 * read the latest bound variables.
 */
public class AdapterCompanyShopCartBindingImpl extends AdapterCompanyShopCartBinding implements OnClickListenerImpl.ClickListener, AmountCallbackImpl.Listener {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone. The eight
     * binding slots are therefore filled from tagged views only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView skuImage;
    private final ImageView stockIcon;
    private final TextView specView;
    private final TextView stockTipView;
    private final NumberPicker quantityPicker;
    private final View.OnClickListener clickListener;
    private final AmountCallback checkListener;
    // bit set of bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public AdapterCompanyShopCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are needed because indices 0 through 7 are each cast to a view below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterCompanyShopCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which matches
        // onFieldChange always returning false. Slots 3 and 6 go to the base class as tagText and
        // priceText.
        super(bindingComponent, root, 0
                , (TagTextView) bindings[3]
                , (SalePriceTextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag was only needed to locate it while mapping, so it is cleared once the
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.skuImage = (ImageView) bindings[1];
        this.skuImage.setTag(null);
        this.stockIcon = (ImageView) bindings[2];
        this.stockIcon.setTag(null);
        this.specView = (TextView) bindings[4];
        this.specView.setTag(null);
        this.stockTipView = (TextView) bindings[5];
        this.stockTipView.setTag(null);
        this.quantityPicker = (NumberPicker) bindings[7];
        this.quantityPicker.setTag(null);
        this.tagText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListenerImpl(this, 1);
        this.checkListener = new AmountCallbackImpl(this, 2);
        // Runs last so that every view field and both listeners are assigned before the first
        // rebind can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. The 0x8 bit lies in the 0xc mask, so
                // the next pass attaches the click listener and also fills every data view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set, whether from a setter or from
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(CompanyShopCartFragment.CartClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setCommodityInfo(CommodityInfoBean CommodityInfo) {
        this.mCommodityInfo = CommodityInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commodityInfo);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CompanyShopCartFragment.CartClickHandler handler = mHandler;
        Integer position = mPosition;
        CommodityInfoBean commodityInfo = mCommodityInfo;
        if (handler != null) {
            handler.onItemCheckChanged(commodityInfo, position);
        }
    }

    @Override
    public final void onAmountChanged(int sourceId, int callbackArg_0) {
        CompanyShopCartFragment.CartClickHandler handler = mHandler;
        CommodityInfoBean commodityInfo = mCommodityInfo;
        if (handler != null) {
            handler.onAmountChanged(commodityInfo, callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setHandler((CompanyShopCartFragment.CartClickHandler) variable);
        } else if (BR.commodityInfo == variableId) {
            setCommodityInfo((CommodityInfoBean) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter called during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommodityInfoBean commodityInfo = mCommodityInfo;
        // 0xc matches either a new commodityInfo (0x4) or full invalidation (0x8).
        long commodityInfoDirty = dirtyFlags & 0xcL;
        String commodityInfoCommodityMainImg;
        String commodityInfoStockTip;
        String commodityInfoSpecCode;
        boolean commodityInfoIsCheckedUnboxed;
        boolean commodityInfoSpecCodeNull;
        boolean commodityInfoStockTipEmpty;
        String commodityInfoInternalBuyPrice;
        String commodityInfoCommodityName;
        List<String> commodityInfoTags;
        if (commodityInfoDirty != 0L) {
            Boolean commodityInfoIsChecked;
            // A null bean leaves every value null, and the checked state becomes false after
            // unboxing.
            if (commodityInfo != null) {
                commodityInfoCommodityMainImg = commodityInfo.getCommodityMainImg();
                commodityInfoIsChecked = commodityInfo.isIsChecked();
                commodityInfoStockTip = commodityInfo.getStockTip();
                commodityInfoInternalBuyPrice = commodityInfo.getInternalBuyPrice();
                commodityInfoCommodityName = commodityInfo.getCommodityName();
                commodityInfoTags = commodityInfo.getTags();
                commodityInfoSpecCode = commodityInfo.getSpecCode();
            } else {
                commodityInfoCommodityMainImg = null;
                commodityInfoIsChecked = null;
                commodityInfoStockTip = null;
                commodityInfoInternalBuyPrice = null;
                commodityInfoCommodityName = null;
                commodityInfoTags = null;
                commodityInfoSpecCode = null;
            }
            // safeUnbox turns a null Boolean into false, so a bean without a checked value shows
            // as unselected.
            commodityInfoIsCheckedUnboxed = ViewDataBinding.safeUnbox(commodityInfoIsChecked);
            commodityInfoSpecCodeNull = commodityInfoSpecCode == null;
            if (commodityInfoDirty != 0L) {
                // Marks, in the local copy only, which branch the spec-code null check took.
                dirtyFlags |= commodityInfoSpecCodeNull ? 0x20L : 0x10L;
            }
            // Null and "" both count as empty. For example, a tip of "" gives length 0, so the
            // flag is true and the tip view is hidden.
            commodityInfoStockTipEmpty = (commodityInfoStockTip != null ? commodityInfoStockTip.length() : 0) == 0;
        } else {
            commodityInfoStockTipEmpty = false;
            commodityInfoInternalBuyPrice = null;
            commodityInfoCommodityName = null;
            commodityInfoCommodityMainImg = null;
            commodityInfoIsCheckedUnboxed = false;
            commodityInfoStockTip = null;
            commodityInfoSpecCode = null;
            commodityInfoSpecCodeNull = false;
            commodityInfoTags = null;
        }
        long specDirty = 0xcL & dirtyFlags;
        String specText;
        if (specDirty != 0L) {
            // A null spec code is replaced by "" before formatting, so the formatted string
            // receives an empty argument.
            String specCode = commodityInfoSpecCodeNull ? "" : commodityInfoSpecCode;
            specText = specView.getResources().getString(StringIds.format_standard, specCode);
        } else {
            specText = null;
        }
        // The click listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewBindings.setOnClick(this.skuImage, this.clickListener);
        }
        if (specDirty != 0L) {
            // All data views are rewritten together whenever the bean or the full-invalidation bit
            // is set. They share the 0xc mask.
            ViewBindings.setSelected(this.skuImage, commodityInfoIsCheckedUnboxed);
            ViewBindings.loadImageNoPlaceholder(this.stockIcon, commodityInfoCommodityMainImg);
            TextViewBindingAdapter.setText(this.specView, specText);
            // Visibility is set from the empty check, and the text is set even when that check
            // hides the view.
            ViewBindings.setViewHidden(this.stockTipView, commodityInfoStockTipEmpty);
            TextViewBindingAdapter.setText(this.stockTipView, commodityInfoStockTip);
            // The picker receives the bean and checkListener, which is how amount changes reach
            // onAmountChanged.
            ViewBindings.bindCommodityAmount(this.quantityPicker, commodityInfo, checkListener);
            ViewBindings.setTagContent(this.tagText, commodityInfoCommodityName, commodityInfoTags);
            TextViewBindingAdapter.setText(this.priceText, commodityInfoInternalBuyPrice);
        }
    }
}
