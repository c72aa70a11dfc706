/*
 * Verifies a company email with a code requested for it before opening the company purchase area.
 * CertifyActions is the layout handler. It validates the email, asks the repository to send a
 * code, runs a 60-step countdown on the code button, and submits the email and code for
 * certification. initData observes the certify result. True replaces this page with the company
 * main page, false offers a dialog to go home or go back, and null is ignored.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.databinding.FragmentCompanyBuyCertifyBinding;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.state.CompanyBuyCertifyViewModel;
import com.melnevik.store.core.net.BaseObserver;

import app.helper.DialogHelper;
import app.res.LayoutRes;
import app.res.StringIds;
import app.util.CountdownObservables;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class CompanyBuyCertifyFragment extends BaseBusinessFragment<FragmentCompanyBuyCertifyBinding, CompanyBuyCertifyViewModel> {

    @Override
    public void bindViewModel(FragmentCompanyBuyCertifyBinding binding, CompanyBuyCertifyViewModel viewModel) {
        binding.setViewModel(viewModel);
        setPageAlias("企业内购认证页");
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before the superclass teardown runs.
        hideSoftInput();
        super.onDestroy();
    }

    private void navigateToHome(){
        pop();
        // The pop happens first, then tab index 0 is posted to subscribers in this activity's
        // event scope.
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    private void goBack() {
        pop();
    }
    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_buy_certify;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setHandler(new CertifyActions());
    }
    @Override
    public void initData() {
        viewModel.buyCertifyRepo.getCertifyResult().observe(this, success -> onCertifyResult((Boolean) success));
    }

    private void onCertifyResult(Boolean success){
        // A null value carries no outcome, so neither navigation nor the dialog happens.
        if(success == null){
            return;
        }
        if(success){
            // startWithPop replaces this page, so back navigation skips the certification form.
            startWithPop(CompanyMainFragment.newInstance());
        }else{
            DialogHelper.showCustomAlertWithCallbacks(activity.getSupportFragmentManager(),
                    getString(StringIds.company_in_buy_prompt),
                    getString(StringIds.to_home),
                    getString(StringIds.cancel), () -> navigateToHome(), () -> goBack());
        }
    }

    private static boolean isValidEmail(String email){
        if(email == null || "".equals(email)) {
            return false;
        }
        // The local part is letters and digits, optionally split by single '-', '|' or '.'
        // characters, and must end in a letter or digit. Then come '@', one or more dot-terminated
        // labels that may hold inner hyphens, and at least two final letters. For example,
        // name.x@corp-mail.com matches, while a@b fails for lacking a dot.
        String regEx = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * The bundle is empty, and it only gives the fragment a non-null arguments object.
     */
    public static CompanyBuyCertifyFragment newInstance() {
        Bundle args = new Bundle();
        CompanyBuyCertifyFragment fragment = new CompanyBuyCertifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public class CertifyActions {

        public void clearEmail(){
            // Clearing email empties the email field.
            viewModel.email.set("");
        }

        public void sendCode() {
            // An empty field and a malformed address get different toasts, and both return before
            // any code is requested or the countdown starts.
            if(TextUtils.isEmpty(viewModel.email.get())){
                ToastUtils.showShort("请输入企业邮箱");
                return;
            }
            if(!isValidEmail(viewModel.email.get())){
                ToastUtils.showShort("请输入正确的邮箱地址");
                return;
            }

            // The countdown starts right after the request is issued, without waiting for its
            // result.
            viewModel.buyCertifyRepo.sendCode(viewModel.email.get());
            // 60-second countdown on the code button
            CountdownObservables.countdownSubscribe(CompanyBuyCertifyFragment.this,
                    60, new BaseObserver<Long>(this::updateCountdown, this::resetCountdownText));
        }
        private void updateCountdown(Long code) {
            // Shows one less than the emitted value, so an emission of 60 displays 59 and an
            // emission of 1 displays 0.
            int count = code.intValue() - 1;
            viewModel.codeButtonText.set(String.valueOf(count));
        }

        private void resetCountdownText() {
            // Restores the get-code label from string resources.
            viewModel.codeButtonText.set(getString(StringIds.get_code));
        }

        public void goToLogin(){
            // Replaces this page with OaLoginFragment, so back navigation does not return here.
            startWithPop(OaLoginFragment.newInstance());
        }

        public void submit() {
            // No local check runs before this call, and whatever getCertifyResult later emits is
            // handled by onCertifyResult.
            viewModel.buyCertifyRepo.certify(viewModel.email.get(), viewModel.emailCode.get());
        }
    }
}
