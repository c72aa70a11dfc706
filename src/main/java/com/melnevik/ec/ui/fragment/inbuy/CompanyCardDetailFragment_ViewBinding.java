/*
 * Wires the card-detail fragment's views from a root view. Each required view is found by resource
 * id and stored in a fragment field. The check box and the agreement text also get click listeners
 * that call back into the fragment. Those two clickable views are kept in this object so unbind()
 * can detach their listeners after it clears the fragment's fields. Build one per inflated layout
 * and call unbind() once; a second call throws.
 */
package com.melnevik.ec.ui.fragment.inbuy;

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

public class CompanyCardDetailFragment_ViewBinding implements Unbinder {
  private CompanyCardDetailFragment target;

  private View viewCheckBox;

  private View viewAgreeBuy;

  /**
   * target is final because the anonymous listeners below capture it. Each lookup throws if the id
   * is missing under source, and the description string names the field in that error.
   */
  public CompanyCardDetailFragment_ViewBinding(final CompanyCardDetailFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.salePriceText = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_sale_price, "field 'salePriceText'", TextView.class);
    // One lookup serves both the field and the listener. castView then checks the class, so a view
    // that is not a CheckBox fails here and not at first use.
    view = Utils.findRequiredView(source, ResourceIds.checkbox, "field 'agreeCheckBox' and method 'updateBuyButton'");
    target.agreeCheckBox = Utils.castView(view, ResourceIds.checkbox, "field 'agreeCheckBox'", CheckBox.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBuyButton();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_agree_buy, "field 'agreeText' and method 'showBuyNotice'");
    target.agreeText = Utils.castView(view, ResourceIds.tv_agree_buy, "field 'agreeText'", TextView.class);
    viewAgreeBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBuyNotice();
      }
    });
    target.buyCardButton = Utils.findRequiredViewAsType(source, ResourceIds.tv_buy_card, "field 'buyCardButton'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, ResourceIds.bottom_view, "field 'bottomView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else is what sends a repeat call into the throw above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.salePriceText = null;
    target.agreeCheckBox = null;
    target.agreeText = null;
    target.buyCardButton = null;
    target.bottomView = null;

    // The listeners reach the fragment through the captured target, so removing them means the
    // views no longer hold it.
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewAgreeBuy.setOnClickListener(null);
    viewAgreeBuy = null;
  }
}
