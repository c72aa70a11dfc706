/*
 * Fills the order detail screen from five variables: an order info object, an agent name, a list
 * adapter, a SparseArray of action labels and a click handler. Setters store a value, set its
 * dirty bit and request a rebind. executeBindings takes those bits and recomputes only the groups
 * they select: it formats amounts, times and address text from the order and flags optional rows
 * hidden when empty. Six listeners are built with this binding and ids 1 to 6, and onClick
 * switches on that id, reading the handler and the order at tap time. The included toolbar follows
 * every pass and every lifecycle change.
 */
package com.melnevik.ec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.order.OrderDetailInfo;
import com.melnevik.ec.ui.fragment.buying.OrderDetailFragment;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;

import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.order.OrderCache;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.OnClickListenerImpl;

/**
 * Each OnClickListenerImpl built in the constructor carries a source id that onClick switches on.
 */
public class FragmentBuyingOrderDetailBindingImpl extends FragmentBuyingOrderDetailBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 26 slots: bound views in 0 to 22, the toolbar include in 23, and two id-only
        // views in 24 and 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {23}, new int[] {LayoutRes.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The superclass field layoutTop is filled from slot 24, the view with id view_bottom.
        sViewsWithIds.put(ResourceIds.view_bottom, 24);
        sViewsWithIds.put(ResourceIds.iv_address_icon, 25);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView tvPay;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final TextView tvDeliveryMoney;
    @NonNull
    private final TextView tvTotalAmount;
    @NonNull
    private final TextView tvOrderId;
    @NonNull
    private final TextView tvContactSeller;
    @NonNull
    private final TextView tvPayType;
    @NonNull
    private final TextView tvOrderTime;
    @NonNull
    private final TextView tvShipTime;
    @NonNull
    private final TextView tvReceiptTime;
    @NonNull
    private final TextView tvActionOne;
    @NonNull
    private final TextView tvCancelTime;
    @NonNull
    private final TextView tvAgentName;
    @NonNull
    private final TextView tvActionThree;
    @NonNull
    private final TextView tvActionFour;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickBottom;
    @Nullable
    private final View.OnClickListener mOnClickPay;
    @Nullable
    private final View.OnClickListener mOnClickCopy;
    @Nullable
    private final View.OnClickListener mOnClickCancel;
    @Nullable
    private final View.OnClickListener mOnClickContact;
    @Nullable
    private final View.OnClickListener mOnClickReceipt;

    public FragmentBuyingOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar. Slots 5 to 10 and 21 go to superclass
        // fields; layoutTop and ivAddressIcon come from the id-only slots, so their tags are not
        // cleared below.
        super(bindingComponent, root, 1
            , (ImageView) bindings[25]
            , (ToolbarBinding) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[5]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvPay = (TextView) bindings[1];
        this.tvPay.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.recyclerView.setTag(null);
        this.tvDeliveryMoney = (TextView) bindings[12];
        this.tvDeliveryMoney.setTag(null);
        this.tvTotalAmount = (TextView) bindings[13];
        this.tvTotalAmount.setTag(null);
        this.tvOrderId = (TextView) bindings[14];
        this.tvOrderId.setTag(null);
        this.tvContactSeller = (TextView) bindings[15];
        this.tvContactSeller.setTag(null);
        this.tvPayType = (TextView) bindings[16];
        this.tvPayType.setTag(null);
        this.tvOrderTime = (TextView) bindings[17];
        this.tvOrderTime.setTag(null);
        this.tvShipTime = (TextView) bindings[18];
        this.tvShipTime.setTag(null);
        this.tvReceiptTime = (TextView) bindings[19];
        this.tvReceiptTime.setTag(null);
        this.tvActionOne = (TextView) bindings[2];
        this.tvActionOne.setTag(null);
        this.tvCancelTime = (TextView) bindings[20];
        this.tvCancelTime.setTag(null);
        this.tvAgentName = (TextView) bindings[22];
        this.tvAgentName.setTag(null);
        this.tvActionThree = (TextView) bindings[3];
        this.tvActionThree.setTag(null);
        this.tvActionFour = (TextView) bindings[4];
        this.tvActionFour.setTag(null);
        // Links the toolbar so its rebind requests go through this binding.
        setContainedBinding(toolbarBinding);
        this.tvFullAddress.setTag(null);
        this.tvReceiverName.setTag(null);
        this.tvReceiverPhone.setTag(null);
        this.tvOrderStatusDesc.setTag(null);
        this.tvStatusText.setTag(null);
        this.layoutAction.setTag(null);
        this.layoutStatus.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickBottom = new OnClickListenerImpl(this, 6);
        mOnClickPay = new OnClickListenerImpl(this, 1);
        mOnClickCopy = new OnClickListenerImpl(this, 2);
        mOnClickCancel = new OnClickListenerImpl(this, 3);
        mOnClickContact = new OnClickListenerImpl(this, 5);
        mOnClickReceipt = new OnClickListenerImpl(this, 4);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar shares this lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending while any of this binding's own bits is set, or while the toolbar still has
        // work.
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
            // 64 is 0x40, the invalidateAll bit, and every mask in executeBindings includes it, so
            // the next pass rebinds all groups and sets the listeners.
            mDirtyFlags = 64L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // A whole-object toolbar change sets bit 0x1. No mask in executeBindings tests it, but the
        // toolbar's own pass runs every time anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSparseArray(@Nullable SparseArray SparseArray) {
        this.sparseArray = SparseArray;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sparseArray);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BaseQuickAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setAgentName(@Nullable String AgentName) {
        this.agentName = AgentName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.agentName);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable OrderDetailFragment.OrderDetailHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable OrderDetailInfo Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // info != null
        boolean infoJavaLangObjectNull = false;
        // callback
        OrderDetailFragment.OrderDetailHandler callback = this.callback;
        // info
        OrderDetailInfo info = this.info;



        // Both fields were copied to locals so a concurrent setter cannot null them between the
        // check and the call; an id outside 1 to 6 does nothing.
        switch(sourceId) {
            // Id 6, from layoutAction, needs only a callback because it passes no order data.
            case 6: {


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onCallService();
                }
                break;
            }
            // Id 1, from tvPay, calls onViewLogistics. This branch and ids 2 to 5 act only when
            // both the callback and the order are set, and they pass the order id.
            case 1: {


                callbackJavaLangObjectNull = (callback) != (null);
                infoJavaLangObjectNull = (info) != (null);
                if (callbackJavaLangObjectNull) {
                    if (infoJavaLangObjectNull) {


                        callback.onViewLogistics(info.getOrderId());
                    }
                }
                break;
            }
            // Id 2 comes from tvActionOne and calls onCancelOrder.
            case 2: {


                callbackJavaLangObjectNull = (callback) != (null);
                infoJavaLangObjectNull = (info) != (null);
                if (callbackJavaLangObjectNull) {
                    if (infoJavaLangObjectNull) {


                        callback.onCancelOrder(info.getOrderId());
                    }
                }
                break;
            }
            // Id 3 comes from tvActionThree and calls onDeleteOrder.
            case 3: {


                callbackJavaLangObjectNull = (callback) != (null);
                infoJavaLangObjectNull = (info) != (null);
                if (callbackJavaLangObjectNull) {
                    if (infoJavaLangObjectNull) {


                        callback.onDeleteOrder(info.getOrderId());
                    }
                }
                break;
            }
            // Id 4 comes from tvActionFour and calls onConfirmReceipt.
            case 4: {


                callbackJavaLangObjectNull = (callback) != (null);
                infoJavaLangObjectNull = (info) != (null);
                if (callbackJavaLangObjectNull) {
                    if (infoJavaLangObjectNull) {


                        callback.onConfirmReceipt(info.getOrderId());
                    }
                }
                break;
            }
            // Id 5 comes from tvContactSeller and calls onCopy.
            case 5: {


                callbackJavaLangObjectNull = (callback) != (null);
                infoJavaLangObjectNull = (info) != (null);
                if (callbackJavaLangObjectNull) {
                    if (infoJavaLangObjectNull) {


                        callback.onCopy(info.getOrderId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a variable id to its setter and returns false for ids this layout lacks. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.sparseArray == variableId) {
            setSparseArray((SparseArray) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else if (BR.agentName == variableId) {
            setAgentName((String) variable);
        } else if (BR.handler == variableId) {
            setCallback((OrderDetailFragment.OrderDetailHandler) variable);
        } else if (BR.info == variableId) {
            setInfo((OrderDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setter that runs during the pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // agentName
        String agentName = this.agentName;
        // adapter
        BaseQuickAdapter adapter = this.adapter;
        // info
        OrderDetailInfo info = this.info;
        // sparseArray
        SparseArray sparseArray = this.sparseArray;
        // Each value here is written to a view only under the same mask that computed it, so these
        // defaults never reach a view on their own.
        String strAgentValue = null;
        String infoGetOrderId = null;
        String infoGetPayType = null;
        String infoGetConsignTime = null;
        String infoGetCancelTime = null;
        String infoGetSignTime = null;
        String infoGetCreateTime = null;
        String infoGetOrderStatusDesc = null;
        String infoGetAddressReceiverPhone = null;
        String infoGetAddressReceiverName = null;
        String infoGetAddressFullAddress = null;
        String fmtDeliveryMoney = null;
        String fmtTotalAmount = null;
        String statusText = null;
        Drawable statusIcon = null;
        boolean infoOrderIdNull = false;
        boolean infoPayTypeNull = false;
        boolean infoConsignTimeNull = false;
        boolean infoCreateTimeNull = false;
        boolean infoCancelTimeNull = false;
        boolean infoSignTimeNull = false;
        boolean consignTimeEmpty = false;
        boolean cancelTimeEmpty = false;
        boolean signTimeEmpty = false;

        // getString formats through String.format, so a null agentName appears as the text null.
        if ((dirtyFlags & 0x42L) != 0) {
            // read @string/agentName_2
            strAgentValue = this.tvAgentName.getResources().getString(StringIds.agentName_2, agentName);
        }
        // When info is null, every field keeps its default: amounts 0f, strings and address null,
        // status 0. The amounts are then formatted from 0, and the status lookup receives (0,
        // null).
        if ((dirtyFlags & 0x48L) != 0) {
            float infoGetDeliveryMoney = 0f;
            Address infoGetAddress = null;
            float infoGetTotalAmount = 0f;
            String infoGetCancelReason = null;
            int infoGetOrderStatus = 0;

                if (info != null) {
                    infoGetDeliveryMoney = info.getDeliveryMoney();
                    infoGetOrderId = info.getOrderId();
                    infoGetPayType = info.getPayType();
                    infoGetAddress = info.getAddress();
                    infoGetCancelReason = info.getCancelReason();
                    infoGetOrderStatusDesc = info.getOrderStatusDesc();
                    infoGetTotalAmount = info.getTotalAmount();
                    infoGetConsignTime = info.getConsignTime();
                    infoGetOrderStatus = info.getOrderStatus();
                    infoGetCreateTime = info.getCreateTime();
                    infoGetCancelTime = info.getCancelTime();
                    infoGetSignTime = info.getSignTime();
                }
                // read @string/format_f_yuan
                fmtDeliveryMoney = this.tvDeliveryMoney.getResources().getString(StringIds.format_f_yuan, infoGetDeliveryMoney);
                // These null checks feed the empty-string fallbacks further down.
                infoOrderIdNull = infoGetOrderId == null;
                infoPayTypeNull = infoGetPayType == null;
                fmtTotalAmount = this.tvTotalAmount.getResources().getString(StringIds.format_f_yuan, infoGetTotalAmount);
                infoConsignTimeNull = infoGetConsignTime == null;
                // Status text and background both come from OrderCache and depend on the numeric
                // status; the text also takes the cancel reason.
                statusText = OrderCache.getStatusText(infoGetOrderStatus, infoGetCancelReason);
                statusIcon = OrderCache.getStatusBackground(infoGetOrderStatus);
                infoCreateTimeNull = infoGetCreateTime == null;
                infoCancelTimeNull = infoGetCancelTime == null;
                infoSignTimeNull = infoGetSignTime == null;
            // flags for the empty-string fallbacks; none of them is read below
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= infoOrderIdNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= infoPayTypeNull ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= infoConsignTimeNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= infoCreateTimeNull ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= infoCancelTimeNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= infoSignTimeNull ? 0x1000L : 0x800L;
            }
                // A missing address leaves phone, name and full address null, which are passed on
                // to their TextViews as is.
                if (infoGetAddress != null) {
                    infoGetAddressReceiverPhone = infoGetAddress.getReceiverPhone();
                    infoGetAddressReceiverName = infoGetAddress.getReceiverName();
                    infoGetAddressFullAddress = infoGetAddress.getFullAddress();
                }
                // Null and empty are treated alike. For example, consignTime null or "" gives
                // length 0, so consignTimeEmpty is true and tvShipTime is flagged hidden, while
                // its text is still set from the fallback.
                int infoGetConsignTimeLength = infoGetConsignTime != null ? infoGetConsignTime.length() : 0;
                int infoGetCancelTimeLength = infoGetCancelTime != null ? infoGetCancelTime.length() : 0;
                int infoGetSignTimeLength = infoGetSignTime != null ? infoGetSignTime.length() : 0;
                consignTimeEmpty = infoGetConsignTimeLength == 0;
                cancelTimeEmpty = infoGetCancelTimeLength == 0;
                signTimeEmpty = infoGetSignTimeLength == 0;
        }
        String sparseArrayValue1 = null;
        String sparseArrayValue3 = null;
        String sparseArrayValue4 = null;
        String sparseArrayValue5 = null;
        boolean sparseArrayValue1Null = false;
        boolean sparseArrayValue3Null = false;
        boolean sparseArrayValue4Null = false;
        boolean sparseArrayValue5Null = false;
        // Reads the labels under keys 1, 3, 4 and 5; key 2 is never read. A missing key or a null
        // array gives null, and a stored value that is not a String throws ClassCastException at
        // the cast.
        if ((dirtyFlags & 0x50L) != 0) {



                if (sparseArray != null) {
                    sparseArrayValue1 = (String) sparseArray.get(1);
                    sparseArrayValue3 = (String) sparseArray.get(3);
                    sparseArrayValue4 = (String) sparseArray.get(4);
                    sparseArrayValue5 = (String) sparseArray.get(5);
                }
                // A null label marks its action view hidden below.
                sparseArrayValue1Null = sparseArrayValue1 == null;
                sparseArrayValue5Null = sparseArrayValue5 == null;
                sparseArrayValue3Null = sparseArrayValue3 == null;
                sparseArrayValue4Null = sparseArrayValue4 == null;
        }
        String strShipTimeValue = null;
        String strOrderIdValue = null;
        String strReceiptTimeValue = null;
        String strOrderTimeValue = null;
        String strPayTypeValue = null;
        String strCancelTimeValue = null;
        // Each null order field is replaced before formatting, so the labelled resource strings
        // never receive null as their argument.
        if ((dirtyFlags & 0x48L) != 0) {
                String infoConsignTimeValue = infoConsignTimeNull ? "" : infoGetConsignTime;
                String infoOrderIdValue = infoOrderIdNull ? "" : infoGetOrderId;
                String infoSignTimeValue = infoSignTimeNull ? "" : infoGetSignTime;
                String infoCreateTimeValue = infoCreateTimeNull ? "" : infoGetCreateTime;
                String infoPayTypeValue = infoPayTypeNull ? "" : infoGetPayType;
                String infoCancelTimeValue = infoCancelTimeNull ? "" : infoGetCancelTime;
                // read @string/str_ship_time
                strShipTimeValue = this.tvShipTime.getResources().getString(StringIds.str_ship_time, infoConsignTimeValue);
                // read @string/str_order_id
                strOrderIdValue = this.tvOrderId.getResources().getString(StringIds.str_order_id, infoOrderIdValue);
                // read @string/str_receipt_time
                strReceiptTimeValue = this.tvReceiptTime.getResources().getString(StringIds.str_receipt_time, infoSignTimeValue);
                // read @string/str_order_time
                strOrderTimeValue = this.tvOrderTime.getResources().getString(StringIds.str_order_time, infoCreateTimeValue);
                // read @string/str_pay_type
                strPayTypeValue = this.tvPayType.getResources().getString(StringIds.str_pay_type, infoPayTypeValue);
                // read @string/str_order_cancel_time
                strCancelTimeValue = this.tvCancelTime.getResources().getString(StringIds.str_order_cancel_time, infoCancelTimeValue);
        }

        // Each action view takes its hidden flag and its text from one key: key 3 for tvPay, 1 for
        // tvActionOne, 5 for tvActionThree, 4 for tvActionFour.
        if ((dirtyFlags & 0x50L) != 0) {

            ViewBindings.setViewHidden(this.tvPay, sparseArrayValue3Null);
            TextViewBindingAdapter.setText(this.tvPay, sparseArrayValue3);
            ViewBindings.setViewHidden(this.tvActionOne, sparseArrayValue1Null);
            TextViewBindingAdapter.setText(this.tvActionOne, sparseArrayValue1);
            ViewBindings.setViewHidden(this.tvActionThree, sparseArrayValue5Null);
            TextViewBindingAdapter.setText(this.tvActionThree, sparseArrayValue5);
            ViewBindings.setViewHidden(this.tvActionFour, sparseArrayValue4Null);
            TextViewBindingAdapter.setText(this.tvActionFour, sparseArrayValue4);
        }
        // Listeners and the toolbar title depend on no variable, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindings.setOnClick(this.tvPay, mOnClickPay);
            ViewBindings.setOnClick(this.tvContactSeller, mOnClickContact);
            ViewBindings.setOnClick(this.tvActionOne, mOnClickCopy);
            ViewBindings.setOnClick(this.tvActionThree, mOnClickCancel);
            ViewBindings.setOnClick(this.tvActionFour, mOnClickReceipt);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.order_detail));
            ViewBindings.setOnClick(this.layoutAction, mOnClickBottom);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Re-applies the vertical layout whenever the adapter changes, null included.
            RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapter);
        }
        // The whole order group is written together, so a new info object refreshes amounts, id,
        // payment type, times, address, description and status in one pass.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeliveryMoney, fmtDeliveryMoney);
            TextViewBindingAdapter.setText(this.tvTotalAmount, fmtTotalAmount);
            TextViewBindingAdapter.setText(this.tvOrderId, strOrderIdValue);
            TextViewBindingAdapter.setText(this.tvPayType, strPayTypeValue);
            TextViewBindingAdapter.setText(this.tvOrderTime, strOrderTimeValue);
            // The ship, receipt and cancel time rows are flagged hidden when their raw value is
            // null or empty.
            ViewBindings.setViewHidden(this.tvShipTime, consignTimeEmpty);
            TextViewBindingAdapter.setText(this.tvShipTime, strShipTimeValue);
            ViewBindings.setViewHidden(this.tvReceiptTime, signTimeEmpty);
            TextViewBindingAdapter.setText(this.tvReceiptTime, strReceiptTimeValue);
            ViewBindings.setViewHidden(this.tvCancelTime, cancelTimeEmpty);
            TextViewBindingAdapter.setText(this.tvCancelTime, strCancelTimeValue);
            TextViewBindingAdapter.setText(this.tvFullAddress, infoGetAddressFullAddress);
            TextViewBindingAdapter.setText(this.tvReceiverName, infoGetAddressReceiverName);
            TextViewBindingAdapter.setText(this.tvReceiverPhone, infoGetAddressReceiverPhone);
            TextViewBindingAdapter.setText(this.tvOrderStatusDesc, infoGetOrderStatusDesc);
            TextViewBindingAdapter.setText(this.tvStatusText, statusText);
            // The status row's background is the drawable returned by
            // OrderCache.getStatusBackground.
            ViewBindingAdapter.setBackground(this.layoutStatus, statusIcon);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.tvAgentName, strAgentValue);
        }
        // The toolbar's pending bindings run on every pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): agentName
        flag 2 (0x4L): adapter
        flag 3 (0x8L): info
        flag 4 (0x10L): sparseArray
        flag 5 (0x20L): callback
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
