package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.CompanyHomeRepository;

/**
 * Company home state. All fields stay null until filled, and the repository is created per
 * instance.
 */
public class CompanyHomeViewModel extends ViewModel {
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> balance = new ObservableField<>();
    public ObservableField<String> accountStatus = new ObservableField<>();
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> announcement = new ObservableField<>();
    public final CompanyHomeRepository homeRepo = new CompanyHomeRepository();

}
