/*
 * Binds an order-confirm block to an OrderConfirmDeliveryInfo and a list adapter. It shows a
 * delivery-method label, fills a RecyclerView through the adapter, and keeps a buyer-memo EditText
 * in two-way sync with the nested account delivery info. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes those bits and derives the label by choosing among the
 * city-with-time, city-only and express strings, then writes only the views whose inputs changed.
 * memoWatcher, attached on a full invalidate, writes each memo edit back when both the info and
 * its nested delivery info are non-null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindings;
import app.res.BR;
import app.res.ResourceIds;
import app.res.StringIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryDate;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;

public class AdapterCompanyOrderConfirmBindingImpl extends AdapterCompanyOrderConfirmBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_delivery is found by id rather than by a binding tag, and is placed in slot 4, which
        // becomes deliveryLayout.
        sViewsWithIds.put(ResourceIds.ll_delivery, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final RecyclerView mboundView2;
    private final EditText mboundView3;

    // 变量监听的脏位标志
    private long mDirtyFlags = -1L;

    public AdapterCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 to 3 are the tagged views kept here, and 4 is the id-only deliveryLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterCompanyOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full invalidate is what attaches memoWatcher to the memo field.
        invalidateAll();
    }

    @Override
    public void setAdapter(BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new adapter rebinds just the RecyclerView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setDeliveryInfo(OrderConfirmDeliveryInfo DeliveryInfo) {
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported as BR.info, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both the 0x5 and 0x6 masks, and it is the only bit that attaches
            // memoWatcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else if (BR.info == variableId) {
            setDeliveryInfo((OrderConfirmDeliveryInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a setter called mid-pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderConfirmDeliveryInfo deliveryInfo = mDeliveryInfo;
        BaseQuickAdapter adapter = mAdapter;
        OrderAccountDeliveryInfo deliveryInfoDeliveryInfo = null;
        String deliveryInfoDeliveryInfoBuyerMemo = null;
        boolean deliveryInfoDeliveryInfoSelectedDeliveryTypeCity = false;
        String deliveryInfoDeliveryInfoSelectedDeliveryType = null;
        OrderDeliveryTime deliveryInfoSelectedDeliveryTime = null;
        boolean deliveryInfoSelectedDeliveryTimeJavaLangObjectNull = false;
        String deliveryDay = null;
        String deliveryTimeShow = null;
        String deliveryTextResourcesGetStringRString = null;

        // A delivery-info change or full invalidate recomputes whether the selected type equals
        // "city". A null info, nested info or type leaves the result false. City records 0x10 and
        // anything else records 0x8.
        if ((dirtyFlags & 0x5L) != 0) {
            if (deliveryInfo != null) {
                // read deliveryInfo.deliveryInfo
                deliveryInfoDeliveryInfo = deliveryInfo.getDeliveryInfo();
            }
            if (deliveryInfoDeliveryInfo != null) {
                // read deliveryInfo.deliveryInfo.buyerMemo
                deliveryInfoDeliveryInfoBuyerMemo = deliveryInfoDeliveryInfo.getBuyerMemo();
                // read deliveryInfo.deliveryInfo.selectedDeliveryType
                deliveryInfoDeliveryInfoSelectedDeliveryType = deliveryInfoDeliveryInfo.getSelectedDeliveryType();
            }


            // read deliveryInfo.deliveryInfo.selectedDeliveryType.equals("city")
            if (deliveryInfoDeliveryInfoSelectedDeliveryType != null) {
                deliveryInfoDeliveryInfoSelectedDeliveryTypeCity = deliveryInfoDeliveryInfoSelectedDeliveryType.equals("city");
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(deliveryInfoDeliveryInfoSelectedDeliveryTypeCity) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Only for city delivery, checks whether a time is selected: 0x20 records that one is,
        // 0x40 that none is.
        if ((dirtyFlags & 0x10L) != 0) {
            if (deliveryInfo != null) {
                // read deliveryInfo.deliveryInfo
                deliveryInfoDeliveryInfo = deliveryInfo.getDeliveryInfo();
            }
            if (deliveryInfoDeliveryInfo != null) {
                // read deliveryInfo.deliveryInfo.selectedDeliveryTime
                deliveryInfoSelectedDeliveryTime = deliveryInfoDeliveryInfo.getSelectedDeliveryTime();
            }


            // read deliveryInfo.deliveryInfo.selectedDeliveryTime == null
            deliveryInfoSelectedDeliveryTimeJavaLangObjectNull = (deliveryInfoSelectedDeliveryTime) == (null);
            if((dirtyFlags & 0x10L) != 0) {
                if(deliveryInfoSelectedDeliveryTimeJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // City with a selected time: the label is delivery_city_with_time, filled with the day
        // from OrderConfirmDeliveryDate.getDeliveryDay and the time's show text.
        if ((dirtyFlags & 0x20L) != 0) {
            // read deliveryInfo.deliveryInfo.selectedDeliveryTime
            if (deliveryInfoDeliveryInfo != null) {
                deliveryInfoSelectedDeliveryTime = deliveryInfoDeliveryInfo.getSelectedDeliveryTime();
            }
            else {
                deliveryInfoSelectedDeliveryTime = null;
            }

            deliveryDay = OrderConfirmDeliveryDate.getDeliveryDay(deliveryInfoDeliveryInfo);

            if (deliveryInfoSelectedDeliveryTime != null) {
                deliveryTimeShow = deliveryInfoSelectedDeliveryTime.getShow();
            }
            deliveryTextResourcesGetStringRString = this.mboundView1.getResources().getString(StringIds.delivery_city_with_time, deliveryDay, deliveryTimeShow);
        }

        // City without a time falls back to the plain delivery_city label. Outside city mode the
        // label is cleared here, and the next block then overwrites it.
        if ((dirtyFlags & 0x10L) != 0) {
            if (deliveryInfoSelectedDeliveryTimeJavaLangObjectNull) {
                deliveryTextResourcesGetStringRString = this.mboundView1.getResources().getString(StringIds.delivery_city);
            }
        }
        else {
            deliveryTextResourcesGetStringRString = null;
        }

        // Any non-city type, including null, ends with the express label. For example, type "city"
        // with no time goes through 0x10 and 0x40 to delivery_city, while a null type goes through
        // 0x8 to delivery_express.
        if ((dirtyFlags & 0x5L) != 0) {
            if(!deliveryInfoDeliveryInfoSelectedDeliveryTypeCity) {
                deliveryTextResourcesGetStringRString = this.mboundView1.getResources().getString(StringIds.delivery_express);
            }
        }
        else {
            deliveryTextResourcesGetStringRString = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, deliveryTextResourcesGetStringRString);
            // The memo is pushed from the model on each info change, and memoWatcher sends user
            // edits the other way.
            TextViewBindingAdapter.setText(this.mboundView3, deliveryInfoDeliveryInfoBuyerMemo);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on an adapter change (0x2) or a full invalidate (0x4), handing the adapter to
            // RecyclerViewBindings.
            RecyclerViewBindings.setVerticalLayout(this.mboundView2, adapter);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // memoWatcher is attached as the text-change listener, with no before, on or after
            // callbacks, and only on a full invalidate.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, memoWatcher);
        }

    }

    // writes the memo typed into mboundView3 back to the delivery info
    private InverseBindingListener memoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text and mDeliveryInfo are read at each edit. If mDeliveryInfo is null, the
            // typed memo is not stored anywhere.
            String editable = TextViewBindingAdapter.getTextString(mboundView3);

            OrderConfirmDeliveryInfo deliveryInfo = mDeliveryInfo;

            boolean deliveryInfoJavaLangObjectNull = false;
            boolean deliveryInfoJavaLangObjectNull1 = false;
            OrderAccountDeliveryInfo deliveryInfoDeliveryInfo = null;

            // read (deliveryInfo) != (null)
            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {


                // read (deliveryInfo.deliveryInfo) != (null)
                deliveryInfoDeliveryInfo = deliveryInfo.getDeliveryInfo();
                deliveryInfoJavaLangObjectNull1 = (deliveryInfoDeliveryInfo) != (null);
                // The memo is written only when the nested OrderAccountDeliveryInfo exists.
                // Otherwise the edit stays only in the view.
                if (deliveryInfoJavaLangObjectNull1) {


                    // invoke deliveryInfo.deliveryInfo.setBuyerMemo(editable)
                    deliveryInfoDeliveryInfo.setBuyerMemo(editable);
                }
            }
        }
    };
}
