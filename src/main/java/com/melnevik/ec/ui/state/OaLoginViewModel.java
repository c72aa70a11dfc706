/*
 * Holds the account and password fields of an OA login form with its repository.
 */
package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.OaLoginRepository;

public class OaLoginViewModel extends ViewModel {
    public ObservableField<String> oaAccount = new ObservableField<>();
    public ObservableField<String> oaPassword = new ObservableField<>();
    public final OaLoginRepository oaLoginRepo = new OaLoginRepository();
}
