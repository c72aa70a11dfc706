/*
 * Binds an order confirmation screen. The view model's order account LiveData feeds the total
 * price text and the list data, the adapter sets up a vertical list, and the handler receives the
 * submit click. The LiveData is observed in local field slot 0, and each change reaches
 * onFieldChange, sets bit 0x1 and leads to a rebind. executeBindings walks from the view model to
 * the repository, the LiveData, the result and the confirm info with a null check at each link. It
 * then re-registers the LiveData it found and writes only the views whose bits are set.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.ui.fragment.buying.OrderConfirmFragment;
import com.melnevik.ec.ui.state.OrderConfirmViewModel;
import com.melnevik.store.core.net.bean.BaseResult;

import repository.OrderAccountState;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.List;

public class FragmentBuyingOrderConfirmBindingImpl extends FragmentBuyingOrderConfirmBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: the root at 0, the list at 1, the total text at 2, the submit
        // button at 3, the included toolbar at 4, and the notice text and bottom bar found by id
        // at 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {4}
            , new int[] {LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.text_toast, 5);
        sViewsWithIds.put(ResourceIds.ll_bottom, 6);
    }
    private final ToolbarBinding toolbarBinding;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView totalPriceText;
    private final android.widget.Button submitButton;
    private final View.OnClickListener mCallback18;
    /**
     * The bits are 0x1 LiveData value changed, 0x2 handler, 0x4 adapter, 0x8 view model and 0x10
     * full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBuyingOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the single LiveData slot used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.toolbarBinding = (ToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalPriceText = (android.widget.TextView) bindings[2];
        this.totalPriceText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        mCallback18 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives no view, because onClick reads mHandler when the submit button is pressed.
     */
    @Override
    public void setHandler(OrderConfirmFragment.OrderConfirmHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OrderConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountData(androidx.lifecycle.LiveData ViewModelAccountData, int fieldId) {
        // Only a whole-object change notice (BR._all) marks the data dirty. Returning true tells
        // the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // There is one listener only, so every click calls onPaymentClick when a handler is set.
        boolean handlerJavaLangObjectNull = false;
        OrderConfirmFragment.OrderConfirmHandler handler = mHandler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onPaymentClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else if (BR.handler == variableId) {
            setHandler((OrderConfirmFragment.OrderConfirmHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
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
        BaseQuickAdapter adapter = mAdapter;
        OrderConfirmViewModel viewModel = mViewModel;
        List<OrderConfirmDeliveryInfo> viewModelDeliveryInfo = null;
        String viewModelTotalMoneyStringFormat = null;

        // 0x19 is LiveData (0x1), view model (0x8) or full rebind (0x10). A new view model is
        // walked again because its repository may return a different LiveData.
        if ((dirtyFlags & 0x19L) != 0) {
            OrderAccountState viewModelAccountState = null;
            if (viewModel != null) {
                viewModelAccountState = viewModel.orderConfirmRepo;
            }
            LiveData viewModelAccountData = null;
            if (viewModelAccountState != null) {
                viewModelAccountData = viewModelAccountState.getOrderAccount();
            }
            // Re-registering on each pass keeps slot 0 on the LiveData reached through the current
            // view model.
            updateLiveDataRegistration(0, viewModelAccountData);
            BaseResult viewModelAccountResult = null;
            if (viewModelAccountData != null) {
                // The LiveData value has to be an OrderAccountResponse or null, because any other
                // type fails this cast.
                viewModelAccountResult = (OrderAccountResponse) viewModelAccountData.getValue();
            }
            OrderConfirmInfo viewModelConfirmInfo = null;
            if (viewModelAccountResult != null) {
                viewModelConfirmInfo = (OrderConfirmInfo) viewModelAccountResult.getData();
            }
            double viewModelTotalMoney = 0.0;
            if (viewModelConfirmInfo != null) {
                viewModelDeliveryInfo = viewModelConfirmInfo.getDeliveryInfo();
                viewModelTotalMoney = viewModelConfirmInfo.getTotalMoney();
            }
            // Example: with no view model, or with no data yet, the total stays 0.0 and is
            // formatted as that. The list then receives a null list.
            viewModelTotalMoneyStringFormat = ((totalPriceText.getResources().getString(StringIds.format_f, Double.valueOf(viewModelTotalMoney))));
        }

        if ((dirtyFlags & 0x10L) != 0) {
                this.toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.order_confirm));
                this.toolbarBinding.setRightTextId(1);
                ViewBindings.setOnClick(this.submitButton, mCallback18);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.totalPriceText, viewModelTotalMoneyStringFormat);
                RecyclerViewBindings.setNewData(this.recyclerView, viewModelDeliveryInfo);
        }
        // 0x14 is adapter (0x4) or full rebind (0x10). The layout setup reruns only then, not when
        // the data changes.
        if ((dirtyFlags & 0x14L) != 0) {
                RecyclerViewBindings.setVerticalLayout(this.recyclerView, (com.chad.library.adapter.base.BaseQuickAdapter) adapter);
        }
        // Runs after the title and right text id were set in this pass.
        executeBindingsOn(toolbarBinding);
    }
}
