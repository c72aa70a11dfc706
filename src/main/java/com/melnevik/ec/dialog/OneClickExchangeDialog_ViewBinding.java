/*
 * Connects OneClickExchangeDialog to its layout. The RecyclerView and the exchange-count text are
 * stored in the dialog's fields, and taps on tv_exchange and tv_waiver call onConfirmClick and
 * onCancelClick. unbind clears the two fields, detaches both listeners and may run only once.
 */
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
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This one view both fills exchangeCountText and receives the exchange listener. The
    // description names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, ResourceIds.tv_exchange, "field 'exchangeCountText' and method 'onConfirmClick'");
    // castView checks that the view already found is a TextView and throws IllegalStateException
    // naming exchangeCountText if it is not, so a single lookup serves both uses.
    target.exchangeCountText = Utils.castView(view, ResourceIds.tv_exchange, "field 'exchangeCountText'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick(v);
      }
    });
    // tv_waiver is held only by the binding, not by a dialog field, so waiverView is the only
    // reference to it that unbind must clear.
    view = Utils.findRequiredView(source, ResourceIds.tv_waiver, "method 'onCancelClick'");
    waiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OneClickExchangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.exchangeCountText = null;

    // exchangeView is the same object as exchangeCountText, so both references are dropped.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    waiverView.setOnClickListener(null);
    waiverView = null;
  }
}
