/*
 * Binds the address and nearby-place views of an LbsDetailFragment, plus one string resource, and
 * releases the views on unbind. The constructor fills seven view fields from source, then reads a
 * default city string through the source view's context. unbind clears only the view fields. A
 * second unbind throws because the binding clears its own reference to the fragment first.
 */
package com.melnevik.ec.ui.fragment.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import app.res.StringIds;

public class LbsDetailFragment_ViewBinding implements Unbinder {
  private LbsDetailFragment target;

  public LbsDetailFragment_ViewBinding(LbsDetailFragment target, View source) {
    this.target = target;

    // Both recycler views are required: if either id is missing from source, the constructor
    // throws before any later field is set, leaving the fragment partly bound.
    target.receiverRecycler = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_address, "field 'receiverRecycler'", RecyclerView.class);
    target.poiRecycler = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_poi, "field 'poiRecycler'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, ResourceIds.tv_address, "field 'addressView'", TextView.class);
    target.relocateView = Utils.findRequiredViewAsType(source, ResourceIds.tv_location_again, "field 'relocateView'", TextView.class);
    target.circleImage = Utils.findRequiredViewAsType(source, ResourceIds.image_circle, "field 'circleImage'", ImageView.class);
    target.addAddressView = Utils.findRequiredViewAsType(source, ResourceIds.tv_add_address, "field 'addAddressView'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, ResourceIds.tv_none, "field 'emptyView'", TextView.class);

    // The resources come from the view's context, so the string is resolved for that context's
    // current configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // city is a plain string rather than a view, so unbind leaves it set. Holding it does not
    // keep the view tree alive.
    target.city = res.getString(StringIds.default_address_hz);
  }

  @Override
  public void unbind() {
    LbsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverRecycler = null;
    target.poiRecycler = null;
    target.addressView = null;
    target.relocateView = null;
    target.circleImage = null;
    target.addAddressView = null;
    target.emptyView = null;
  }
}
