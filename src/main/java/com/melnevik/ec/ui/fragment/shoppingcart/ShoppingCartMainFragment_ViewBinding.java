/*
 * Extends the base shopping-cart goods binding with the main cart screen's bottom bar: commit
 * text, totals, discount row, refresh layout and bottom layout. The base constructor binds its own
 * fields first; this one then adds its own and sends discount-row taps to showAmountPopup. unbind
 * clears this class's fields and listener before handing off to the base unbind, so the two layers
 * are undone in reverse order of binding.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class ShoppingCartMainFragment_ViewBinding extends BaseShoppingCartGoodsFragment_ViewBinding {
  /**
   * Kept apart from the base class's target reference so this layer can detect its own double
   * unbind.
   */
  private ShoppingCartMainFragment target4;

  private View viewLlDiscount;

  public ShoppingCartMainFragment_ViewBinding(final ShoppingCartMainFragment target, View source) {
    super(target, source);
    target4 = target;

    View view;
    target.commitView = Utils.findRequiredViewAsType(source, ResourceIds.tv_commit, "field 'commitView'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_account, "field 'accountLayout'", LinearLayout.class);
    target.totalMoneyView = Utils.findRequiredViewAsType(source, ResourceIds.tv_count_money, "field 'totalMoneyView'", TextView.class);
    target.discountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_discount, "field 'discountView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.ll_discount, "field 'discountLayout' and method 'showAmountPopup'");
    target.discountLayout = Utils.castView(view, ResourceIds.ll_discount, "field 'discountLayout'", LinearLayout.class);
    viewLlDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAmountPopup();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_bottom, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartMainFragment target = this.target4;
    // Checked before super.unbind, so a second call fails here without reaching the base layer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target.commitView = null;
    target.accountLayout = null;
    target.totalMoneyView = null;
    target.discountView = null;
    target.discountLayout = null;
    target.refreshLayout = null;
    target.bottomLayout = null;

    viewLlDiscount.setOnClickListener(null);
    viewLlDiscount = null;

    // Runs last, after the discount listener is removed, and undoes the base bindings made in the
    // super constructor.
    super.unbind();
  }
}
