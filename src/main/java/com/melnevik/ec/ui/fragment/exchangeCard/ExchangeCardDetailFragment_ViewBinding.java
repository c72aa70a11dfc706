package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the exchange-card detail views and wires two click handlers to the fragment.
 */
public class ExchangeCardDetailFragment_ViewBinding implements Unbinder {
  private ExchangeCardDetailFragment target;

  /**
   * Kept only so unbind can detach the click listeners, which hold the fragment.
   */
  private View checkBoxView;
  private View tvAgreeBuyView;

  public ExchangeCardDetailFragment_ViewBinding(final ExchangeCardDetailFragment target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'myToolbar'", MyToolbar.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'activityRecyclerView'", RecyclerView.class);
    target.tvCardSalePrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_sale_price, "field 'tvCardSalePrice'", TextView.class);

    // Looked up as a plain view first because the same view both fills the field and carries the
    // listener. The message names both, so a missing id shows which binding failed.
    View cbView = Utils.findRequiredView(source, ResourceIds.checkbox, "field 'checkBox' and method 'onClickCheckbox'");
    target.checkBox = Utils.castView(cbView, ResourceIds.checkbox, "field 'checkBox'", CheckBox.class);
    this.checkBoxView = cbView;
    // Debounced: a second click arriving before the first has been dispatched is dropped, so a
    // double tap does not run onClickCheckbox twice.
    cbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCheckbox();
      }
    });

    View agreeView = Utils.findRequiredView(source, ResourceIds.tv_agree_buy, "field 'tvAgreeBuy' and method 'showNotesToBuy'");
    target.tvAgreeBuy = Utils.castView(agreeView, ResourceIds.tv_agree_buy, "field 'tvAgreeBuy'", TextView.class);
    this.tvAgreeBuyView = agreeView;
    agreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showNotesToBuy();
      }
    });

    target.tvBuyCard = Utils.findRequiredViewAsType(source, ResourceIds.tv_buy_card, "field 'tvBuyCard'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, ResourceIds.bottom_view, "field 'mBottomView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.activityRecyclerView = null;
    target.tvCardSalePrice = null;
    target.checkBox = null;
    target.tvAgreeBuy = null;
    target.tvBuyCard = null;
    target.mBottomView = null;

    // Detaching the listeners drops the views' reference to the fragment. Without this step the
    // anonymous listeners keep it reachable for as long as the views live.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvAgreeBuyView.setOnClickListener(null);
    tvAgreeBuyView = null;
  }
}
