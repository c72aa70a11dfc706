/*
 * Wires the goods detail fragment to its layout. The constructor resolves seven views into
 * fragment fields and attaches click handlers to four buttons, which call addToCart, buyNow,
 * goToCart and goHome. The four clicked views are also kept in this object's own fields, because
 * unbind needs them to remove the listeners after it has cleared the fragment's references.
 * Construct this once per inflated layout, and call unbind exactly once when that layout is torn
 * down.
 */
package com.melnevik.ec.ui.fragment.goods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  /**
   * Held only so unbind can detach the listener; the other three view fields here follow the same
   * rule.
   */
  private View viewAddShopCart;

  private View viewBuy;

  private View viewToShopCart;

  private View viewToHome;

  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The view is looked up once and then cast, because it is both the addCartButton field and a
    // click target. A missing id throws with this description, and a view that is not a Button
    // throws in castView.
    view = Utils.findRequiredView(source, ResourceIds.btn_add_shop_cart, "field 'addCartButton' and method 'addToCart'");
    target.addCartButton = Utils.castView(view, ResourceIds.btn_add_shop_cart, "field 'addCartButton'", Button.class);
    viewAddShopCart = view;
    // The debouncing listener ignores taps until the main thread resets it, so two taps landing
    // before that reset call addToCart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCart();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_buy, "field 'buyButton' and method 'buyNow'");
    target.buyButton = Utils.castView(view, ResourceIds.btn_buy, "field 'buyButton'", Button.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyNow();
      }
    });
    target.reasonView = Utils.findRequiredViewAsType(source, ResourceIds.tv_reason, "field 'reasonView'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, ResourceIds.view_bottom, "field 'bottomView'");
    // btn_to_shop_cart has no fragment field; it is found only so it can receive the goToCart
    // listener.
    view = Utils.findRequiredView(source, ResourceIds.btn_to_shop_cart, "method 'goToCart'");
    viewToShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCart();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_to_home, "method 'goHome'");
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHome();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.addCartButton = null;
    target.buyButton = null;
    target.reasonView = null;
    target.bottomView = null;

    // Removing each listener drops the anonymous class's captured reference to target, which would
    // otherwise stay reachable from the view.
    viewAddShopCart.setOnClickListener(null);
    viewAddShopCart = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewToShopCart.setOnClickListener(null);
    viewToShopCart = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
  }
}
