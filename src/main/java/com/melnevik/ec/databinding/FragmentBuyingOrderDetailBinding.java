/*
 * Declares the binding contract for the order detail screen: views exposed as public final fields,
 * five protected variables, and abstract setters that a subclass implements to store a value and
 * refresh the views. The constructor passes the root and the local field count to ViewDataBinding
 * and keeps the view references it is given; it binds nothing itself.
 */
package com.melnevik.ec.databinding;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderDetailInfo;
import com.melnevik.ec.ui.fragment.buying.OrderDetailFragment;

public abstract class FragmentBuyingOrderDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivAddressIcon;
    /**
     * The included toolbar's binding; unlike the other view fields, it is marked nullable.
     */
    @Nullable
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final TextView tvFullAddress;
    @NonNull
    public final TextView tvReceiverName;
    @NonNull
    public final TextView tvReceiverPhone;
    @NonNull
    public final TextView tvOrderStatusDesc;
    @NonNull
    public final TextView tvStatusText;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final LinearLayout layoutStatus;
    // variables
    protected String agentName;
    /**
     * The variables are protected so a subclass can read them during its binding pass and its
     * click handling. Each stays null until its setter runs.
     */
    protected BaseQuickAdapter adapter;
    protected OrderDetailInfo info;
    protected OrderDetailFragment.OrderDetailHandler callback;
    protected SparseArray sparseArray;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass registers. Each
     * view argument is stored as passed, with no null check.
     */
    protected FragmentBuyingOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAddressIcon
        , ToolbarBinding toolbarBinding
        , TextView tvFullAddress
        , TextView tvReceiverName
        , TextView tvReceiverPhone
        , TextView tvOrderStatusDesc
        , TextView tvStatusText
        , LinearLayout layoutTop
        , LinearLayout layoutAction
        , LinearLayout layoutStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddressIcon = ivAddressIcon;
        this.toolbarBinding = toolbarBinding;
        this.tvFullAddress = tvFullAddress;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverPhone = tvReceiverPhone;
        this.tvOrderStatusDesc = tvOrderStatusDesc;
        this.tvStatusText = tvStatusText;
        this.layoutTop = layoutTop;
        this.layoutAction = layoutAction;
        this.layoutStatus = layoutStatus;
    }
    /**
     * Every setter accepts null; the implementing subclass decides which views a change refreshes.
     */
    public abstract void setAgentName(@Nullable String AgentName);
    public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);
    public abstract void setInfo(@Nullable OrderDetailInfo Info);
    public abstract void setCallback(@Nullable OrderDetailFragment.OrderDetailHandler Callback);
    public abstract void setSparseArray(@Nullable SparseArray SparseArray);
}
