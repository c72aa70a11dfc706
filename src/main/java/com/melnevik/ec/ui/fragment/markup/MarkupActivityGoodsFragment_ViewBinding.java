/*
 * Binds the markup-activity goods screen. Eight views go into fragment fields, and two views get
 * debounced click listeners that call showRule() and goToCart() on the fragment. The shopping-cart
 * view is found only to attach its listener and has no field of its own, so this object keeps it
 * in viewShoppingCart alongside viewRule. unbind() nulls the fields and then removes both
 * listeners; calling it twice throws.
 */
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

public class MarkupActivityGoodsFragment_ViewBinding implements Unbinder {
  private MarkupActivityGoodsFragment target;

  /**
   * Kept so unbind() can detach the rule view's listener even after the fragment's ruleLayout
   * field has been nulled.
   */
  private View viewRule;

  /**
   * The only reference to the cart view, since the fragment has no field for it.
   */
  private View viewShoppingCart;

  public MarkupActivityGoodsFragment_ViewBinding(final MarkupActivityGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    target.addedMoneyView = Utils.findRequiredViewAsType(source, ResourceIds.tv_added_money, "field 'addedMoneyView'", TextView.class);
    target.lackMoneyView = Utils.findRequiredViewAsType(source, ResourceIds.tv_lack_money, "field 'lackMoneyView'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_goods, "field 'goodsRecyclerView'", RecyclerView.class);
    target.settlementLayout = Utils.findRequiredViewAsType(source, ResourceIds.rl_settlement, "field 'settlementLayout'", RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, ResourceIds.ll_rule, "field 'ruleLayout' and method 'showRule'");
    target.ruleLayout = Utils.castView(view, ResourceIds.ll_rule, "field 'ruleLayout'", LinearLayout.class);
    viewRule = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap calls showRule() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRule();
      }
    });
    // This lookup is required even though no field stores the view. If the id is missing, the
    // constructor throws instead of quietly skipping the listener.
    view = Utils.findRequiredView(source, ResourceIds.tv_shopping_cart, "method 'goToCart'");
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCart();
      }
    });
  }

  @Override
  public void unbind() {
    MarkupActivityGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.addedMoneyView = null;
    target.lackMoneyView = null;
    target.swipeLayout = null;
    target.goodsRecyclerView = null;
    target.settlementLayout = null;
    target.ruleLayout = null;

    // This runs after the fields are nulled and uses the saved views, so detaching the listeners
    // does not depend on the fragment's fields.
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
