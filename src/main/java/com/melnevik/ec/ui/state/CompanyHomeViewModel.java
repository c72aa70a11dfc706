/*
 * Holds bindable profile values for the company home screen, all empty until the screen fills
 * them, alongside a repository created with the ViewModel.
 */
package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.CompanyHomeRepository;

public class CompanyHomeViewModel extends ViewModel {
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public final CompanyHomeRepository homeRepo = new CompanyHomeRepository();

}
