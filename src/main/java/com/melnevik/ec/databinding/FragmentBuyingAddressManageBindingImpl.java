/*
 * Binds the address management layout: an included toolbar, a RecyclerView given the adapter, and
 * an add-address text whose clicks reach the listener. The toolbar is a child binding, so
 * invalidation, the pending check, the lifecycle owner and execution are all passed on to it.
 * Dirty bits are 1 for the adapter, 2 for the listener and 4 for a full refresh; the toolbar
 * title, its right text and the click listener are written only on a full refresh.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.buying.AddressManageFragment;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.LayoutRes;
import app.res.StringIds;

import callback.OnClickListenerImpl;

@SuppressWarnings({"unchecked", "PointlessArithmeticExpression"})
public class FragmentBuyingAddressManageBindingImpl extends FragmentBuyingAddressManageBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the 5 binding slots. The include sits inside the view in slot 1,
        // and its toolbar binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{4}, new int[]{LayoutRes.toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mNestedScrollView;
    @NonNull
    private final LinearLayout mLayoutContainer;
    @NonNull
    private final ToolbarBinding mIncludedToolbar;
    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    private final TextView mTextAddAddress;
    // Callbacks
    private final View.OnClickListener mClickCallback;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentBuyingAddressManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBuyingAddressManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mNestedScrollView = (NestedScrollView) bindings[0];
        this.mNestedScrollView.setTag(null);
        this.mLayoutContainer = (LinearLayout) bindings[1];
        this.mLayoutContainer.setTag(null);
        this.mIncludedToolbar = (ToolbarBinding) bindings[4];
        // Registering the toolbar as a contained binding ties it to this parent binding.
        setContainedBinding(mIncludedToolbar);
        this.mRecyclerView = (RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        this.mTextAddAddress = (TextView) bindings[3];
        this.mTextAddAddress.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the toolbar counts as pending for this binding too.
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The toolbar is invalidated along with this binding, so it is also redrawn in full.
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the toolbar binding gets the same lifecycle owner.
        mIncludedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(@Nullable BaseQuickAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable AddressManageFragment.AddAddressHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // No view is rewritten for bit 2 alone. onClick picks up the new listener from the
            // field when the next click comes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else if (BR.listener == variableId) {
            setListener((AddressManageFragment.AddAddressHandler) variable);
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
        BaseQuickAdapter adapter = this.adapter;
        // Bit 4 is set only by invalidateAll, so these constant settings run on the first pass and
        // on full refreshes, not on every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mIncludedToolbar.setTitle(getRoot().getResources().getString(StringIds.address_manage));
            this.mIncludedToolbar.setRightTextId(1);
            ViewBindings.setOnClick(this.mTextAddAddress, mClickCallback);
        }
        // 0x5 covers a new adapter (bit 1) or a full refresh (bit 4). Both rerun setVerticalLayout
        // with the current adapter.
        if ((dirtyFlags & 0x5L) != 0) {

            RecyclerViewBindings.setVerticalLayout(this.mRecyclerView, adapter);
        }
        // The toolbar's bindings run after its title and right text have been set, so those values
        // show in the same pass.
        executeBindingsOn(mIncludedToolbar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // listener
        com.melnevik.ec.ui.fragment.buying.AddressManageFragment.AddAddressHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A click with no listener set is ignored instead of throwing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onAddClick();
        }
    }
}
