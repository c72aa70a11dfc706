/*
 * Holds the two-way bindable fields of a company application form, all empty at the start,
 * together with a repository instance created along with the ViewModel.
 */
package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.CompanyApplyRepository;

public class CompanyApplyViewModel extends ViewModel {
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> creditCode = new ObservableField<>();
    public ObservableField<String> legalPerson = new ObservableField<>();
    public ObservableField<String> contactPhone = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    /**
     * This field is raw-typed, unlike the string fields, so it accepts any selected address
     * object.
     */
    public ObservableField selectedAddress = new ObservableField();

    public final CompanyApplyRepository applyRepo = new CompanyApplyRepository();

}
