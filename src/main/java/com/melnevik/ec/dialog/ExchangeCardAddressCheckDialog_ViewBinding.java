/*
 * Connects ExchangeCardAddressCheckDialog to its layout by finding five views by id and storing
 * them in the dialog's fields. No click listeners are set here, not even on closeIcon or
 * finishButton, so the binding keeps only the dialog and unbind just nulls the five fields.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class ExchangeCardAddressCheckDialog_ViewBinding implements Unbinder {
  private ExchangeCardAddressCheckDialog target;

  public ExchangeCardAddressCheckDialog_ViewBinding(ExchangeCardAddressCheckDialog target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or holds a view of another
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'closeIcon'", ImageView.class);
    target.finishButton = Utils.findRequiredViewAsType(source, ResourceIds.tv_finish_check, "field 'finishButton'", TextView.class);
    target.addAddressView = Utils.findRequiredViewAsType(source, ResourceIds.tv_add_address, "field 'addAddressView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeCardAddressCheckDialog target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeIcon = null;
    target.finishButton = null;
    target.addAddressView = null;
    target.titleView = null;
  }
}
