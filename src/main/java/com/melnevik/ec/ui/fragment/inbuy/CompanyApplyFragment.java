/*
 * Collects a company purchase application through data-bound fields and hands it to the view
 * model's repository. bindViewModel attaches the view model to the layout and observes the
 * repository's apply result, and initViews installs an ApplyActions presenter whose methods read
 * and write the view model's observable fields. Submitting checks only the contact phone before
 * sending all five values. Choosing an address stores both the Address object and its area text.
 * Each emitted apply result opens an alert whose confirmation pops this fragment.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.databinding.FragmentCompanyApplyBinding;
import com.melnevik.ec.ui.state.CompanyApplyViewModel;

import app.helper.DialogHelper;
import app.res.LayoutRes;

public class CompanyApplyFragment extends BaseBusinessFragment<FragmentCompanyApplyBinding, CompanyApplyViewModel> {
    @Override
    public void bindViewModel(FragmentCompanyApplyBinding binding, CompanyApplyViewModel viewModel) {
        binding.setViewModel(viewModel);
        // The observer follows this fragment's lifecycle, and the cast expects the repository to
        // emit Boolean values.
        viewModel.applyRepo.getApplyResult().observe(this, success -> showSubmitSuccess((Boolean) success));
        setPageAlias("企业内购申请页");
    }
    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_apply;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setPresenter(new ApplyActions());
    }

    private void goBack(){
        pop();
    }

    @Override
    public void initData() {

    }


    // Mobile number: 11 digits starting with 1
    private boolean isValidPhone(String phone){
        return !TextUtils.isEmpty(phone) && phone.startsWith("1") && phone.length() == 11;
    }

    private void showSubmitSuccess(final Boolean isSuccess){
        // The confirm callback pops this fragment, returning to the previous page once the user
        // acknowledges the alert.
        DialogHelper.showSimpleAlert(getChildFragmentManager(),"提交成功！ 申请进度将由我司人员跟进联系", ()->goBack());
    }

    public class ApplyActions{
        public void submit(){
            // A null value, a 10-digit number or a number starting with another digit stops here
            // with a toast, and nothing is submitted.
            if(!isValidPhone(viewModel.contactPhone.get())){
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            // Passes the current values in the order name, credit code, phone, legal person and
            // address.
            viewModel.applyRepo.submitApply(viewModel.companyName.get(),
                    viewModel.creditCode.get(), viewModel.contactPhone.get(),
                    viewModel.legalPerson.get(), viewModel.selectedAddress.get());
        }

        public void chooseAddress(){
            // Opens the dialog through the activity's fragment manager rather than the child
            // manager, and casts the picked value to Address.
            DialogHelper.showAddressDialog(activity.getSupportFragmentManager(),
                    4, address -> setSelectedAddress((Address)address));
        }

        private void setSelectedAddress(Address address){
            // Keeps the whole Address for submission and copies its area string into the separate
            // address field.
            viewModel.selectedAddress.set(address);
            viewModel.address.set(address.getArea());
        }
    }
}
