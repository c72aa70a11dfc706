/*
 * Declares the shop-cart binding type: it holds the view model, click handler and adapter, and
 * exposes the bottom bar, cart list, swipe layout and footer as final view fields. The setters are
 * left to FragmentCompanyShopCartBindingImpl, which marks views dirty and rebinds them.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.ec.ui.state.CompanyShopCartViewModel;

public abstract class FragmentCompanyShopCartBinding extends ViewDataBinding {

    /**
     * Protected so the implementation can read them while binding and handling clicks; they change
     * only through the abstract setters.
     */
    protected CompanyShopCartViewModel mViewModel;
    protected CompanyShopCartFragment.CartClickHandler mProxy;
    protected BaseQuickAdapter mAdapter;
    public final LinearLayout mBottomLayout;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mSwipeLayout;
    public final LinearLayout mFooterLayout;

    protected FragmentCompanyShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mBottomLayout
        , RecyclerView mRecyclerView
        , SwipeRefreshLayout mSwipeLayout
        , LinearLayout mFooterLayout
        ) {
        // _localFieldCount is the number of observable slots the implementation registers; the
        // shop cart passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBottomLayout = mBottomLayout;
        this.mRecyclerView = mRecyclerView;
        this.mSwipeLayout = mSwipeLayout;
        this.mFooterLayout = mFooterLayout;
    }

    public abstract void setViewModel(CompanyShopCartViewModel ViewModel);

    public abstract void setAdapter(BaseQuickAdapter Adapter);

    public abstract void setProxy(CompanyShopCartFragment.CartClickHandler Proxy);
}
