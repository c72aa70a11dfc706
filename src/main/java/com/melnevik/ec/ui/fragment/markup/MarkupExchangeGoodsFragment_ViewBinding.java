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
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mTvSelected = Utils.findRequiredViewAsType(source, ResourceIds.tv_selected, "field 'mTvSelected'", TextView.class);
    // mTvExchange is both a field and the click source. The same view is also kept in viewExchange
    // for unbind().
    view = Utils.findRequiredView(source, ResourceIds.tv_exchange, "field 'mTvExchange' and method 'exchangeGoods'");
    target.mTvExchange = Utils.castView(view, ResourceIds.tv_exchange, "field 'mTvExchange'", TextView.class);
    viewExchange = view;
    // A repeat tap arriving before the first one has been handled is dropped, so one quick double
    // tap does not fire exchangeGoods() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchangeGoods();
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, ResourceIds.rl_settlement, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MarkupExchangeGoodsFragment target = this.target;
    // Only the first unbind() gets past this check. A later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvSelected = null;
    target.mTvExchange = null;
    target.mRlBottom = null;

    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
