/*
 * Base type for the company certify screen's binding: it holds the submit button view and the
 * viewModel and clickHandler fields, which the subclass's setters assign and its executeBindings()
 * and click routing read.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.inbuy.CompanyBuyCertifyFragment;
import com.melnevik.ec.ui.state.CompanyBuyCertifyViewModel;

public abstract class FragmentCompanyBuyCertifyBinding extends ViewDataBinding {

    public final Button submitButton;

    protected CompanyBuyCertifyViewModel viewModel;
    protected CompanyBuyCertifyFragment.CertifyActions clickHandler;

    /**
     * localFieldCount is the number of observable fields the subclass registers.
     */
    protected FragmentCompanyBuyCertifyBinding(Object bindingComponent, View root, int localFieldCount
            , Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }
    public abstract void setHandler(CompanyBuyCertifyFragment.CertifyActions Handler);
    public abstract void setViewModel(CompanyBuyCertifyViewModel ViewModel);
}
