/*
 * Keeps the shopping cart layout in step with a ShoppingCartViewModel and routes five clicks to a
 * CartActions presenter. Six view-model values are watched as local fields 0 to 5: totalPrice, the
 * cart repository's LiveData, selectedCount, editMode, addressText and allSelected. A change to
 * any of them, or a call to setAdapter, setPresenter or setViewModel, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings copies and clears the mask under the lock, reads and
 * re-registers only the values whose bits are set, and writes the results to the matching views.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.ResourceIds;
import app.res.StringIds;

import repository.ViewModelLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

public class FragmentBuyingShoppingCartBindingImpl extends FragmentBuyingShoppingCartBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 9);
        sViewsWithIds.put(ResourceIds.ll_bottom, 10);
        // These views have an id but no expression: slot 9 is passed to the superclass as
        // llFooter, 10 as llBottom and 11 as swipeLayout.
        sViewsWithIds.put(ResourceIds.swipe_layout, 11);
    }
    /**
     * Bits: 0x1 price, 0x2 goods, 0x4 count, 0x8 edit mode, 0x10 address, 0x20 select-all, 0x40
     * presenter, 0x80 adapter, 0x100 view model, 0x200 full invalidation. The mask starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout relativeLayout;
    private final android.widget.TextView textTitle;
    private final android.widget.TextView textManage;
    private final android.widget.ImageView imageCheckbox;
    private final android.widget.TextView textDeleteAll;
    private final android.widget.TextView textPrice;
    private final android.widget.TextView textAccountNum;
    private final android.widget.TextView textBuy;
    // listeners
    private final android.view.View.OnClickListener listener5;
    private final android.view.View.OnClickListener listener3;
    private final android.view.View.OnClickListener listener4;
    private final android.view.View.OnClickListener listener1;
    private final android.view.View.OnClickListener listener2;

    public FragmentBuyingShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 to 8 are tagged views, and 9 to 11 are the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per watched view-model value, matching the ids in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        this.textManage = (android.widget.TextView) bindings[2];
        this.textManage.setTag(null);
        this.imageCheckbox = (android.widget.ImageView) bindings[3];
        this.imageCheckbox.setTag(null);
        this.textDeleteAll = (android.widget.TextView) bindings[4];
        this.textDeleteAll.setTag(null);
        this.textPrice = (android.widget.TextView) bindings[5];
        this.textPrice.setTag(null);
        this.textAccountNum = (android.widget.TextView) bindings[6];
        this.textAccountNum.setTag(null);
        this.textBuy = (android.widget.TextView) bindings[7];
        this.textBuy.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.listener5 = new OnClickListenerImpl(this, 5);
        this.listener3 = new OnClickListenerImpl(this, 3);
        this.listener1 = new OnClickListenerImpl(this, 1);
        this.listener4 = new OnClickListenerImpl(this, 4);
        this.listener2 = new OnClickListenerImpl(this, 2);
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
            // This assigns rather than ORs, which drops earlier bits. A full pass still redoes
            // everything, because 0x200 is part of every test in executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; for example, 2 is selectedCount and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onViewModelPriceChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onViewModelGoodsChanged((LiveData) object, fieldId);
            case 2 :
                return onViewModelCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onViewModelEditChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onViewModelTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onViewModelSelectAllChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelPriceChanged(androidx.databinding.ObservableField viewModelPrice, int fieldId) {
        // Only a whole-object change (BR._all) dirties the price bit; any other field id returns
        // false and causes no rebind. The other five handlers follow the same rule with their own
        // bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelGoodsChanged(LiveData viewModelGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelCountChanged(androidx.databinding.ObservableInt viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelEditChanged(ObservableBoolean viewModelEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelTitleChanged(androidx.databinding.ObservableField viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelSelectAllChanged(ObservableBoolean viewModelSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment.CartActions presenter = mPresenter;
        // Null makes the click a no-op. Ids as wired in executeBindings: 1 is textTitle, 2 is
        // textManage, 3 is imageCheckbox, 4 is textAccountNum and 5 is textBuy.
        boolean presenterNotNull = (presenter != null);
        switch(sourceId) {
            case 1: {
                if (presenterNotNull) {
                    presenter.chooseAddress();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    presenter.toggleEditMode();
                }
                break;
            }
            case 3: {
                if (presenterNotNull) {
                    presenter.toggleCheckAll();
                }
                break;
            }
            case 4: {
                if (presenterNotNull) {
                    presenter.checkout();
                }
                break;
            }
            case 5: {
                if (presenterNotNull) {
                    presenter.onDeleteSelected();
                }
                break;
            }
            }
    }

    @Override
    public void setAdapter(com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // 0x80 is tested only by the 0x280 check, so a new adapter re-runs the layout call but
            // re-reads no view-model value.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment.CartActions presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // No test in executeBindings includes 0x40; a new presenter is used when onClick next
            // reads mPresenter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.melnevik.ec.ui.state.ShoppingCartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Each view-model check, 0x301 through 0x320, includes 0x100, so a new view model
            // re-reads all six values and moves each registration to its observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment.CartActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.melnevik.ec.ui.state.ShoppingCartViewModel) variable);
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
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.melnevik.ec.ui.state.ShoppingCartViewModel viewModel = mViewModel;
        // These defaults hold when the view model or an observable is null: null strings, false
        // flags and, for the count, 0.
        java.lang.String stringFormatRmbViewModelPriceGet = null;
        java.lang.String viewModelPriceGet = null;
        boolean viewModelPriceGetIsNull = false;
        java.lang.String stringAccountNumViewModelCountGet = null;
        boolean viewModelEditGet = false;
        java.lang.String stringFinishOrManage = null;
        boolean viewModelNotEditing = false;
        java.util.List viewModelGoodsGetValue = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelSelectAllGet = false;

        // 0x33f is the full bit, the view-model bit and all six observable bits; adapter and
        // presenter changes skip the reads.
        if ((dirtyFlags & 0x33fL) != 0) {

            // 0x301 is the price bit plus the view-model and full bits; the same pattern gives
            // 0x302, 0x304, 0x308, 0x310 and 0x320 below.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField viewModelPrice = (viewModel != null) ? viewModel.totalPrice : null;
                // Re-registers slot 0 on the current totalPrice, so later changes reach
                // onViewModelPriceChanged; with no view model, null is passed.
                updateRegistration(0, viewModelPrice);
                viewModelPriceGet = (viewModelPrice != null) ? (java.lang.String) viewModelPrice.get() : null;
                viewModelPriceGetIsNull = viewModelPriceGet == null;
                if ((dirtyFlags & 0x301L) != 0) {
                    // Records which price branch was taken in the local mask only; mDirtyFlags is
                    // not touched.
                    dirtyFlags |= viewModelPriceGetIsNull ? 0x2000L : 0x1000L;
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableInt viewModelCount = (viewModel != null) ? viewModel.selectedCount : null;
                updateRegistration(2, viewModelCount);
                // A missing count becomes 0, so account_num is formatted with 0.
                int viewModelCountGet = (viewModelCount != null) ? viewModelCount.get() : 0;
                stringAccountNumViewModelCountGet = textAccountNum.getResources().getString(StringIds.account_num, viewModelCountGet);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEdit = (viewModel != null) ? viewModel.editMode : null;
                updateRegistration(3, viewModelEdit);
                viewModelEditGet = (viewModelEdit != null) ? viewModelEdit.get() : false;
                if ((dirtyFlags & 0x308L) != 0) {
                    dirtyFlags |= viewModelEditGet ? 0x800L : 0x400L;
                }
                // Edit mode picks the finish label and otherwise the manage label;
                // viewModelNotEditing feeds textBuy below.
                stringFinishOrManage = textManage.getResources().getString(viewModelEditGet ? StringIds.finish : StringIds.manage);
                viewModelNotEditing = !viewModelEditGet;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ViewModelLiveData viewModelGoods = (viewModel != null) ? viewModel.shopCartRepo : null;
                LiveData viewModelGoodsData = (viewModelGoods != null) ? viewModelGoods.getData() : null;
                // The goods are LiveData, so slot 1 uses the LiveData registration instead of the
                // observable one.
                updateLiveDataRegistration(1, viewModelGoodsData);
                // A missing repository or value yields a null list, which is still passed to
                // setNewData.
                viewModelGoodsGetValue = (viewModelGoodsData != null) ? (java.util.List) viewModelGoodsData.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField viewModelTitle = (viewModel != null) ? viewModel.addressText : null;
                updateRegistration(4, viewModelTitle);
                viewModelTitleGet = (viewModelTitle != null) ? (java.lang.String) viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSelectAll = (viewModel != null) ? viewModel.allSelected : null;
                updateRegistration(5, viewModelSelectAll);
                viewModelSelectAllGet = (viewModelSelectAll != null) ? viewModelSelectAll.get() : false;
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // a missing price is shown as 0.00
            java.lang.String priceOrZero = viewModelPriceGetIsNull ? "0.00" : viewModelPriceGet;
            // For example, a price of "12.50" is formatted into format_rmb unchanged, while a null
            // price is formatted with the zero string above.
            stringFormatRmbViewModelPriceGet = textPrice.getResources().getString(StringIds.format_rmb, priceOrZero);
        }
        // Clicks are attached and change animations turned off once per full invalidation, since
        // neither depends on the variables.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindings.setOnClick(this.textTitle, this.listener1);
            ViewBindings.setOnClick(this.textManage, this.listener2);
            ViewBindings.setOnClick(this.imageCheckbox, this.listener3);
            ViewBindings.setOnClick(this.textAccountNum, this.listener4);
            ViewBindings.setOnClick(this.textBuy, this.listener5);
            RecyclerViewBindings.setChangeAnimationsEnabled(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.textManage, stringFinishOrManage);
            // viewModelEditGet is the hidden flag for three views and its negation for textBuy, so
            // textBuy's flag is always the opposite of theirs. For example, editing true passes
            // true to the first three and false to textBuy.
            ViewBindings.setViewHidden(this.textDeleteAll, viewModelEditGet);
            ViewBindings.setViewHidden(this.textPrice, viewModelEditGet);
            ViewBindings.setViewHidden(this.textAccountNum, viewModelEditGet);
            ViewBindings.setViewHidden(this.textBuy, viewModelNotEditing);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindings.setSelected(this.imageCheckbox, viewModelSelectAllGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.textPrice, stringFormatRmbViewModelPriceGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.textAccountNum, stringAccountNumViewModelCountGet);
        }
        // 0x280 is the adapter bit plus the full bit, so a new view model alone does not reset the
        // layout.
        if ((dirtyFlags & 0x280L) != 0) {

            RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapter);
        }
        // The list is pushed when the goods LiveData changes, when the view model is replaced or
        // on a full invalidation.
        if ((dirtyFlags & 0x302L) != 0) {

            RecyclerViewBindings.setNewData(this.recyclerView, viewModelGoodsGetValue);
        }
    }
}
