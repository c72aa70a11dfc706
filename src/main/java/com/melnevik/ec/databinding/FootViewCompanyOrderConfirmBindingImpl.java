/*
 * Shows two amounts held by the view model, cityDeliveryMoney and totalPayMoney, in two TextViews,
 * each formatted with the format_f_yuan resource. Each field is registered in its own local slot,
 * so a change to one sets only its own dirty bit and re-renders only its own view. The bits are: 1
 * for the first field, 2 for the second, 8 for a new view model and 16 for a full refresh.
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

import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;

import app.res.BR;
import app.res.StringIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings({"unchecked", "PointlessArithmeticExpression"})
public class FootViewCompanyOrderConfirmBindingImpl extends FootViewCompanyOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the root and both TextViews are located by binding tags in slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final TextView mTextFirst;
    @NonNull
    private final TextView mTextSecond;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FootViewCompanyOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FootViewCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used: slot 0 watches cityDeliveryMoney and slot 1 watches
        // totalPayMoney.
        super(bindingComponent, root, 2
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextFirst = (TextView) bindings[1];
        this.mTextFirst.setTag(null);
        this.mTextSecond = (TextView) bindings[2];
        this.mTextSecond.setTag(null);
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
            // Bit 16 is present in both 0x19 and 0x1a, so a full invalidation recomputes both
            // amounts.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 maps to bit 1 and slot 1 to bit 2. These slot numbers must match the
                // updateRegistration calls in executeBindings.
                return onChangeFirstField((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeSecondField((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstField(androidx.databinding.ObservableField<java.lang.Double> FirstField, int fieldId) {
        // Only BR._all counts as a change. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondField(androidx.databinding.ObservableField<java.lang.Double> SecondField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CompanyOrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 is in both per-view masks, because a new view model can supply different
            // fields for both amounts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel viewModel = this.viewModel;
        java.lang.String textFirstGetResourcesGetStringStringIdsFormatFYuanFirstGet = null;
        androidx.databinding.ObservableField<java.lang.Double> cityDeliveryMoney = null;
        java.lang.String textSecondGetResourcesGetStringStringIdsFormatFYuanSecondGet = null;
        java.lang.Double FirstFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Double> totalPayMoney = null;
        java.lang.Double SecondFieldGet = null;

        // 0x1b is bits 1, 2, 8 and 16 together. If none of them is set, nothing is computed.
        if ((dirtyFlags & 0x1bL) != 0) {


            // For example, if only totalPayMoney changed the mask is 2: 2 & 0x19 is zero, so this
            // block is skipped, while 2 & 0x1a is nonzero, so only the second text is rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityDeliveryMoney
                        cityDeliveryMoney = viewModel.cityDeliveryMoney;
                    }
                // Registering again each time replaces whatever field slot 0 watched before. A
                // null field clears the slot.
                updateRegistration(0, cityDeliveryMoney);


                if (cityDeliveryMoney != null) {
                    // read viewModel.cityDeliveryMoney.get()
                    FirstFieldGet = cityDeliveryMoney.get();
                }


                // When the field or its value is missing, FirstFieldGet stays a null Double and is
                // formatted as 0.0.
                textFirstGetResourcesGetStringStringIdsFormatFYuanFirstGet = this.mTextFirst.getResources().getString(StringIds.format_f_yuan, androidx.databinding.ViewDataBinding.safeUnbox(FirstFieldGet));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPayMoney
                        totalPayMoney = viewModel.totalPayMoney;
                    }
                // Slot 1 follows the same rules as slot 0, for the second field.
                updateRegistration(1, totalPayMoney);


                if (totalPayMoney != null) {
                    // read viewModel.totalPayMoney.get()
                    SecondFieldGet = totalPayMoney.get();
                }


                textSecondGetResourcesGetStringStringIdsFormatFYuanSecondGet = this.mTextSecond.getResources().getString(StringIds.format_f_yuan, androidx.databinding.ViewDataBinding.safeUnbox(SecondFieldGet));
            }
        }
        // Each view is written under the same mask that built its string, so a string left null
        // because its block was skipped is never written.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mTextFirst, textFirstGetResourcesGetStringStringIdsFormatFYuanFirstGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mTextSecond, textSecondGetResourcesGetStringStringIdsFormatFYuanSecondGet);
        }
    }
}
