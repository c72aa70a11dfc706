/*
 * Backs a login screen with fields for account and password, phone and SMS code, and captcha, plus
 * an error message slot.
 */
package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import repository.LoginRepository;

import app.core.AppContext;

import app.res.StringIds;

public class LoginViewModel extends ViewModel {
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> smsCode = new ObservableField<>();
    /**
     * The password visibility and agreement toggles both start false.
     */
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    public ObservableBoolean agreementChecked = new ObservableBoolean(false);
    public ObservableField<String> captcha = new ObservableField<>();
    /**
     * Reads the get_code label from the application context at construction, so that context must
     * be ready before this ViewModel is created.
     */
    public ObservableField<String> codeButtonText = new ObservableField<>(AppContext.getContext().getString(StringIds.get_code));
    public ObservableField<String> errorMessage = new ObservableField<>();

    public final LoginRepository loginRepo = new LoginRepository();
}
