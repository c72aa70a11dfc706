/*
 * Declares the contract for the shopping cart screen binding. It exposes four views passed in by
 * the concrete binding: a bottom bar, the RecyclerView, the swipe-refresh layout and a footer. It
 * holds three variables: the list adapter, a CartActions click presenter and the
 * ShoppingCartViewModel whose observable values drive the screen. Each variable is replaced
 * through its abstract setter, which the concrete binding implements.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment;
import com.melnevik.ec.ui.state.ShoppingCartViewModel;

public abstract class FragmentBuyingShoppingCartBinding extends ViewDataBinding {
    public final LinearLayout llBottom;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;
    public final LinearLayout llFooter;
    // variables
    protected BaseQuickAdapter mAdapter;
    protected ShoppingCartFragment.CartActions mPresenter;
    /**
     * The concrete binding's executeBindings registers on and reads its observable values.
     */
    protected ShoppingCartViewModel mViewModel;

    protected FragmentBuyingShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBottom, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout
        , LinearLayout llFooter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.llFooter = llFooter;
    }

    public abstract void setAdapter(BaseQuickAdapter adapter);
    public abstract void setPresenter(com.melnevik.ec.ui.fragment.buying.ShoppingCartFragment.CartActions presenter);
    public abstract void setViewModel(ShoppingCartViewModel viewModel);
}
