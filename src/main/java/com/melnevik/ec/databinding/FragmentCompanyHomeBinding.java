/*
 * Declares the view handles and bindable variables for the company home screen: two image views, a
 * recycler view and the swipe refresh container, plus a click handler and a view model that the
 * concrete subclass binds into the layout. The view fields are set once by the constructor; the
 * variables change only through the abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevik.ec.ui.fragment.inbuy.CompanyHomeFragment;
import com.melnevik.ec.ui.state.CompanyHomeViewModel;

public abstract class FragmentCompanyHomeBinding extends ViewDataBinding {
  public final ImageView skuTypeImage;

  public final ImageView actionImage;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeLayout;

  protected CompanyHomeFragment.HomeClickHandler listener;

  protected CompanyHomeViewModel viewModel;

  protected FragmentCompanyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView skuTypeImage, ImageView actionImage, RecyclerView recyclerView,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skuTypeImage = skuTypeImage;
    this.actionImage = actionImage;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setListener(CompanyHomeFragment.HomeClickHandler listener);

  public abstract void setViewModel(CompanyHomeViewModel viewModel);
}
