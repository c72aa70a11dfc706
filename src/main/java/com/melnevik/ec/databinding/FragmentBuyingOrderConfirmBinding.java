/*
 * Declares the view handle for an order confirmation layout. A bottom bar, a list and a notice
 * text are public. The list adapter, the payment handler and the view model sit in protected
 * fields that the subclass sets through the abstract setters and reads during rebinds.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.buying.OrderConfirmFragment;
import com.melnevik.ec.ui.state.OrderConfirmViewModel;

public abstract class FragmentBuyingOrderConfirmBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final RecyclerView recyclerView;

  public final TextView textToast;

  protected BaseQuickAdapter mAdapter;

  protected OrderConfirmFragment.OrderConfirmHandler mHandler;

  protected OrderConfirmViewModel mViewModel;

  protected FragmentBuyingOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, RecyclerView recyclerView,
      TextView textToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.textToast = textToast;
  }

  public abstract void setAdapter(BaseQuickAdapter adapter);

  public abstract void setHandler(OrderConfirmFragment.OrderConfirmHandler handler);

  public abstract void setViewModel(OrderConfirmViewModel viewModel);
}
