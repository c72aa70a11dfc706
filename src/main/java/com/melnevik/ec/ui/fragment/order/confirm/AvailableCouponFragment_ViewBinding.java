/*
 * Binds the coupon list and confirm button of an AvailableCouponFragment to views found under a
 * root view, and sends confirm taps to notifySelectedCoupon. The constructor does all lookups and
 * wiring, and unbind reverses them once by nulling the fragment's view fields and removing the
 * button listener.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class AvailableCouponFragment_ViewBinding implements Unbinder {
  private AvailableCouponFragment target;

  /**
   * Kept only so unbind can remove the click listener, because that listener captures target.
   */
  private View view2click;

  public AvailableCouponFragment_ViewBinding(final AvailableCouponFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View because the same object is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, ResourceIds.btn_confirm, "field 'confirmButton' and method 'notifySelectedCoupon'");
    target.confirmButton = Utils.castView(view, ResourceIds.btn_confirm, "field 'confirmButton'", Button.class);
    view2click = view;
    // Debounced, so a repeat tap before the first one is handled does not call notifySelectedCoupon
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifySelectedCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    AvailableCouponFragment target = this.target;
    // A second unbind fails here, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.confirmButton = null;

    view2click.setOnClickListener(null);
    view2click = null;
  }
}
