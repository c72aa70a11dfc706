package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Besides the field views, this keeps the three views that were given listeners so unbind can
 * detach them. Those listeners capture the fragment and would otherwise keep it reachable through
 * the views.
 */
public class OrderConfirmDeliveryFragment_ViewBinding implements Unbinder {
    private OrderConfirmDeliveryFragment fragment;
    private View viewConfirm;
    private View viewDeliveryExpress;
    private View viewDeliveryCity;

    public OrderConfirmDeliveryFragment_ViewBinding(final OrderConfirmDeliveryFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
        fragment.mLLDeliveryCity = Utils.findRequiredViewAsType(source, ResourceIds.ll_delivery_city, "field 'mLLDeliveryCity'", LinearLayout.class);
        fragment.mRgDeliveryType = Utils.findRequiredViewAsType(source, ResourceIds.rg_delivery_type, "field 'mRgDeliveryType'", RadioGroup.class);
        fragment.mRvStation = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_station, "field 'mRvStation'", RecyclerView.class);
        fragment.mRvTime = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_time, "field 'mRvTime'", RecyclerView.class);
        // Looked up once and used twice: it is cast into mRbExpress and also given the check
        // listener, so both refer to the same button. castView throws if the view is not a
        // RadioButton.
        View view = Utils.findRequiredView(source, ResourceIds.rb_delivery_express, "field 'mRbExpress' and method 'btnDeliveryTypeCheckChanged'");
        fragment.mRbExpress = Utils.castView(view, ResourceIds.rb_delivery_express, "field 'mRbExpress'", RadioButton.class);
        this.viewDeliveryExpress = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The tracking hook runs before the fragment's handler, so the change is recorded
                // even if the handler throws.
                ViewClickInjector.compoundButtonOnChecked(this, button, isChecked);
                fragment.btnDeliveryTypeCheckChanged(button, isChecked);
            }
        });
        fragment.rvDeliveryDay = Utils.findRequiredViewAsType(source, ResourceIds.rv_delivery_day, "field 'rvDeliveryDay'", RecyclerView.class);
        // The city button is not stored on the fragment. It shares btnDeliveryTypeCheckChanged
        // with the express button, and the handler receives whichever button changed.
        View cityView = Utils.findRequiredView(source, ResourceIds.rb_delivery_city, "method 'btnDeliveryTypeCheckChanged'");
        this.viewDeliveryCity = cityView;
        ((CompoundButton) cityView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ViewClickInjector.compoundButtonOnChecked(this, button, isChecked);
                fragment.btnDeliveryTypeCheckChanged(button, isChecked);
            }
        });
        View confirmView = Utils.findRequiredView(source, ResourceIds.btn_confirm, "method 'onClick'");
        this.viewConfirm = confirmView;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a fast double tap calls onClick once.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderConfirmDeliveryFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mToolbar = null;
        fragment.mLLDeliveryCity = null;
        fragment.mRgDeliveryType = null;
        fragment.mRvStation = null;
        fragment.mRvTime = null;
        fragment.mRbExpress = null;
        fragment.rvDeliveryDay = null;
        ((CompoundButton) this.viewDeliveryExpress).setOnCheckedChangeListener(null);
        this.viewDeliveryExpress = null;
        ((CompoundButton) this.viewDeliveryCity).setOnCheckedChangeListener(null);
        this.viewDeliveryCity = null;
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
    }
}
