/*
 * Binds the payment dialog. The close icon and confirm button are wired once to the two actions of
 * a ButtonActions listener. The adapter goes to the recycler view through a vertical-layout
 * helper, and the price string to the price view. The bits are 0x1 adapter, 0x2 listener, 0x4
 * priceText and 0x8 full invalidation. A new listener touches no view, because onClick reads
 * mListener at tap time.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.dialog.BuyingPaymentDialog;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

public class DialogBuyingPaymentBindingImpl extends DialogBuyingPaymentBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The header and price layouts have ids but no bindings, so they are registered at slots 5 and
     * 6 and found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.rl_header, 5);
        sViewsWithIds.put(ResourceIds.ll_price, 6);
    }
    // views
    private final FrameLayout rootLayout;
    private final ImageView closeIcon;
    private final RecyclerView recyclerView;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener confirmClickListener;
    // The mDirtyFlags are used to register ALL changes to data that has been bound.
    private long mDirtyFlags = -1L;

    public DialogBuyingPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 through 4 come from tagged views and 5 and 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogBuyingPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[2]
            );
        // Only tag-mapped views have their tag cleared. The id-mapped layouts at slots 5 and 6 are
        // left unchanged.
        this.confirmButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListenerImpl(this, 1);
        confirmClickListener = new OnClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which also lies in the 0x9 and 0xc masks, so the
                // first pass wires the clicks, the adapter and the price.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setListener(BuyingPaymentDialog.ButtonActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPriceText(String PriceText) {
        this.mPriceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.priceText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BuyingPaymentDialog.ButtonActions listener = mListener;
                if (listener != null) {
                    listener.onCancelClicked();
                }
                break;
            }
            case 2: {
                BuyingPaymentDialog.ButtonActions listener = mListener;
                if (listener != null) {
                    listener.onConfirmClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else if (BR.listener == variableId) {
            setListener((BuyingPaymentDialog.ButtonActions) variable);
        } else if (BR.priceText == variableId) {
            setPriceText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseQuickAdapter adapter = mAdapter;
        String priceText = mPriceText;
        // 0x9 covers the adapter or full invalidation, and 0xc covers the price or full
        // invalidation.
        long adapterDirty = 0x9L & dirtyFlags;
        long priceTextDirty = 0xcL & dirtyFlags;
        // Click listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
                ViewBindings.setOnClick(this.confirmButton, this.confirmClickListener);
                ViewBindings.setOnClick(this.closeIcon, this.closeClickListener);
        }
        if (adapterDirty != 0) {
                // Runs whenever the adapter or full-invalidation bit is set, including for a null
                // adapter.
                RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapter);
        }
        if (priceTextDirty != 0) {
                TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }
}
