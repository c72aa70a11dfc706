package com.melnevik.ec.ui.fragment.markup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class MarkupExchangeGoodsFragment_ViewBinding implements Unbinder {
  private MarkupExchangeGoodsFragment target;

  private View viewExchange;

  public MarkupExchangeGoodsFragment_ViewBinding(final MarkupExchangeGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.selectedCountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_selected, "field 'selectedCountView'", TextView.class);
    // submitView is both a field and the click source. The same view is also kept in viewExchange
    // for unbind().
    view = Utils.findRequiredView(source, ResourceIds.tv_exchange, "field 'submitView' and method 'submitExchange'");
    target.submitView = Utils.castView(view, ResourceIds.tv_exchange, "field 'submitView'", TextView.class);
    viewExchange = view;
    // A repeat tap arriving before the first one has been handled is dropped, so one quick double
    // tap does not fire submitExchange() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitExchange();
      }
    });
    target.settlementLayout = Utils.findRequiredViewAsType(source, ResourceIds.rl_settlement, "field 'settlementLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarkupExchangeGoodsFragment target = this.target;
    // Only the first unbind() gets past this check. A later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selectedCountView = null;
    target.submitView = null;
    target.settlementLayout = null;

    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
