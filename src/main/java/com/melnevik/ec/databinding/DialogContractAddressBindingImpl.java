/*
 * Binds the address-picker dialog. The close icon and the bottom text view are wired once to
 * onClose and onAddAddress of the listener, and the adapter is attached to the recycler view with
 * a vertical layout. The bits are 0x1 adapter, 0x2 listener and 0x4 full invalidation. A new
 * listener needs no view update, because onClick reads mListener when tapped.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.dialog.ContractAddressDialog;

import callback.OnClickListenerImpl;

public class DialogContractAddressBindingImpl extends DialogContractAddressBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: all four slots are found through view tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView closeIcon;
    private final RecyclerView recyclerView;
    /**
     * Declared as a TextView. Tapping it calls onAddAddress.
     */
    private final TextView confirmButton;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener confirmClickListener;
    // The mDirtyFlags are used to register ALL changes to data that has been bound.
    private long mDirtyFlags = -1L;

    public DialogContractAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogContractAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new OnClickListenerImpl(this, 1);
        confirmClickListener = new OnClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies in the 0x5 mask, so the first pass
                // wires the clicks and the adapter.
                mDirtyFlags = 0x4L;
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
    public void setListener(ContractAddressDialog.ContractAddressActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
                ContractAddressDialog.ContractAddressActions listener = mListener;
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
            case 2: {
                ContractAddressDialog.ContractAddressActions listener = mListener;
                if (listener != null) {
                    listener.onAddAddress();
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
            setListener((ContractAddressDialog.ContractAddressActions) variable);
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
        // 0x5 means the adapter changed or a full invalidation is pending.
        long adapterDirty = 0x5L & dirtyFlags;
        // Listeners are attached only on full invalidation, since they never change.
        if ((dirtyFlags & 0x4L) != 0) {
                ViewBindings.setOnClick(this.closeIcon, this.closeClickListener);
                ViewBindings.setOnClick(this.confirmButton, this.confirmClickListener);
        }
        if (adapterDirty != 0) {
                RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapter);
        }
    }
}
