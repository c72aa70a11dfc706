/*
 * Wires OrderConfirmDeliveryFragment to its layout. Besides filling the toolbar, delivery-type
 * group, city layout and recycler view fields, it attaches check listeners to the express and city
 * radio buttons and a click listener to the confirm button, each forwarding to a fragment method.
 * The three listened views are also kept in this binding's own fields so that unbind can detach
 * the listeners; the anonymous listeners capture the fragment, so leaving them attached would keep
 * it reachable from the views. A missing or mistyped view throws during construction and leaves
 * every later field and listener unset.
 */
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

public class OrderConfirmDeliveryFragment_ViewBinding implements Unbinder {
    private OrderConfirmDeliveryFragment fragment;
    /**
     * This field and the next two hold the views that carry listeners; they exist so unbind can
     * remove those listeners.
     */
    private View viewConfirm;
    private View viewDeliveryExpress;
    private View viewDeliveryCity;

    public OrderConfirmDeliveryFragment_ViewBinding(final OrderConfirmDeliveryFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        fragment.cityLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_delivery_city, "field 'cityLayout'", LinearLayout.class);
        fragment.deliveryTypeGroup = Utils.findRequiredViewAsType(source, ResourceIds.rg_delivery_type, "field 'deliveryTypeGroup'", RadioGroup.class);
        fragment.stationRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_station, "field 'stationRecyclerView'", RecyclerView.class);
        fragment.timeRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_time, "field 'timeRecyclerView'", RecyclerView.class);
        // Looked up once and used twice: it is cast into expressRadioButton and also given the
        // check listener, so both refer to the same button. castView throws if the view is not a
        // RadioButton.
        View view = Utils.findRequiredView(source, ResourceIds.rb_delivery_express, "field 'expressRadioButton' and method 'onExpressChecked'");
        fragment.expressRadioButton = Utils.castView(view, ResourceIds.rb_delivery_express, "field 'expressRadioButton'", RadioButton.class);
        this.viewDeliveryExpress = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // ViewClickInjector is notified of the change before the fragment's own handler
                // runs, and this happens for both checking and unchecking because isChecked is
                // passed through unchanged.
                ViewClickInjector.compoundButtonOnChecked(this, button, isChecked);
                fragment.onExpressChecked(button, isChecked);
            }
        });
        fragment.dayRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_delivery_day, "field 'dayRecyclerView'", RecyclerView.class);
        // The city button is not stored on the fragment by this binding. Its handler is
        // onCityChecked, separate from the express button's.
        View cityView = Utils.findRequiredView(source, ResourceIds.rb_delivery_city, "method 'onCityChecked'");
        this.viewDeliveryCity = cityView;
        ((CompoundButton) cityView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ViewClickInjector.compoundButtonOnChecked(this, button, isChecked);
                fragment.onCityChecked(button, isChecked);
            }
        });
        View confirmView = Utils.findRequiredView(source, ResourceIds.btn_confirm, "method 'submitDelivery'");
        this.viewConfirm = confirmView;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a fast double tap calls submitDelivery once.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.submitDelivery();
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
        fragment.toolbar = null;
        fragment.cityLayout = null;
        fragment.deliveryTypeGroup = null;
        fragment.stationRecyclerView = null;
        fragment.timeRecyclerView = null;
        fragment.expressRadioButton = null;
        fragment.dayRecyclerView = null;
        ((CompoundButton) this.viewDeliveryExpress).setOnCheckedChangeListener(null);
        this.viewDeliveryExpress = null;
        ((CompoundButton) this.viewDeliveryCity).setOnCheckedChangeListener(null);
        this.viewDeliveryCity = null;
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
    }
}
