package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class OneClickExchangeDialog_ViewBinding implements Unbinder {
  private OneClickExchangeDialog target;

  private View exchangeView;

  private View waiverView;

  public OneClickExchangeDialog_ViewBinding(final OneClickExchangeDialog target, View source) {
    this.target = target;

    View view;
    target.mRvGoods = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRvGoods'", RecyclerView.class);
    // This one view both fills mTvExchange and receives the exchange listener. The description
    // names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, ResourceIds.tv_exchange, "field 'mTvExchange' and method 'exchange'");
    // The cast fails with IllegalStateException if tv_exchange is not a TextView.
    target.mTvExchange = Utils.castView(view, ResourceIds.tv_exchange, "field 'mTvExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchange();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_waiver, "method 'waiver'");
    waiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.waiver();
      }
    });
  }

  @Override
  public void unbind() {
    OneClickExchangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoods = null;
    target.mTvExchange = null;

    // exchangeView is the same object as mTvExchange, so both references are dropped.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    waiverView.setOnClickListener(null);
    waiverView = null;
  }
}
