/*
 * Binds one shopping-cart row to a ShoppingCartGoods item, a CartActions listener and a count, and
 * sends the row's check-toggle clicks and amount changes back to that listener. Each setter stores
 * its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock, then writes only the goods-derived view values or the
 * one-time click wiring. The two callback objects made in the constructor route events into
 * onClick and onAmountChanged, which read the current fields at event time, so a listener or count
 * set after binding is still used by later events.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.BR;
import app.res.StringIds;

import app.picker.AmountCallback;

import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;

import app.binding.ViewBindings;

import java.util.List;

import callback.AmountCallbackImpl;
import callback.OnClickListenerImpl;

public class AdapterBuyingShoppingCartBindingImpl extends AdapterBuyingShoppingCartBinding implements AmountCallbackImpl.Listener, OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final NumberPicker mboundView7;
    private final View.OnClickListener mCallback2;
    private final AmountCallback mCallback3;

    // 变量监听的脏位标志
    private long mDirtyFlags = -1L;

    public AdapterBuyingShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 8 views into the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterBuyingShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 6 become the parent's tagText and salePrice fields, and the other slots are
        // kept here. A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (TagTextView) bindings[3]
                , (SalePriceTextView) bindings[6]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The view tags are only needed to locate views during mapping, so each is cleared once
        // its view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (NumberPicker) bindings[7];
        this.mboundView7.setTag(null);
        this.tagText.setTag(null);
        this.salePrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListenerImpl(this, 1);
        mCallback3 = new AmountCallbackImpl(this, 2);
        // Marks the whole binding pending, so the first executeBindings also attaches the click
        // listener, which is bound only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void setListener(ShoppingCartFragment.CartActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No executeBindings branch checks 0x1, so a new listener changes no view and is
            // picked up by the callbacks when the next event fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // mCount is read only by onClick, and its bit 0x2 lies outside every mask used in
            // executeBindings, so this triggers no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setGoods(ShoppingCartGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x4 is inside the 0xc mask, so a new goods item refreshes every goods-derived
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, because the flags start at -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so other pending bits are dropped. 0x8 alone still matches
            // the 0xc mask, so the full view update runs anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by BR id to the typed setter. An unknown id returns false and changes nothing,
        // and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ShoppingCartFragment.CartActions) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.goods == variableId) {
            setGoods((ShoppingCartGoods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        ShoppingCartGoods goods = mGoods;
        String goodsCommodityMainImg = null;
        boolean goodsIsChecked = false;
        String goodsStockTip = null;
        String goodsCommodityName = null;
        String viewSpec = null;
        int goodsStockTipLength = 0;
        boolean goodsStockTipLengthInt0 = false;
        String goodsSpecCode = null;
        List<String> goodsTags = null;
        String goodsSalePrice = null;
        boolean goodsSpecCodeJavaLangObjectNull = false;
        String viewSpecStockTipTextResourcesGetStringRString = null;

        // 0xc covers a new goods item (0x4) and a full invalidate (0x8). With goods null, every
        // string stays null, the checked state stays false and the stock-tip length stays 0.
        if ((dirtyFlags & 0xcL) != 0) {
            if (goods != null) {
                // read goods.commodityMainImg
                goodsCommodityMainImg = goods.getCommodityMainImg();
                // read goods.stockTip
                goodsStockTip = goods.getStockTip();
                // read goods.commodityName
                goodsCommodityName = goods.getCommodityName();
                // read goods.tags
                goodsTags = goods.getTags();
                // read goods.specCode
                goodsSpecCode = goods.getSpecCode();
                // read goods.salePrice
                goodsSalePrice = goods.getSalePrice();
                // read goods.isChecked
                goodsIsChecked = goods.isChecked();
            }

            // read goods.stockTip.length()
            goodsStockTipLength = (goodsStockTip != null ? goodsStockTip.length() : 0);

            // read goods.specCode == null
            goodsSpecCodeJavaLangObjectNull = (goodsSpecCode) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(goodsSpecCodeJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read goods.stockTip.length() == 0
            goodsStockTipLengthInt0 = goodsStockTipLength == 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null specCode becomes "" so that format_standard is filled with an empty spec
            // instead of a null argument.
            if(goodsSpecCodeJavaLangObjectNull) {
                viewSpec = "";
            }
            else {
                viewSpec = goodsSpecCode;
            }

            viewSpecStockTipTextResourcesGetStringRString = this.mboundView4.getResources().getString(StringIds.format_standard, viewSpec);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback2 never changes, so the click listener is attached only on a full
            // invalidate, such as the one the constructor triggers.
            ViewBindings.setOnClick(this.mboundView1, mCallback2);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setSelected(this.mboundView1, goodsIsChecked);
            ViewBindings.loadImageNoPlaceholder(this.mboundView2, goodsCommodityMainImg);
            TextViewBindingAdapter.setText(this.mboundView4, viewSpecStockTipTextResourcesGetStringRString);
            ViewBindings.setViewHidden(this.mboundView5, goodsStockTipLengthInt0);
            TextViewBindingAdapter.setText(this.mboundView5, goodsStockTip);
            // The picker receives the goods item and mCallback3, so amount changes made on it
            // reach onAmountChanged.
            ViewBindings.bindCartGoodsAmount(this.mboundView7, goods, mCallback3);
            ViewBindings.setTagContent(this.tagText, goodsCommodityName, goodsTags);
            TextViewBindingAdapter.setText(this.salePrice, goodsSalePrice);
        }

    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShoppingCartFragment.CartActions listener = mListener;
        // The fields are copied to locals at click time. When there is no listener the click is
        // dropped, and a null goods or count is passed through as it is.
        Integer count = mCount;
        ShoppingCartGoods goods = mGoods;

        if ((listener) != (null)) {
            listener.toggleGoodsChecked(goods, count);
        }
    }

    @Override
    public final void onAmountChanged(int sourceId, int amount) {
        // localize variables for thread safety
        ShoppingCartFragment.CartActions listener = mListener;
        ShoppingCartGoods goods = mGoods;

        // The amount comes straight from the picker callback. The current goods is read at event
        // time, and with no listener the change is ignored.
        if ((listener) != (null)) {
            listener.changeAmount(goods, amount);
        }
    }
}
