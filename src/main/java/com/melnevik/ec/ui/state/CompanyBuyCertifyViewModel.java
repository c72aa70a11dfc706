/*
 * Holds the email and email code inputs for company purchase certification, plus the get-code
 * button label and a repository created with the ViewModel.
 */
package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.core.AppContext;

import repository.CompanyBuyCertifyRepository;

import app.res.StringIds;

public class CompanyBuyCertifyViewModel extends ViewModel {
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> emailCode = new ObservableField<>();
    /**
     * Reads the get_code string from the application context at construction, so AppContext must
     * be initialised before this ViewModel is created.
     */
    public ObservableField<String> codeButtonText = new ObservableField<>(AppContext.getContext().getString(StringIds.get_code));
    public final CompanyBuyCertifyRepository buyCertifyRepo = new CompanyBuyCertifyRepository();

}
