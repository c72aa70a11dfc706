/*
 * Declares the view handles and bindable variables for the order confirm screen: a submit button,
 * a recycler view and a total text view, plus a view model, a click handler and a list adapter for
 * a subclass to bind. The view fields are set once by the constructor, and the variables change
 * only through the abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.inbuy.CompanyOrderConfirmFragment;
import com.melnevik.ec.ui.state.CompanyOrderConfirmViewModel;

public abstract class FragmentCompanyOrderConfirmBinding extends ViewDataBinding {
  public final Button submitButton;

  public final RecyclerView recyclerView;

  public final TextView totalView;

  protected CompanyOrderConfirmViewModel viewModel;

  protected CompanyOrderConfirmFragment.OrderConfirmClickHandler listener;

  /**
   * Typed as the raw BaseQuickAdapter, so an adapter of any item type can be supplied.
   */
  protected BaseQuickAdapter adapter;

  protected FragmentCompanyOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, RecyclerView recyclerView, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.recyclerView = recyclerView;
    this.totalView = totalView;
  }

  public abstract void setViewModel(CompanyOrderConfirmViewModel viewModel);

  public abstract void setListener(CompanyOrderConfirmFragment.OrderConfirmClickHandler listener);

  public abstract void setAdapter(BaseQuickAdapter adapter);
}
