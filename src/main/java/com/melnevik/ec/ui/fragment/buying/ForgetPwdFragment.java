/*
 * Drives password reset: sending a verification code, a 60-step countdown on the code button, and
 * the reset request itself. sendCode first asks the server for the captcha type. A type of 0 sends
 * the SMS code directly. Any other value shows a captcha, and on success SendCodeCallback sends
 * the code with the validate string. Either way startCountdown requests the code and starts the
 * countdown, and a successful reset result opens the login page.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import app.api.ApiProvider;
import app.checkout.CaptchaHelper;
import app.res.LayoutRes;
import app.res.StringIds;
import app.util.CountdownObservables;

import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.databinding.FragmentBuyingForgetPwdBinding;
import com.melnevik.ec.ui.state.LoginViewModel;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;

public class ForgetPwdFragment extends BaseBusinessFragment<FragmentBuyingForgetPwdBinding, LoginViewModel> {

    /**
     * Static so that SendCodeCallback, which is outside this class, can start the send on the
     * fragment it holds.
     */
    static void sendCodeCallback(ForgetPwdFragment fragment, String captchar) {
        fragment.startCountdown(captchar);
    }

    private void onResetSuccess(Boolean result) {
        if(result != null && result) {
            start(LoginFragment.newInstance(), SINGLETASK);
        }
    }

    /**
     * Shows one less than the emitted value: a tick of 60 shows "59".
     */
    private void onCountdownTick(Long second) {
        int time = (int) (second - 1);
        viewModel.codeButtonText.set(String.valueOf(time));
    }

    private void onCountdownFinish() {
        viewModel.codeButtonText.set(getString(StringIds.get_code));
    }

    /**
     * phone is stored under "account" and code under "phone". initViews reads them back into the
     * binding's account and verifyCode.
     */
    public static ForgetPwdFragment newInstance(String phone, String code) {
        Bundle args = new Bundle();
        args.putString("account", phone);
        args.putString("phone", code);
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * captchar is null when no captcha was needed. The countdown starts right after the request is
     * issued, without waiting for its answer.
     */
    private void startCountdown(String captchar) {
        viewModel.loginRepo.requestSmsCode(binding.getVerifyCode(), captchar);
        CountdownObservables.countdownSubscribe(this, 60,
                new BaseObserver<Long>(value -> onCountdownTick(value),
                        () -> onCountdownFinish()));
    }

    @Override
    public void bindViewModel(FragmentBuyingForgetPwdBinding binding, LoginViewModel viewModel) {
        binding.setViewModel(viewModel);
        viewModel.loginRepo.getResetResult().observe(this, result -> onResetSuccess(result));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_forget_pwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setClickHandler(new ForgetPwdActions());
        binding.setAccount(getArguments().getString("account"));
        binding.setVerifyCode(getArguments().getString("phone"));
    }

    @Override
    public void initData() {

    }

    public class ForgetPwdActions {

        /**
         * Lets SendCodeCallback reach the outer fragment through the actions object.
         */
        final ForgetPwdFragment fragment = ForgetPwdFragment.this;

        /**
         * A data value of 0 means no captcha, so the send goes straight through with a null
         * captcha.
         */
        private void onSendCodeResult(BaseResult<Integer> result) {
            if(result.getData() == 0) {
                sendCodeCallback(ForgetPwdFragment.this, null);
            } else {
                CaptchaHelper.getInstance().show(new SendCodeCallback(this));
            }
        }

        /**
         * Sends the binding's account and verifyCode with the view model's captcha and phone. The
         * outcome comes back through getResetResult.
         */
        public void submit() {
            viewModel.loginRepo.resetPassword(binding.getAccount(), binding.getVerifyCode(),
                    viewModel.captcha.get(), viewModel.phone.get());
        }

        /**
         * The untyped result is cast to BaseResult<Integer> for onSendCodeResult.
         */
        public void sendCode() {
            requestSimple(ApiProvider.getApi().getCaptchaType(), result -> onSendCodeResult((BaseResult<Integer>) result));
        }

        public void togglePassword() {
            viewModel.passwordVisible.set(!viewModel.passwordVisible.get());
        }

        public void toggleConfirmPassword() {
            viewModel.agreementChecked.set(!viewModel.agreementChecked.get());
        }
    }
}
