/*
 * Binds a coupon dialog's list, title and background image from its layout into the dialog's
 * fields, and sends close-button taps to onCloseClick with the tapped view. The constructor does
 * all lookups up front. unbind clears the fields and the listener and may run only once.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View closeView;

  public CouponDialog_ViewBinding(CouponDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, ResourceIds.iv_bg, "field 'backgroundView'", ImageView.class);
    view = Utils.findRequiredView(source, ResourceIds.btn_close, "method 'onCloseClick'");
    closeView = view;
    // The listener is debounced, so a burst of taps calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
    target.backgroundView = null;

    // The anonymous listener captured the constructor's target parameter, not the field, so
    // nulling this.target alone would not stop it reaching the dialog. Removing it from the view
    // drops that reference.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
