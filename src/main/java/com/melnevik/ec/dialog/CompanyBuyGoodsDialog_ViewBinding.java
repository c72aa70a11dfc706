/*
 * Connects CompanyBuyGoodsDialog to its layout. The constructor fills eleven dialog fields from
 * views found by id, then wires the close icon to dismissDialog and the confirm text to
 * submitPurchase through click listeners. The binding remembers the dialog and both clickable
 * views so that unbind can null the fields, remove the listeners and refuse a second call.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.NumberPicker;

public class CompanyBuyGoodsDialog_ViewBinding implements Unbinder {
  private CompanyBuyGoodsDialog target;

  private View closeView;

  private View confirmView;

  public CompanyBuyGoodsDialog_ViewBinding(final CompanyBuyGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'goodsImage'", ImageView.class);
    // The field names differ from the ids: nameView comes from tv_goods_name and specView from
    // tv_norms.
    target.nameView = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'nameView'", TextView.class);
    target.specView = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'specView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'priceView'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'numberPicker'", NumberPicker.class);
    target.limitView = Utils.findRequiredViewAsType(source, ResourceIds.tv_num_limit, "field 'limitView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'descView'", TextView.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_activity, "field 'activityLayout'", LinearLayout.class);
    target.activityTitleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_title, "field 'activityTitleView'", TextView.class);
    target.activityMsgView = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_msg, "field 'activityMsgView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissDialog'");
    closeView = view;
    // Repeated taps that come before the first is handled are dropped, so dismissDialog and
    // submitPurchase run once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // dismissDialog takes no argument, so the tapped view v is not passed on.
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_confirm, "method 'submitPurchase'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with close, the clicked view is ignored, and submitPurchase runs with no arguments.
        target.submitPurchase();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyBuyGoodsDialog target = this.target;
    // target is read into a local and the field is nulled before any other step. A repeated call
    // therefore fails here, not with a NullPointerException on the already cleared closeView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.goodsImage = null;
    target.nameView = null;
    target.specView = null;
    target.priceView = null;
    target.numberPicker = null;
    target.limitView = null;
    target.descView = null;
    target.activityLayout = null;
    target.activityTitleView = null;
    target.activityMsgView = null;

    // Listeners are removed before the view references are dropped, so neither view keeps the
    // dialog reachable through the captured target.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
