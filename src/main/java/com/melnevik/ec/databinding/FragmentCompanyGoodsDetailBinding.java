/*
 * Declares the view handles and bindable variables for the goods detail screen: a swipe refresh
 * container, a reason text view and a bottom bar, plus an adapter, a click handler and the detail
 * data that a concrete subclass pushes into the layout. The view fields are set once by the
 * constructor; the variables change only through the abstract setters.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevik.ec.adapter.BuyingGoodsDetailAdapter;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.ui.fragment.inbuy.CompanyGoodsDetailFragment;

public abstract class FragmentCompanyGoodsDetailBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeLayout;

  public final TextView reasonView;

  public final LinearLayout bottomLayout;

  protected BuyingGoodsDetailAdapter adapter;

  protected CompanyGoodsDetailFragment.GoodsDetailClickHandler listener;

  protected CompanyGoodsDetailData data;

  protected FragmentCompanyGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeLayout, TextView reasonView,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.reasonView = reasonView;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Each setter is implemented by the subclass, which stores the value, marks a dirty bit and
   * requests a rebind.
   */
  public abstract void setAdapter(BuyingGoodsDetailAdapter adapter);

  public abstract void setListener(CompanyGoodsDetailFragment.GoodsDetailClickHandler listener);

  public abstract void setData(CompanyGoodsDetailData data);
}
