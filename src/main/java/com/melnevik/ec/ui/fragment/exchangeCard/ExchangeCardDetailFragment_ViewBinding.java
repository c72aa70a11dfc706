/*
 * Binds an ExchangeCardDetailFragment's views and wires two click handlers to fragment methods. A
 * checkbox click calls refreshBuyButton, and a click on the agreement text calls openBuyNotice.
 * Both clicked views are also kept in this binding so unbind can detach their listeners. unbind
 * clears the seven view fields on the fragment, then removes both listeners, and may run only
 * once.
 */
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

public class ExchangeCardDetailFragment_ViewBinding implements Unbinder {
  private ExchangeCardDetailFragment target;

  /**
   * These are held only so unbind can reach the clicked views after it has already nulled the
   * fragment's own fields.
   */
  private View checkBoxView;
  private View tvAgreeBuyView;

  public ExchangeCardDetailFragment_ViewBinding(final ExchangeCardDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.salePriceView = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_sale_price, "field 'salePriceView'", TextView.class);

    // The view is fetched untyped and then cast, because the listener goes on the plain View while
    // the field needs a CheckBox. The description names both the field and the method, so a
    // missing id reports both.
    View cbView = Utils.findRequiredView(source, ResourceIds.checkbox, "field 'agreeCheckBox' and method 'refreshBuyButton'");
    target.agreeCheckBox = Utils.castView(cbView, ResourceIds.checkbox, "field 'agreeCheckBox'", CheckBox.class);
    this.checkBoxView = cbView;
    // Debounced: a second click arriving before the first has been dispatched is dropped, so a
    // double tap does not run refreshBuyButton twice.
    cbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.refreshBuyButton();
      }
    });

    View agreeView = Utils.findRequiredView(source, ResourceIds.tv_agree_buy, "field 'agreementView' and method 'openBuyNotice'");
    target.agreementView = Utils.castView(agreeView, ResourceIds.tv_agree_buy, "field 'agreementView'", TextView.class);
    this.tvAgreeBuyView = agreeView;
    agreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openBuyNotice();
      }
    });

    target.buyButton = Utils.findRequiredViewAsType(source, ResourceIds.tv_buy_card, "field 'buyButton'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, ResourceIds.bottom_view, "field 'bottomView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.salePriceView = null;
    target.agreeCheckBox = null;
    target.agreementView = null;
    target.buyButton = null;
    target.bottomView = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the fragment,
    // so the views no longer keep it reachable.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvAgreeBuyView.setOnClickListener(null);
    tvAgreeBuyView = null;
  }
}
