/*
 * Connects HomeAdvertDialog to its layout: the advert image goes into advertView, and close-button
 * taps go to onCloseClick. unbind clears both once.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class HomeAdvertDialog_ViewBinding implements Unbinder {
  private HomeAdvertDialog target;

  private View closeView;

  public HomeAdvertDialog_ViewBinding(final HomeAdvertDialog target, View source) {
    this.target = target;

    View view;
    target.advertView = Utils.findRequiredViewAsType(source, ResourceIds.iv_advert, "field 'advertView'", ImageView.class);
    // The close control comes from btn_close, not iv_close, and any View type is accepted.
    view = Utils.findRequiredView(source, ResourceIds.btn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdvertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
