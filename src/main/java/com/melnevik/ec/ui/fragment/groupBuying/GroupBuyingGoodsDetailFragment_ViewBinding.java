/*
 * Connects the group buying goods detail fragment to its layout. It stores eight views in the
 * fragment and routes taps on three controls to buySeparately, startGroupBuy and backToHome. Two
 * clickable text views double as fields, so each is found once, kept in the fragment, and kept
 * here as well so unbind can strip its listener. unbind first nulls the fragment's eight fields
 * and then detaches all three listeners.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class GroupBuyingGoodsDetailFragment_ViewBinding implements Unbinder {
  private GroupBuyingGoodsDetailFragment target;

  /**
   * These three view fields exist only for unbind. The listeners they carry capture target, so
   * detaching them lets the fragment be released.
   */
  private View viewBuy;

  private View viewGroupBuy;

  private View viewToHome;

  public GroupBuyingGoodsDetailFragment_ViewBinding(final GroupBuyingGoodsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both the field and the method, so a missing tv_buy reports both uses
    // in its exception message.
    view = Utils.findRequiredView(source, ResourceIds.tv_buy, "field 'buyText' and method 'buySeparately'");
    target.buyText = Utils.castView(view, ResourceIds.tv_buy, "field 'buyText'", TextView.class);
    viewBuy = view;
    // Taps that arrive before the main thread resets the debounce flag are ignored, so a quick
    // double tap runs buySeparately once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buySeparately();
      }
    });
    target.reasonText = Utils.findRequiredViewAsType(source, ResourceIds.tv_reason, "field 'reasonText'", TextView.class);
    // tv_group_buy is bound the same way as tv_buy: a TextView that is both a fragment field and a
    // click target.
    view = Utils.findRequiredView(source, ResourceIds.tv_group_buy, "field 'groupBuyText' and method 'startGroupBuy'");
    target.groupBuyText = Utils.castView(view, ResourceIds.tv_group_buy, "field 'groupBuyText'", TextView.class);
    viewGroupBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startGroupBuy();
      }
    });
    target.tvOver = Utils.findRequiredViewAsType(source, ResourceIds.tv_over, "field 'tvOver'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, ResourceIds.view_bottom, "field 'bottomView'");
    // backToHome is bound by method only, and the fragment keeps no field for this button.
    view = Utils.findRequiredView(source, ResourceIds.btn_to_home, "method 'backToHome'");
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToHome();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyingGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.buyText = null;
    target.reasonText = null;
    target.groupBuyText = null;
    target.tvOver = null;
    target.bottomView = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewGroupBuy.setOnClickListener(null);
    viewGroupBuy = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
  }
}
