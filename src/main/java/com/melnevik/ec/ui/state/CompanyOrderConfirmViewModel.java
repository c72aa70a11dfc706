/*
 * Carries order confirmation state for company purchases. Receiver, total pay and city delivery
 * money are raw bindable fields, and the purchase source and commodity list are read from the
 * opening Bundle.
 */
package com.melnevik.ec.ui.state;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.OrderAccountSource;

import java.util.List;

public class CompanyOrderConfirmViewModel extends ViewModel {
    public final ObservableField receiverInfo = new ObservableField();
    public final ObservableField totalPayMoney = new ObservableField();
    public final ObservableField cityDeliveryMoney = new ObservableField();

    public String buyFrom;
    public List commodities;

    public final OrderAccountSource orderConfirmRepo;

    /**
     * Takes a Bundle, so a custom factory is needed to create it. A null bundle throws, a missing
     * commodity entry leaves the list null, and a value that is not a List fails the cast.
     */
    public CompanyOrderConfirmViewModel(Bundle bundle) {
        orderConfirmRepo = new OrderAccountSource();
        buyFrom = bundle.getString("buyFrom");
        commodities = (List) bundle.getSerializable("commodity");
    }
}
