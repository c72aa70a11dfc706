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
   * Every id below must exist in source, or construction throws. Field names start with lowercase
   * mtv and must match the dialog's fields exactly.
   */
  public LogisticsInfoDialog_ViewBinding(final LogisticsInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mtvDeliveryType = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_type, "field 'mtvDeliveryType'", TextView.class);
    target.mtvDeliveryParty = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_party, "field 'mtvDeliveryParty'", TextView.class);
    target.mtvDeliveryPerson = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_person, "field 'mtvDeliveryPerson'", TextView.class);
    target.mtvDeliveryPhone = Utils.findRequiredViewAsType(source, ResourceIds.tv_delivery_phone, "field 'mtvDeliveryPhone'", TextView.class);
    target.mtvLogisticsCompany = Utils.findRequiredViewAsType(source, ResourceIds.tv_logistics_company, "field 'mtvLogisticsCompany'", TextView.class);
    target.mtvTrackNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_track_num, "field 'mtvTrackNum'", TextView.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.mViewTrackNum = Utils.findRequiredView(source, ResourceIds.view_track_num, "field 'mViewTrackNum'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'close'");
    closeView = view;
    // Repeated taps before the first is handled are dropped, so close runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvDeliveryType = null;
    target.mtvDeliveryParty = null;
    target.mtvDeliveryPerson = null;
    target.mtvDeliveryPhone = null;
    target.mtvLogisticsCompany = null;
    target.mtvTrackNum = null;
    target.mViewTrackNum = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the view from keeping the dialog alive after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
