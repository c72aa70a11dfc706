/*
 * Declares the contract for the company application screen binding. It exposes an input EditText
 * and an apply TextView passed in by the concrete binding. It holds an ApplyActions presenter and
 * a CompanyApplyViewModel, each replaced through its abstract setter.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.inbuy.CompanyApplyFragment;
import com.melnevik.ec.ui.state.CompanyApplyViewModel;

public abstract class FragmentCompanyApplyBinding extends ViewDataBinding {
    public final EditText etInput;
    public final TextView textApply;
    // variables
    protected CompanyApplyFragment.ApplyActions mPresenter;
    /**
     * Null until setViewModel is called.
     */
    protected CompanyApplyViewModel mViewModel;

    protected FragmentCompanyApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput, TextView textApply
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.textApply = textApply;
    }

    public abstract void setPresenter(CompanyApplyFragment.ApplyActions presenter);
    public abstract void setViewModel(CompanyApplyViewModel viewModel);
}
