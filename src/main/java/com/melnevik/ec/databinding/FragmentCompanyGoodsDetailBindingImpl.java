/*
 * Connects the goods detail layout to its adapter, click handler and detail data, tracking which
 * of them changed in a bit set and updating only the matching views on the next executeBindings
 * pass. The setters mark a bit and request a rebind; executeBindings takes and clears the bits,
 * then updates the list adapter, the reason text and the enabled state of the two purchase
 * buttons. Input flows back the other way: the four button listeners call onClick, and
 * reasonWatcher copies typed text into the data's reason.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.adapter.BuyingGoodsDetailAdapter;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.ui.fragment.inbuy.CompanyGoodsDetailFragment;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

/**
 * Binds the goods detail layout: the toolbar include, the list adapter, the reason text and four
 * buttons. Button clicks reach onClick with ids 1 to 4.
 */
public class FragmentCompanyGoodsDetailBindingImpl extends FragmentCompanyGoodsDetailBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final ToolbarBinding toolbarBinding;
    private final RecyclerView goodsRecyclerView;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    private final Button fourthButton;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener fourthClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener reasonWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.reason
            java.lang.String reasonText = TextViewBindingAdapter.getTextString(reasonView);
            // data != null
            boolean hasData = false;
            // Reads the current data at edit time, so an edit made while data is null is dropped
            // rather than stored.
            com.melnevik.ec.data.entity.CommodityInfo currentData = data;

            hasData = (currentData) != (null);
            if (hasData) {
                currentData.setReason(reasonText);
            }
        }
    };
    // State Tracking: 1 = listener, 2 = data, 4 = adapter, 8 = everything
    private long dirtyFlags = -1L;
    static {
        // Ten slots in all: the toolbar include sits at slot 7 under root slot 0, and the two
        // views found only by resource id take slots 8 and 9; the constructor's casts depend on
        // these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.swipe_layout, 8);
        sViewsWithIds.put(ResourceIds.view_bottom, 9);
    }

    public FragmentCompanyGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all ten slots from the inflated tree and hands them to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.toolbarBinding = (com.melnevik.ec.databinding.ToolbarBinding) bindings[7];
        // Marks the toolbar as a child binding; setLifecycleOwner, invalidateAll,
        // hasPendingBindings and executeBindings each forward to it as well.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.goodsRecyclerView.setTag(null);
        this.firstButton = (android.widget.Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (android.widget.Button) bindings[5];
        this.thirdButton.setTag(null);
        this.fourthButton = (android.widget.Button) bindings[6];
        this.fourthButton.setTag(null);
        this.reasonView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.firstClickListener = new OnClickListenerImpl(this, 1);
        this.secondClickListener = new OnClickListenerImpl(this, 2);
        this.thirdClickListener = new OnClickListenerImpl(this, 3);
        this.fourthClickListener = new OnClickListenerImpl(this, 4);
        // Sets the everything bit, so the first pass wires listeners, the text watcher and the
        // toolbar title even if no variable is ever set.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(BuyingGoodsDetailAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 4 is read through the 0xc mask in executeBindings, so only the list adapter is
            // reapplied.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setListener(CompanyGoodsDetailFragment.GoodsDetailClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings; the handler takes effect because onClick
            // reads the listener field at click time, not a bound copy.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setData(CompanyGoodsDetailData data) {
        this.data = data;
        synchronized (this) {
            // Bit 2 falls in the 0xa mask, refreshing the reason text, its visibility and both
            // purchase buttons.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the handler once per click; a null handler makes every click a no-op, and an id
        // outside 1 to 4 is ignored.
        CompanyGoodsDetailFragment.GoodsDetailClickHandler handler = listener;
        if (sourceId == 1) {
            if (handler != null) {
                handler.goHome();
            }
        } else if (sourceId == 2) {
            if (handler != null) {
                handler.goToCart();
            }
        } else if (sourceId == 3) {
            if (handler != null) {
                handler.addToCart();
            }
        } else if (sourceId == 4) {
            if (handler != null) {
                handler.buyNow();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable is not declared here; a known
        // id with the wrong type fails the cast with ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((BuyingGoodsDetailAdapter) variable);
        } else if (BR.listener == variableId) {
            setListener((CompanyGoodsDetailFragment.GoodsDetailClickHandler) variable);
        } else if (BR.data == variableId) {
            setData((CompanyGoodsDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy then clear under the lock, so a setter running mid-pass sets a fresh bit and
            // schedules another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CommodityInfo info = data;
        BuyingGoodsDetailAdapter goodsAdapter = adapter;
        // 0xa is data 2 plus everything 8. Example: after only setData, flags is 2, so dataFlags
        // is 2 while adapterFlags, 0xc & 2, is 0, leaving the list adapter untouched.
        long dataFlags = 0xaL & flags;
        String reason;
        boolean available;
        if (dataFlags != 0L && info != null) {
            reason = info.getReason();
            available = info.isAvailable();
        } else {
            // With null data the purchase buttons end up disabled and the reason text is cleared.
            available = false;
            reason = null;
        }
        long adapterFlags = 0xcL & flags;
        // Only the everything bit, set by invalidateAll, rewires listeners and the watcher;
        // individual setters never repeat this work.
        if ((flags & 8L) != 0L) {
            toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.goods_detail));
            toolbarBinding.setRightTextId(1);
            ViewBindings.setOnClick(firstButton, firstClickListener);
            ViewBindings.setOnClick(secondButton, secondClickListener);
            ViewBindings.setOnClick(thirdButton, thirdClickListener);
            ViewBindings.setOnClick(fourthButton, fourthClickListener);
            TextViewBindingAdapter.setTextWatcher(reasonView, null, null, null, reasonWatcher);
        }
        if (adapterFlags != 0L) {
            RecyclerViewBindings.setAdapter(goodsRecyclerView, goodsAdapter);
        }
        if (dataFlags != 0L) {
            thirdButton.setEnabled(available);
            fourthButton.setEnabled(available);
            TextViewBindingAdapter.setText(reasonView, reason);
            // The reason view's hidden state follows the same available flag that enables the two
            // purchase buttons.
            ViewBindings.setViewHidden(reasonView, available);
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 alone is enough because every mask tested in
            // executeBindings includes it.
            dirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
