/*
 * Holds order confirmation state: a raw receiver field, plus the purchase source and commodities
 * read from the Bundle given to the constructor.
 */
package com.melnevik.ec.ui.state;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.OrderAccountState;

import java.util.List;

public class OrderConfirmViewModel extends ViewModel {
    public final ObservableField receiverInfo = new ObservableField();
    public OrderAccountState orderConfirmRepo;

    public String buyFrom;
    public List commodities;

    /**
     * A null bundle throws, a missing commodity entry leaves the list null, and a value that is
     * not a List fails the cast.
     */
    public OrderConfirmViewModel(Bundle bundle) {
        orderConfirmRepo = new OrderAccountState();
        buyFrom = bundle.getString("buyFrom");
        commodities = (List) bundle.getSerializable("commodity");
    }
}
