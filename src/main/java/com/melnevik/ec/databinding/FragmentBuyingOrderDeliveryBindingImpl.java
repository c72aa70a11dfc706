/*
 * Binds the delivery-choice screen's views to a station detail object, two list adapters and a
 * confirm handler, and redraws only what changed. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask they hit. The confirm button gets a listener built with this binding
 * and id 1, and onClick passes the tap to the handler read at that moment. The included toolbar
 * binding follows this one for lifecycle owner, pending state, invalidation and every binding
 * pass.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;
import com.melnevik.ec.ui.fragment.buying.OrderDeliveryFragment;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;

import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

/**
 * Implements OnClickListenerImpl.ClickListener so that the listener built in the constructor with
 * this binding and id 1 pairs with onClick below.
 */
public class FragmentBuyingOrderDeliveryBindingImpl extends FragmentBuyingOrderDeliveryBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots cover the layout: slot 0 is the root, and the other indices are the
        // ones the private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root layout (slot 0) includes the toolbar layout; mapBindings puts its binding in
        // slot 5, which the constructor reads as toolbarBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no bound expression get fixed slots 6 and 7, so they still
        // reach the superclass fields.
        sViewsWithIds.put(ResourceIds.rb_delivery_city, 6);
        sViewsWithIds.put(ResourceIds.iv_icon, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView mStationName;
    @NonNull
    private final RecyclerView mRecyclerView;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener;

    public FragmentBuyingOrderDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the eight-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingOrderDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar binding, watched as local
        // field 0 through onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ImageView) bindings[7]
            , (RadioButton) bindings[6]
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[5]
            );
        // Bound views have their tags cleared after mapping, so the tags used to find them do not
        // stay on the views.
        this.confirmButton.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStationName = (TextView) bindings[3];
        this.mStationName.setTag(null);
        // Slot 4 is a second RecyclerView kept privately and gets the station grid; the superclass
        // recyclerView from slot 2 gets the delivery list.
        this.mRecyclerView = (RecyclerView) bindings[4];
        this.mRecyclerView.setTag(null);
        this.recyclerView.setTag(null);
        // Links the toolbar binding to this one so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickListenerImpl(this, 1);
        // Marks everything dirty so the first pass sets the listener, the title and every
        // variable-driven view.
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use; the toolbar is asked outside
        // that lock.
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
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the invalidateAll bit, and every mask in executeBindings includes it, so
            // a full pass follows. This also replaces the all-ones starting value.
            mDirtyFlags = 32L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object toolbar change counts. It sets bit 0x1, which keeps
        // hasPendingBindings true until the next pass, although no step in executeBindings tests
        // that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStationAdapter(@Nullable BaseQuickAdapter StationAdapter) {
        this.stationAdapter = StationAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable OrderDeliveryFragment.DeliveryConfirmHandler Handler) {
        // The handler's bit 0x4 is tested by no mask in executeBindings, because the handler is
        // read only when the button is tapped.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setDeliveryAdapter(@Nullable BaseQuickAdapter DeliveryAdapter) {
        // Bit 0x8 feeds mask 0x28. For example, flags 0x8 give 0x8 & 0x28 = 0x8, so only the
        // horizontal list is rebound, while 0x8 & 0x22 = 0 leaves the station name alone.
        this.deliveryAdapter = DeliveryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deliveryAdapter);
        super.requestRebind();
    }
    @Override
    public void setStationDetail(@Nullable OrderConfirmStationDetailInfo StationDetail) {
        // Bit 0x2 feeds mask 0x22, which re-reads the station name; a null detail passes a null
        // name to the TextView.
        this.stationDetail = StationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stationDetail);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        OrderDeliveryFragment.DeliveryConfirmHandler handler = this.handler;



        // The field is copied to a local first so a concurrent setHandler cannot null it between
        // the check and the call. sourceId is not examined because only id 1 is ever built.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onConfirm();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Sends a variable id to its typed setter; false tells the caller that this layout has no
        // such variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.adapter == variableId) {
            setStationAdapter((BaseQuickAdapter) variable);
        } else if (BR.handler == variableId) {
            setHandler((OrderDeliveryFragment.DeliveryConfirmHandler) variable);
        } else if (BR.deliveryAdapter == variableId) {
            setDeliveryAdapter((BaseQuickAdapter) variable);
        } else if (BR.stationDetail == variableId) {
            setStationDetail((OrderConfirmStationDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stationDetail
        OrderConfirmStationDetailInfo stationDetail = this.stationDetail;
        // stationDetailGetStationName
        java.lang.String stationDetailGetStationName = null;
        // deliveryAdapter
        BaseQuickAdapter deliveryAdapter = this.deliveryAdapter;
        // stationAdapter
        BaseQuickAdapter stationAdapter = this.stationAdapter;

        if ((dirtyFlags & 0x22L) != 0) {



                if (stationDetail != null) {
                    // read stationDetail.getStationName()
                    stationDetailGetStationName = stationDetail.getStationName();
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // The listener and the toolbar title depend on no variable, so they are set only on a
            // full invalidation (bit 0x20).
            ViewBindings.setOnClick(this.confirmButton, mOnClickListener);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.delivery));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.mStationName, stationDetailGetStationName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Applies the grid layout, with fixed arguments, for the station adapter on the
            // private RecyclerView. This reruns when the adapter changes or on a full
            // invalidation.
            RecyclerViewBindings.setGridLayout(this.mRecyclerView, stationAdapter, 3, 0, false, false);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            RecyclerViewBindings.setHorizontalLayout(this.recyclerView, deliveryAdapter);
        }
        // The toolbar's own pending bindings run on every pass, whatever the flags hold.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): stationDetail
        flag 2 (0x4L): handler
        flag 3 (0x8L): deliveryAdapter
        flag 4 (0x10L): stationAdapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
