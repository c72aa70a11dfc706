/*
 * Binds the order-confirmation layout to its view model, listener and adapter, and keeps the views
 * in step through a bit set of dirty flags. Setters and the LiveData observer only set bits and
 * ask for a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. The delivery list is read through a chain of nullable links
 * from the view model down to the response data. The included toolbar binding is invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.ui.fragment.inbuy.CompanyOrderConfirmFragment;
import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;
import com.melnevik.store.core.net.bean.BaseResult;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import repository.OrderAccountSource;

import java.util.List;

import callback.OnClickListenerImpl;

public class FragmentCompanyOrderConfirmBindingImpl extends FragmentCompanyOrderConfirmBinding implements OnClickListenerImpl.ClickListener {

    /**
     * Static layout metadata shared by every instance: root slot 0 includes the toolbar layout,
     * and its binding is stored at slot 3 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The toast text has an id but no expression, so it gets slot 4 only to be handed to the
        // base constructor as a plain view.
        sViewsWithIds.put(ResourceIds.text_toast, 4);
    }
    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to the
     * full-refresh bit 0x10. Every read and write of it holds this object's monitor.
     */
    private long mDirtyFlags = -1L;
    private final ToolbarBinding mToolbarBinding;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mClickCallback;

    public FragmentCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers slots 0 to 4: root, recycler, button, toolbar include and toast
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observable slot, id 0, used for the data LiveData in
        // executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.mToolbarBinding = (ToolbarBinding) bindings[3];
        setContainedBinding(this.mToolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This is the only click source. onClick ignores the id, so any new click
        // target needs its own branch there.
        mClickCallback = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and every mask checked in executeBindings contains
                // 0x10, so this alone makes every block run on the next pass.
                mDirtyFlags = 0x10L;
        }
        mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to the toolbar as well; LiveData bindings only observe changes once a
        // lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // The adapter bit only feeds mask 0x14, so only the recycler layout and adapter setup
            // rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setListener(CompanyOrderConfirmFragment.OrderConfirmClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // No mask in executeBindings checks 0x2, because onClick reads this.listener at click
            // time; a new listener takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CompanyOrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x19, so a new view model makes the whole LiveData chain be
            // read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData ViewModelData, int fieldId) {
        // LiveData changes arrive as BR._all; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else if (BR.listener == variableId) {
            setListener((CompanyOrderConfirmFragment.OrderConfirmClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CompanyOrderConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set while this pass runs are
            // kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseQuickAdapter adapterRecyclerViewAdapter = adapter;
        CompanyOrderConfirmViewModel viewModel = this.viewModel;
        List<OrderConfirmDeliveryInfo> viewModelDataValueDataDeliveryInfo = null;

        // Example: a new LiveData value sets only 0x1, so this block and the list update below
        // run, but the click, title and adapter blocks do not.
        if ((dirtyFlags & 0x19L) != 0) {
                OrderAccountSource viewModelOrderAccount = null;
                if (viewModel != null) {
                    // read viewModel.orderAccount
                    viewModelOrderAccount = viewModel.orderConfirmRepo;
                }

                LiveData viewModelData = null;
                if (viewModelOrderAccount != null) {
                    // read viewModel.orderAccount.data
                    viewModelData = viewModelOrderAccount.getData();
                }

            // Moves the slot 0 observer to whichever LiveData is current, so swapping view models
            // stops watching the old source.
            updateLiveDataRegistration(0, viewModelData);

                BaseResult viewModelDataValue = null;
                // The stored value must be an OrderAccountResponse, otherwise the cast below
                // throws ClassCastException.
                if (viewModelData != null) {
                    // read viewModel.orderAccount.data.value
                    viewModelDataValue = (OrderAccountResponse) viewModelData.getValue();
                }

                OrderConfirmInfo viewModelDataValueData = null;
                if (viewModelDataValue != null) {
                    // read viewModel.orderAccount.data.value.data
                    viewModelDataValueData = (OrderConfirmInfo) viewModelDataValue.getData();
                }

                // Any null link in the chain leaves the list null, and null is then what
                // setNewData receives.
                if (viewModelDataValueData != null) {
                    // read viewModel.orderAccount.data.value.data.deliveryInfo
                    viewModelDataValueDataDeliveryInfo = viewModelDataValueData.getDeliveryInfo();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation, since the click callback, title and right text
            // depend on no bound variable.
            ViewBindings.setOnClick(this.submitButton, mClickCallback);
            this.mToolbarBinding.setTitle(this.getRoot().getResources().getString(StringIds.order_confirm));
            this.mToolbarBinding.setRightTextId(1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapterRecyclerViewAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            RecyclerViewBindings.setNewData(this.recyclerView, viewModelDataValueDataDeliveryInfo);
        }
        // Runs the toolbar's pending bindings after its title was set above, so the title is
        // applied in the same pass.
        executeBindingsOn(mToolbarBinding);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CompanyOrderConfirmFragment.OrderConfirmClickHandler listener = this.listener;

        boolean listenerJavaLangObjectNull = (listener) != (null);
        // A click before setListener, or with a null listener, does nothing.
        if (listenerJavaLangObjectNull) {
            listener.refreshOrderAccount();
        }
    }
    /* flag mapping
        0x1L: viewModel.orderAccount.data
        0x2L: listener
        0x4L: adapter
        0x8L: viewModel
        0x10L: null
    flag mapping end*/
}
