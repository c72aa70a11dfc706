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

/**
 * Binds the fragment's view fields and two click handlers to views inside source. unbind() undoes
 * both and may be called only once.
 */
public class CompanyCardDetailFragment_ViewBinding implements Unbinder {
  private CompanyCardDetailFragment target;

  /**
   * Kept only so unbind() can detach the click listener, which holds the fragment until then.
   */
  private View viewCheckBox;

  private View viewAgreeBuy;

  public CompanyCardDetailFragment_ViewBinding(final CompanyCardDetailFragment target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'myToolbar'", MyToolbar.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'activityRecyclerView'", RecyclerView.class);
    target.tvCardSalePrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_sale_price, "field 'tvCardSalePrice'", TextView.class);
    // This description goes into the exception thrown when the checkbox id is missing from source.
    // It names both the field and the handler.
    view = Utils.findRequiredView(source, ResourceIds.checkbox, "field 'checkBox' and method 'onClickCheckbox'");
    target.checkBox = Utils.castView(view, ResourceIds.checkbox, "field 'checkBox'", CheckBox.class);
    viewCheckBox = view;
    // A repeat click arriving before the first one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckbox();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_agree_buy, "field 'tvAgreeBuy' and method 'showNotesToBuy'");
    target.tvAgreeBuy = Utils.castView(view, ResourceIds.tv_agree_buy, "field 'tvAgreeBuy'", TextView.class);
    viewAgreeBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNotesToBuy();
      }
    });
    target.tvBuyCard = Utils.findRequiredViewAsType(source, ResourceIds.tv_buy_card, "field 'tvBuyCard'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, ResourceIds.bottom_view, "field 'mBottomView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyCardDetailFragment target = this.target;
    // A second call throws here, because this.target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.activityRecyclerView = null;
    target.tvCardSalePrice = null;
    target.checkBox = null;
    target.tvAgreeBuy = null;
    target.tvBuyCard = null;
    target.mBottomView = null;

    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewAgreeBuy.setOnClickListener(null);
    viewAgreeBuy = null;
  }
}
