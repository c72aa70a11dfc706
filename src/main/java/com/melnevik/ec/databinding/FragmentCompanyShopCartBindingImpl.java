/*
 * Binds the shop-cart screen to its view model, click handler and adapter. Six view-model
 * observables each own a registration slot and dirty bit: total price, selected count, cart-list
 * LiveData, edit mode, address text and select-all. Their changes, like the setters, only set bits
 * and request a rebind. executeBindings takes and clears the bits, then reads and registers again
 * each observable whose own bit, the view-model bit 0x100 or the full-refresh bit 0x200 is set,
 * and pushes the values to the views. Five click callbacks share onClick, which routes by source
 * id to the handler held at click time.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.ec.ui.state.CompanyShopCartViewModel;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.ResourceIds;
import app.res.StringIds;

import repository.ShopCartSource;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListenerImpl;

public class FragmentCompanyShopCartBindingImpl extends FragmentCompanyShopCartBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here; sViewsWithIds maps the toolbar, bottom bar and swipe layout
        // ids to slots 9 to 11, which have no expressions of their own.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 9);
        sViewsWithIds.put(ResourceIds.ll_bottom, 10);
        sViewsWithIds.put(ResourceIds.swipe_layout, 11);
    }
    /**
     * The all-ones start value is replaced with 0x200 by invalidateAll in the constructor; it is
     * only read and written under this object's lock.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final TextView mCompanyText;
    private final TextView mManageText;
    private final ImageView mCheckIcon;
    private final TextView mTotalText;
    private final TextView mPriceText;
    private final TextView mCountText;
    private final TextView mTaxText;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;

    public FragmentCompanyShopCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 to 8 hold the root and the bound views, 9 to 11 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyShopCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 reserves observable slots 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[11]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mCompanyText = (TextView) bindings[1];
        this.mCompanyText.setTag(null);
        this.mManageText = (TextView) bindings[2];
        this.mManageText.setTag(null);
        this.mCheckIcon = (ImageView) bindings[3];
        this.mCheckIcon.setTag(null);
        this.mTotalText = (TextView) bindings[4];
        this.mTotalText.setTag(null);
        this.mPriceText = (TextView) bindings[5];
        this.mPriceText.setTag(null);
        this.mCountText = (TextView) bindings[6];
        this.mCountText.setTag(null);
        this.mTaxText = (TextView) bindings[7];
        this.mTaxText.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // Source ids: 1 company text, 2 manage text, 3 check icon, 4 count text, 5 tax text. They
        // must match the switch in onClick.
        mCallback2 = new OnClickListenerImpl(this, 2);
        mCallback3 = new OnClickListenerImpl(this, 3);
        mCallback1 = new OnClickListenerImpl(this, 1);
        mCallback5 = new OnClickListenerImpl(this, 5);
        mCallback4 = new OnClickListenerImpl(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone makes every block run, because each mask in executeBindings,
                // including the outer 0x33f check, contains it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding, so only this object's own bits count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // The adapter bit only feeds mask 0x280, the recycler layout and adapter setup.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setProxy(CompanyShopCartFragment.CartClickHandler proxy) {
        this.mProxy = proxy;
        synchronized(this) {
            // No mask checks 0x40, because onClick reads mProxy when clicked. The change is
            // announced under BR.listener, the same id that setVariable routes to setProxy.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CompanyShopCartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is in every view-model mask, from 0x301 to 0x320, so a new view model makes
            // all six observables be read and registered again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration id to dirty bit: 0 totalPrice 0x1, 1 selectedCount 0x2, 2 cartList 0x4, 3
        // editMode 0x8, 4 addressText 0x10, 5 allSelected 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalPrice((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCartData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEditing((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAddressText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelSelectAll((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(ObservableField ViewModelTotalPrice, int fieldId) {
        // Observable changes arrive here as BR._all; any other field id leaves the flags alone and
        // returns false, so no rebind is scheduled. The five handlers below follow the same rule
        // for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartData(MutableLiveData ViewModelCartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditing(ObservableBoolean ViewModelEditing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(ObservableField ViewModelAddressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAll(ObservableBoolean ViewModelSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            setProxy((CompanyShopCartFragment.CartClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CompanyShopCartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so bits set by observers during this pass stay
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseQuickAdapter adapterRecyclerViewAdapter = mAdapter;
        CompanyShopCartViewModel viewModel = mViewModel;
        String viewModelTotalPriceFormatRmb = null;
        String viewModelTotalPriceGet;
        boolean labelJavaLangString0;
        String viewModelCountGetAccountNum;
        boolean viewModelEditingGetEditing;
        String titleGetEditing;
        boolean viewModelEditingGetEditing2;
        List viewModelCartDataGetValue;
        String viewModelAddressTextGet;
        boolean viewModelSelectAllGetOnClick;

        // 0x33f joins the six field bits with 0x100 and 0x200. When none is set, the final else
        // gives every value a neutral default, and every block below that would use those values
        // is skipped, since each mask is a subset of this one.
        if ((dirtyFlags & 0x33fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField viewModelTotalPrice = null;
                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.totalPrice;
                }
                // Moves the slot 0 observer to the current field, so a replaced view model no
                // longer drives the price text.
                updateRegistration(0, viewModelTotalPrice);

                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.get()
                    viewModelTotalPriceGet = (String) viewModelTotalPrice.get();
                } else {
                    viewModelTotalPriceGet = null;
                }

                // read (viewModel.totalPrice.get()) == (null)
                labelJavaLangString0 = viewModelTotalPriceGet == null;
                if ((dirtyFlags & 0x301L) != 0) {
                    if (labelJavaLangString0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelTotalPriceGet = null;
                labelJavaLangString0 = false;
            }
            // Example: a changed selectedCount sets only bit 0x2, so this is the only view-model
            // read that runs, and only the count text is updated below.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelCount = viewModel.selectedCount;
                }
                updateRegistration(1, viewModelCount);

                // A missing view model or counter shows as 0 in the account_num string instead of
                // failing.
                int viewModelCountGet = viewModelCount != null ? viewModelCount.get() : 0;

                // read @{@string/account_num(viewModel.selectedCount.get())}
                viewModelCountGetAccountNum = mCountText.getResources().getString(StringIds.account_num, viewModelCountGet);
            } else {
                viewModelCountGetAccountNum = null;
            }
            // Example: editMode true gives the finish string for the manage text and makes the
            // negated flag false, which drives the visibility of the totals and the tax text
            // below.
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean viewModelEditing = null;
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditing = viewModel.editMode;
                }
                // Edit mode uses slot 3, matching onChangeViewModelEditing, even though the cart
                // list in slot 2 is read after it.
                updateRegistration(3, viewModelEditing);

                if (viewModelEditing != null) {
                    // read viewModel.editMode.get()
                    viewModelEditingGetEditing = viewModelEditing.get();
                } else {
                    viewModelEditingGetEditing = false;
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelEditingGetEditing) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.editMode.get() ? @string/finish : @string/manage
                titleGetEditing = ((viewModelEditingGetEditing) ? (mManageText.getResources().getString(StringIds.finish)) : (mManageText.getResources().getString(StringIds.manage)));
                // read !viewModel.editMode.get()
                viewModelEditingGetEditing2 = !viewModelEditingGetEditing;
            } else {
                titleGetEditing = null;
                viewModelEditingGetEditing = false;
                viewModelEditingGetEditing2 = false;
            }
            // The cart list is reached through the repository's LiveData, so a missing view model
            // and a missing repository both end in a null list.
            if ((dirtyFlags & 0x304L) != 0) {
                ShopCartSource viewModelShopCartRepo = null;
                if (viewModel != null) {
                    // read viewModel.shopCartRepo
                    viewModelShopCartRepo = viewModel.shopCartRepo;
                }

                LiveData viewModelCartData = null;
                if (viewModelShopCartRepo != null) {
                    // read viewModel.shopCartRepo.cartList
                    viewModelCartData = viewModelShopCartRepo.getCartList();
                }

                // LiveData slot 2; its changes reach onChangeViewModelCartData only while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(2, viewModelCartData);

                if (viewModelCartData != null) {
                    // read viewModel.shopCartRepo.cartList.value
                    viewModelCartDataGetValue = (List) viewModelCartData.getValue();
                } else {
                    // A missing LiveData gives setNewData a null list, the same as an unset value.
                    viewModelCartDataGetValue = null;
                }
            } else {
                viewModelCartDataGetValue = null;
            }
            // Slot 4 address text; a null field sets the company text to null below.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField viewModelAddressText = null;
                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.addressText;
                }
                updateRegistration(4, viewModelAddressText);

                if (viewModelAddressText != null) {
                    // read viewModel.addressText.get()
                    viewModelAddressTextGet = (String) viewModelAddressText.get();
                } else {
                    viewModelAddressTextGet = null;
                }
            } else {
                viewModelAddressTextGet = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableBoolean viewModelSelectAll = null;
                if (viewModel != null) {
                    // read viewModel.allSelected
                    viewModelSelectAll = viewModel.allSelected;
                }
                // Slot 5 select-all state drives the selected state of the check icon; a missing
                // field counts as not selected.
                updateRegistration(5, viewModelSelectAll);

                if (viewModelSelectAll != null) {
                    // read viewModel.allSelected.get()
                    viewModelSelectAllGetOnClick = viewModelSelectAll.get();
                } else {
                    viewModelSelectAllGetOnClick = false;
                }
            } else {
                viewModelSelectAllGetOnClick = false;
            }
        } else {
            // Defaults for a pass in which no view-model bit is set; the blocks that would read
            // them do not run then.
            viewModelCountGetAccountNum = null;
            viewModelAddressTextGet = null;
            titleGetEditing = null;
            viewModelCartDataGetValue = null;
            viewModelTotalPriceGet = null;
            viewModelSelectAllGetOnClick = false;
            viewModelEditingGetEditing = false;
            viewModelEditingGetEditing2 = false;
            labelJavaLangString0 = false;
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // read (viewModel.totalPrice.get()) == (null) ? ("0.00") : (viewModel.totalPrice.get())
            String labelGet = labelJavaLangString0 ? "0.00" : viewModelTotalPriceGet;
            // Example: a totalPrice of "12.50" formats format_rmb with "12.50"; a null total
            // formats it with "0.00".
            viewModelTotalPriceFormatRmb = mPriceText.getResources().getString(StringIds.format_rmb, labelGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners and the disabled change animations are set only on full refresh, since
            // they depend on no bound variable.
            ViewBindings.setOnClick(this.mCompanyText, mCallback1);
            ViewBindings.setOnClick(this.mManageText, mCallback2);
            ViewBindings.setOnClick(this.mCheckIcon, mCallback3);
            ViewBindings.setOnClick(this.mCountText, mCallback4);
            ViewBindings.setOnClick(this.mTaxText, mCallback5);
            RecyclerViewBindings.setChangeAnimationsEnabled(this.mRecyclerView, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The company text shows addressText.
            TextViewBindingAdapter.setText(this.mCompanyText, viewModelAddressTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mManageText, titleGetEditing);
            // setViewHidden gets the edit flag for the total, price and count text but the negated
            // flag for the tax text, so the tax text is hidden in the opposite mode.
            ViewBindings.setViewHidden(this.mTotalText, viewModelEditingGetEditing);
            ViewBindings.setViewHidden(this.mPriceText, viewModelEditingGetEditing);
            ViewBindings.setViewHidden(this.mCountText, viewModelEditingGetEditing);
            ViewBindings.setViewHidden(this.mTaxText, viewModelEditingGetEditing2);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewBindings.setSelected(this.mCheckIcon, viewModelSelectAllGetOnClick);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The price text is refreshed only under mask 0x301, the same bits that gate the
            // formatting above.
            TextViewBindingAdapter.setText(this.mPriceText, viewModelTotalPriceFormatRmb);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mCountText, viewModelCountGetAccountNum);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // 0x280 is the adapter bit or a full refresh.
            RecyclerViewBindings.setVerticalLayout(this.mRecyclerView, adapterRecyclerViewAdapter);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Only a cart-list change, a new view model or a full refresh replaces the list data.
            RecyclerViewBindings.setNewData(this.mRecyclerView, viewModelCartDataGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean proxyJavaLangObjectNull3 = false;
        boolean proxyJavaLangObjectNull5 = false;
        boolean proxyJavaLangObjectNull4 = false;
        boolean proxyJavaLangObjectNull1 = false;
        boolean proxyJavaLangObjectNull2 = false;
        // Read once into a local, so the null check and the call see the same handler even if
        // setProxy runs in between.
        CompanyShopCartFragment.CartClickHandler proxy = mProxy;

        // Unknown source ids match no case and do nothing; with a null handler every case does
        // nothing too.
        switch(sourceId) {
            case 3: {
                proxyJavaLangObjectNull3 = (proxy) != (null);
                if (proxyJavaLangObjectNull3) {
                    proxy.onSelectAllClick();
                }
                break;
            }
            // Source 5, the tax text, maps to delete and source 4, the count text, to settle; the
            // order of the cases has no effect.
            case 5: {
                proxyJavaLangObjectNull5 = (proxy) != (null);
                if (proxyJavaLangObjectNull5) {
                    proxy.onDeleteClick();
                }
                break;
            }
            case 4: {
                proxyJavaLangObjectNull4 = (proxy) != (null);
                if (proxyJavaLangObjectNull4) {
                    proxy.onSettleClick();
                }
                break;
            }
            case 1: {
                proxyJavaLangObjectNull1 = (proxy) != (null);
                if (proxyJavaLangObjectNull1) {
                    proxy.onAddressClick();
                }
                break;
            }
            case 2: {
                proxyJavaLangObjectNull2 = (proxy) != (null);
                if (proxyJavaLangObjectNull2) {
                    proxy.onEditModeToggle();
                }
                break;
            }
        }
    }
    /* flag mapping
        0x1L: viewModel.totalPrice
        0x2L: viewModel.selectedCount
        0x4L: viewModel.shopCartRepo.cartList
        0x8L: viewModel.editMode
        0x10L: viewModel.addressText
        0x20L: viewModel.allSelected
        0x40L: proxy
        0x80L: adapter
        0x100L: viewModel
        0x200L: null
        0x400L / 0x800L: viewModel.editMode.get() false / true
        0x1000L / 0x2000L: viewModel.totalPrice.get() set / null
    flag mapping end*/
}
