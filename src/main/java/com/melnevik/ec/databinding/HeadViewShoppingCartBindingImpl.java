/*
 * Shows a tip in the cart header that compares the view model's selected count with the cart
 * repository's limit, and sends taps on the checkout text to the handler's goToHome. The limit
 * (slot 0, bit 0x1) and selected count (slot 1, bit 0x2) are observed ints; setClickHandler sets
 * 0x4, setViewModel 0x8 and invalidateAll 0x10. executeBindings recomputes the tip when any of
 * 0x1, 0x2, 0x8 or 0x10 is set, and uses bits 0x20 and 0x40 within the pass to pick which string
 * to format.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;
import com.melnevik.ec.ui.state.ShoppingCartViewModel;

import repository.ViewModelLiveData;

import app.binding.ViewBindings;

import callback.OnClickListenerImpl;

import app.res.BR;
import app.res.StringIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HeadViewShoppingCartBindingImpl extends HeadViewShoppingCartBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three come from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * The only view whose text changes after construction.
     */
    private final TextView tvTip;
    /**
     * A tap here calls goToHome through clickListener.
     */
    private final TextView tvCheckout;
    private final View.OnClickListener clickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 is inside mask 0x1b and the click mask, so the next pass sets both the tip and the
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the cart limit and slot 1 the selected count, per the updateRegistration
        // calls in executeBindings; go by the slot, not the handler name.
        switch (localFieldId) {
            case 0:
                return onChangeCartCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeCartLimit((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 (the limit) only when BR._all is reported; other ids return false.
     */
    private boolean onChangeCartCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 (the selected count), same rule.
     */
    private boolean onChangeCartLimit(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 is outside every mask in executeBindings, so a new handler redraws nothing; onClick
     * reads it when the tap happens.
     */
    @Override
    public void setClickHandler(ShoppingCartFragment.CartActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * 0x8 is inside 0x1b, so a new view model re-registers both ints and recomputes the tip.
     */
    @Override
    public void setViewModel(ShoppingCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * One listener only, so sourceId is ignored; a null handler makes the tap a no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShoppingCartFragment.CartActions clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.goToHome();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ShoppingCartFragment.CartActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ShoppingCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock so a change during this pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ShoppingCartViewModel viewModel = mViewModel;
        // 0x1b is limit 0x1, count 0x2, view model 0x8 and invalidateAll 0x10; the handler bit 0x4
        // is left out.
        long viewModelDirtyFlags = dirtyFlags & 0x1bL;
        // viewModel.shopCartRepo.cartLimit.get()
        int viewModelShopCartRepoCartLimitGet;
        // viewModel.selectedCount.get() >= viewModel.shopCartRepo.cartLimit.get()
        boolean viewModelCartLimitSafeUnboxViewModelSelectedCount;

        if (viewModelDirtyFlags != 0) {
            ViewModelLiveData viewModelShopCartRepo;
            ObservableInt viewModelSelectedCount;
            if (viewModel != null) {
                // read viewModel.shopCartRepo
                viewModelShopCartRepo = viewModel.shopCartRepo;
                // read viewModel.selectedCount
                viewModelSelectedCount = viewModel.selectedCount;
            } else {
                viewModelSelectedCount = null;
                viewModelShopCartRepo = null;
            }
            // Re-registered even when null, so an earlier view model's count stops dirtying this
            // binding.
            updateRegistration(1, viewModelSelectedCount);

            ObservableInt viewModelShopCartRepoCartLimit;
            if (viewModelShopCartRepo != null) {
                // read viewModel.shopCartRepo.cartLimit
                viewModelShopCartRepoCartLimit = viewModelShopCartRepo.getCartLimit();
            } else {
                viewModelShopCartRepoCartLimit = null;
            }
            updateRegistration(0, viewModelShopCartRepoCartLimit);

            // A missing count or limit reads as 0.
            int viewModelSelectedCountGet = viewModelSelectedCount != null ? viewModelSelectedCount.get() : 0;
            if (viewModelShopCartRepoCartLimit != null) {
                viewModelShopCartRepoCartLimitGet = viewModelShopCartRepoCartLimit.get();
            } else {
                viewModelShopCartRepoCartLimitGet = 0;
            }
            // Example: count 3, limit 5 gives false and the error tip formatted with 5; count 5,
            // limit 5 gives true and the ok tip. With no view model both are 0, 0 >= 0 is true,
            // and the ok tip shows 0.
            viewModelCartLimitSafeUnboxViewModelSelectedCount = viewModelSelectedCountGet >= viewModelShopCartRepoCartLimitGet;
            if (viewModelDirtyFlags != 0) {
                // 0x40 selects the "ok" tip, 0x20 the "error" tip
                if (viewModelCartLimitSafeUnboxViewModelSelectedCount) {
                    // These bits go into the local copy only, never back into mDirtyFlags.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            viewModelCartLimitSafeUnboxViewModelSelectedCount = false;
            viewModelShopCartRepoCartLimitGet = 0;
        }
        // At most one of the two strings is built; both take the limit as the format argument.
        String tvTipContextResourcesGetStringViewModelCartLimit = (dirtyFlags & 0x40L) != 0
                ? tvTip.getResources().getString(StringIds.shopping_cart_tip_ok, Integer.valueOf(viewModelShopCartRepoCartLimitGet))
                : null;
        String tvTipContextResourcesGetStringViewModelSelectedCount = (dirtyFlags & 0x20L) != 0
                ? tvTip.getResources().getString(StringIds.shopping_cart_tip_error, Integer.valueOf(viewModelShopCartRepoCartLimitGet))
                : null;
        // Same mask as viewModelDirtyFlags, so when it is nonzero the comparison and limit were
        // computed above, and the false and 0 defaults never reach the view.
        long tipDirtyFlags = 0x1bL & dirtyFlags;
        String tipText = tipDirtyFlags != 0
                ? (viewModelCartLimitSafeUnboxViewModelSelectedCount ? tvTipContextResourcesGetStringViewModelCartLimit : tvTipContextResourcesGetStringViewModelSelectedCount)
                : null;
        if (tipDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvTip, tipText);
        }
        if ((dirtyFlags & (0x10L)) != 0) {
            // Only on the invalidateAll pass.
            ViewBindings.setOnClick(this.tvCheckout, clickListener);
        }
    }

    /**
     * 3 views, indices 0–2.
     */
    public HeadViewShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeadViewShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, limit and selected count.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTip = (TextView) bindings[1];
        this.tvTip.setTag(null);
        this.tvCheckout = (TextView) bindings[2];
        this.tvCheckout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListenerImpl(this, 1);
        // Sets 0x10 and schedules the first pass.
        invalidateAll();
    }
}
