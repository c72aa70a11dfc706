/*
 * Shows two amounts from the order account in two TextViews. executeBindings follows a chain from
 * the view model to orderConfirmRepo, then to the LiveData from getOrderAccount, its current value
 * and its data, and reads the city delivery money and the total money. It formats both with the
 * format_f_yuan string resource. The LiveData is registered in local field 0, so its changes set
 * bit 1; setViewModel sets bit 2 and invalidateAll sets bit 4. Any of these recomputes both texts.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.ui.state.OrderConfirmViewModel;

import app.res.BR;
import app.res.StringIds;

import repository.OrderAccountState;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings({"unchecked", "PointlessArithmeticExpression"})
public class FootViewBuyingOrderConfirmBindingImpl extends FootViewBuyingOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so the root and both TextViews are found by binding tags in slots 0
        // to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mTextCityDelivery;
    @NonNull
    private final TextView mTextTotalMoney;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FootViewBuyingOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FootViewBuyingOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the account LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextCityDelivery = (TextView) bindings[1];
        this.mTextCityDelivery.setTag(null);
        this.mTextTotalMoney = (TextView) bindings[2];
        this.mTextTotalMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 0x7 mask, so a full invalidation recomputes and writes both
            // texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoLiveData((LiveData<OrderAccountResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoLiveData(LiveData<OrderAccountResponse> InfoLiveData, int fieldId) {
        // Only BR._all marks the binding dirty. Any other field id returns false and causes no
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
    public void setViewModel(@Nullable OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 means the whole chain must be walked again from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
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
        com.melnevik.ec.ui.state.OrderConfirmViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<OrderAccountResponse> infoLiveData = null;
        java.lang.String textTotalMoneyGetResourcesGetStringStringIdsFormatFYuanTextTotalMoneyGetResources = null;
        java.lang.String textCityDeliveryGetResourcesGetStringStringIdsFormatFYuanTextCityDeliveryGetResources = null;
        com.melnevik.ec.data.entity.order.OrderConfirmInfo infoDataData = null;
        double dataData = 0.0;
        OrderAccountResponse infoLiveDataF = null;
        OrderAccountState orderConfirmRepo = null;
        double dataDataDouble = 0.0;

        // All three bits share one mask because both texts come from the same chain of reads.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each link is null-checked. If any link is missing, the two doubles keep their
                // 0.0 defaults, and both views show the format filled with 0.0.
                if (viewModel != null) {
                    // read viewModel.orderConfirmRepo
                    orderConfirmRepo = viewModel.orderConfirmRepo;
                }


                if (orderConfirmRepo != null) {
                    // read viewModel.orderConfirmRepo.getOrderAccount()
                    infoLiveData = orderConfirmRepo.getOrderAccount();
                }
            // Registering on each pass, even with null, swaps slot 0 to the current LiveData and
            // drops the previous one. As is usual for data binding, a LiveData is only observed
            // once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, infoLiveData);


                if (infoLiveData != null) {
                    // read viewModel.orderConfirmRepo.getOrderAccount().getValue()
                    infoLiveDataF = infoLiveData.getValue();
                }


                if (infoLiveDataF != null) {
                    // read viewModel.orderConfirmRepo.getOrderAccount().getValue().getData()
                    infoDataData = infoLiveDataF.getData();
                }


                // Both amounts come from the same OrderConfirmInfo, so they always describe one
                // account value.
                if (infoDataData != null) {
                    // read viewModel.orderConfirmRepo.getOrderAccount().getValue().getData().getTotalCityDeliveryMoney()
                    dataDataDouble = infoDataData.getTotalCityDeliveryMoney();
                    // read viewModel.orderConfirmRepo.getOrderAccount().getValue().getData().getTotalMoney()
                    dataData = infoDataData.getTotalMoney();
                }


                // Each string is built with the resources of its own view, using the same format
                // resource with one double as the argument.
                textCityDeliveryGetResourcesGetStringStringIdsFormatFYuanTextCityDeliveryGetResources = this.mTextCityDelivery.getResources().getString(StringIds.format_f_yuan, dataDataDouble);
                textTotalMoneyGetResourcesGetStringStringIdsFormatFYuanTextTotalMoneyGetResources = this.mTextTotalMoney.getResources().getString(StringIds.format_f_yuan, dataData);
        }
        // The write uses the same mask as the computation, so the strings it sets have always just
        // been built.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mTextCityDelivery, textCityDeliveryGetResourcesGetStringStringIdsFormatFYuanTextCityDeliveryGetResources);
            TextViewBindingAdapter.setText(this.mTextTotalMoney, textTotalMoneyGetResourcesGetStringStringIdsFormatFYuanTextTotalMoneyGetResources);
        }
    }
}
