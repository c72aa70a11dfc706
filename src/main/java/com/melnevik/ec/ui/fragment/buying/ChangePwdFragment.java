/*
 * Lets the user change or set a password through LoginViewModel. The argument under "account"
 * fills the binding's old password, and the one under "password" fills its new password. A missing
 * new password marks the noPassword case. Submitting calls the repository, and its change-result
 * LiveData decides what follows: on success the page pops if noPassword is set, and otherwise the
 * login page opens.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import app.res.LayoutRes;

import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.databinding.FragmentBuyingChangePwdBinding;
import com.melnevik.ec.ui.state.LoginViewModel;

public class ChangePwdFragment extends BaseBusinessFragment<FragmentBuyingChangePwdBinding, LoginViewModel> {

    private boolean noPassword;

    /**
     * A null or false result does nothing, so the page stays open after a failed change.
     */
    private void onChangeResult(Boolean result) {
        if(result != null && result) {
            if(noPassword) {
                pop();
            } else {
                // The login page opens in SINGLETASK launch mode.
                start(LoginFragment.newInstance(), SINGLETASK);
            }
        }
    }

    /**
     * originPassword is stored under "account" and newPassword under "password", and initViews
     * reads the same keys.
     */
    public static ChangePwdFragment newInstance(String originPassword, String newPassword) {
        Bundle args = new Bundle();
        args.putString("account", originPassword);
        args.putString("password", newPassword);
        ChangePwdFragment fragment = new ChangePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindViewModel(FragmentBuyingChangePwdBinding binding, LoginViewModel viewModel) {
        binding.setViewModel(viewModel);
        viewModel.password.set(binding.getNewPassword());
        viewModel.loginRepo.getChangeResult().observe(this, result -> onChangeResult(result));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_change_pwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setListener(new ChangePwdActions());
        binding.setOldPassword(getArguments().getString("account"));
        String password = getArguments().getString("password");
        binding.setNewPassword(password);
        // Passing null as newPassword to newInstance is what selects the pop path in
        // onChangeResult.
        noPassword = password == null;
    }

    @Override
    public void initData() {

    }

    public class ChangePwdActions {

        /**
         * Sends the old password from the binding, the new one from viewModel.password, and
         * viewModel.phone.
         */
        public void onSubmit() {
            viewModel.loginRepo.changePassword(binding.getOldPassword(),
                    viewModel.password.get(), viewModel.phone.get());
        }

        public void togglePassword() {
            viewModel.passwordVisible.set(!viewModel.passwordVisible.get());
        }

        /**
         * Flips agreementChecked, not passwordVisible.
         */
        public void toggleConfirmPassword() {
            viewModel.agreementChecked.set(!viewModel.agreementChecked.get());
        }
    }
}
