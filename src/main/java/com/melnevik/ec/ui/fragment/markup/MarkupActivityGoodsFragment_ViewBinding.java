package com.melnevik.ec.ui.fragment.markup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds eight fields and two click handlers. The two View fields exist only so unbind() can remove
 * the listeners.
 */
public class MarkupActivityGoodsFragment_ViewBinding implements Unbinder {
  private MarkupActivityGoodsFragment target;

  private View viewRule;

  private View viewShoppingCart;

  public MarkupActivityGoodsFragment_ViewBinding(final MarkupActivityGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    // The rule title is read from the tv_title id, not from a rule-specific one.
    target.mTvRuleTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'mTvRuleTitle'", TextView.class);
    target.mTvAddedMoney = Utils.findRequiredViewAsType(source, ResourceIds.tv_added_money, "field 'mTvAddedMoney'", TextView.class);
    target.mTvLackMoney = Utils.findRequiredViewAsType(source, ResourceIds.tv_lack_money, "field 'mTvLackMoney'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, ResourceIds.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, ResourceIds.rl_settlement, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, ResourceIds.ll_rule, "field 'mLlRule' and method 'showRule'");
    target.mLlRule = Utils.castView(view, ResourceIds.ll_rule, "field 'mLlRule'", LinearLayout.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRule();
      }
    });
    // tv_shopping_cart is bound to a handler only. No fragment field refers to it, so unbind()
    // just detaches its listener.
    view = Utils.findRequiredView(source, ResourceIds.tv_shopping_cart, "method 'toShoppingCart'");
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShoppingCart();
      }
    });
  }

  @Override
  public void unbind() {
    MarkupActivityGoodsFragment target = this.target;
    // A second call throws, because this.target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvRuleTitle = null;
    target.mTvAddedMoney = null;
    target.mTvLackMoney = null;
    target.mSwipeLayout = null;
    target.mRvGoods = null;
    target.mRlBottom = null;
    target.mLlRule = null;

    // The listeners capture the fragment. Removing them lets it be released even if these views
    // outlive it.
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
