/*
 * Shows delivery details for an order confirmation and lets the buyer edit a memo. setDeliveryInfo
 * and setAdapter each set their own dirty bit, and executeBindings writes the delivery text and
 * memo, attaches the adapter to a vertical list and installs a text watcher. Edits flow back the
 * other way through mboundView3androidTextAttrChanged, which writes the typed memo into the nested
 * delivery info. Bit 0x1 is the delivery info, 0x2 the adapter and 0x4 a full refresh; bits 0x8
 * and 0x10 exist only inside one pass to choose the text branch.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryDate;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.RecyclerViewBindings;

import app.res.BR;
import app.res.ResourceIds;
import app.res.StringIds;

public class AdapterBuyingOrderConfirmBindingImpl extends AdapterBuyingOrderConfirmBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reverse path for the memo field: each text change reads the EditText and stores the text as
     * the buyer memo, so the model follows what the user types.
     */
    private final InverseBindingListener mboundView3androidTextAttrChanged;
    private long mDirtyFlags;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final RecyclerView mboundView2;
    private final EditText mboundView3;

    static {
        // Places the delivery layout at slot 4, which the constructor passes to the base class as
        // deliveryLayout.
        sViewsWithIds.put(ResourceIds.ll_delivery, 4);
    }

    public AdapterBuyingOrderConfirmBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View view) {
        this(androidxDatabindingDataBindingComponent, view, ViewDataBinding.mapBindings(androidxDatabindingDataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private AdapterBuyingOrderConfirmBindingImpl(DataBindingComponent androidxDatabindingDataBindingComponent, View root, Object[] bindings) {
        super(androidxDatabindingDataBindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
        );
        this.mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of mDeliveryInfo.getDeliveryInfo().getBuyerMemo()
                java.lang.String deliveryInfoDeliveryInfoBuyerMemo = TextViewBindingAdapter.getTextString(mboundView3);
                // deliveryInfo != null
                boolean deliveryInfoJavaLangObjectNull = false;
                // deliveryInfo.getDeliveryInfo() != null
                boolean deliveryInfoDeliveryInfoJavaLangObjectNull = false;
                // deliveryInfo
                com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo deliveryInfo = mDeliveryInfo;
                // deliveryInfo.getDeliveryInfo()
                com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo deliveryInfoDeliveryInfo = null;

                deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
                // Both null checks guard the write-back; if either the delivery info or its nested
                // info is null, the typed text is not stored anywhere.
                if (deliveryInfoJavaLangObjectNull) {

                    deliveryInfoDeliveryInfo = deliveryInfo.getDeliveryInfo();

                    deliveryInfoDeliveryInfoJavaLangObjectNull = (deliveryInfoDeliveryInfo) != (null);
                    if (deliveryInfoDeliveryInfoJavaLangObjectNull) {

                        deliveryInfoDeliveryInfo.setBuyerMemo(deliveryInfoDeliveryInfoBuyerMemo);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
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
            // 0x4 is the only bit that installs the memo watcher, and it also falls inside the 0x5
            // and 0x6 masks, so a full refresh redraws the text and the list too.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDeliveryInfo(OrderConfirmDeliveryInfo DeliveryInfo) {
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        // Uses BR.adapter rather than BR.item, matching the second branch of setVariable.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two ids are accepted, BR.item for the delivery info and BR.adapter for the list adapter;
        // any other id returns false.
        if (BR.item == variableId) {
            setDeliveryInfo((OrderConfirmDeliveryInfo) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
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
        com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo deliveryDeliveryInfo = null;
        boolean deliveryTimeMissing = false;
        java.lang.String deliveryDeliveryInfoBuyerMemo = null;
        com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo deliveryInfo = mDeliveryInfo;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        java.lang.String deliveryText = null;

        // Runs on a new delivery info (0x1) or a full refresh (0x4); an adapter change alone skips
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {
                if (deliveryInfo != null) {
                    // read deliveryInfo.getDeliveryInfo()
                    deliveryDeliveryInfo = deliveryInfo.getDeliveryInfo();
                }

                // A missing outer or nested info leaves selectedDeliveryTime null, which counts as
                // no delivery time chosen.
                OrderDeliveryTime selectedDeliveryTime = null;
                if (deliveryDeliveryInfo != null) {
                    // read deliveryInfo.deliveryInfo.buyerMemo
                    deliveryDeliveryInfoBuyerMemo = deliveryDeliveryInfo.getBuyerMemo();
                    // read deliveryInfo.deliveryInfo.selectedDeliveryTime
                    selectedDeliveryTime = deliveryDeliveryInfo.getSelectedDeliveryTime();
                }

                // read deliveryInfo.deliveryInfo.selectedDeliveryTime == null
                deliveryTimeMissing = selectedDeliveryTime == null;
            // Records the branch as a local bit, 0x10 when no time is chosen and 0x8 when one is,
            // so later steps can test the choice through dirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(deliveryTimeMissing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: with a chosen time whose show text is S and a delivery day D, the text becomes
        // delivery_city_with_time formatted with D and then S.
        if ((dirtyFlags & 0x8L) != 0) {
                OrderDeliveryTime selectedDeliveryTime = null;
                if (deliveryDeliveryInfo != null) {
                    selectedDeliveryTime = deliveryDeliveryInfo.getSelectedDeliveryTime();
                }
                // Inside this branch the nested info is non-null, because a chosen time can only
                // have been read from it.
                String deliveryDay = OrderConfirmDeliveryDate.getDeliveryDay(deliveryDeliveryInfo);
                // The time is read again through the getter because the earlier local is scoped to
                // the first block.
                String selectedDeliveryTimeShow = selectedDeliveryTime != null ? selectedDeliveryTime.getShow() : null;
            deliveryText = mboundView1.getResources().getString(StringIds.delivery_city_with_time, deliveryDay, selectedDeliveryTimeShow);
        }
        // With no time chosen the text falls back to the plain delivery_city string; with neither
        // data bit set, deliveryText is cleared, and the views below are not touched in that case.
        if ((dirtyFlags & 0x5L) != 0) {
            if (deliveryTimeMissing) {
                deliveryText = mboundView1.getResources().getString(StringIds.delivery_city);
            }
        } else {
            deliveryText = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, deliveryText);
            // The memo is written only for a new delivery info or a full refresh, so an
            // adapter-only rebind does not overwrite what the user has typed.
            TextViewBindingAdapter.setText(this.mboundView3, deliveryDeliveryInfoBuyerMemo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Runs on a new adapter (0x2) or a full refresh (0x4).
                RecyclerViewBindings.setVerticalLayout(this.mboundView2, adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so the first pass after construction attaches the
            // watcher and later data changes leave it in place.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3
                    , null
                    , null
                    , null
                    , mboundView3androidTextAttrChanged);
        }
    }

}
