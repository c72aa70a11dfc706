/*
 * Connects LogisticsInfoDialog to its layout. Six text views, a plain view and a RecyclerView are
 * stored in the dialog's fields, and the close icon sends taps to onCloseClick. The binding holds
 * the dialog and the close view until unbind nulls all eight fields, detaches the listener and
 * marks itself cleared, after which another unbind throws.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class LogisticsInfoDialog_ViewBinding implements Unbinder {
  private LogisticsInfoDialog target;

  private View closeView;

  /**
   * Every id below must exist in source, or construction throws. Field names must match the
   * dialog's fields exactly.
   */
  public LogisticsInfoDialog_ViewBinding(final LogisticsInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvDeliveryParty = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_party, "field 'tvDeliveryParty'", TextView.class);
    target.tvDeliveryPerson = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_person, "field 'tvDeliveryPerson'", TextView.class);
    target.tvDeliveryPhone = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_phone, "field 'tvDeliveryPhone'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, ResourceIds.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_track_num, "field 'tvTrackNum'", TextView.class);
    // trackNumView uses findRequiredView without a class, so any View at view_track_num is
    // accepted and no cast check runs.
    target.trackNumView = Utils.findRequiredView(source, ResourceIds.view_track_num, "field 'trackNumView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The close icon is looked up after all the fields, so a missing iv_close throws only after
    // the eight fields are already assigned.
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onCloseClick'");
    closeView = view;
    // Repeated taps before the first is handled are dropped, so onCloseClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryType = null;
    target.tvDeliveryParty = null;
    target.tvDeliveryPerson = null;
    target.tvDeliveryPhone = null;
    target.tvLogisticsCompany = null;
    target.tvTrackNum = null;
    target.trackNumView = null;
    target.recyclerView = null;

    // Detaching the listener removes the close view's path back to the dialog through the captured
    // target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
