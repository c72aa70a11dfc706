/*
 * Connects BuyingBuyGoodsDialog to its layout. Ten views are found by id and stored in the
 * dialog's fields, and the close icon and confirm text get click listeners that call
 * onCloseClicked and onConfirmClicked. The binding holds the dialog and the two clickable views
 * until unbind clears the fields, detaches both listeners and marks itself cleared, so unbind
 * works only once.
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

public class BuyingBuyGoodsDialog_ViewBinding implements Unbinder {
  private BuyingBuyGoodsDialog target;

  private View closeView;

  private View confirmView;

  /**
   * Lookups run in order. The first id missing from source, or a view of the wrong class, throws
   * IllegalStateException with the quoted description and leaves earlier fields set. target is
   * final because the listeners capture it.
   */
  public BuyingBuyGoodsDialog_ViewBinding(final BuyingBuyGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'goodsImage'", ImageView.class);
    // goodsNameView is a plain TextView here, and no tv_num_limit view is looked up, so the layout
    // need not contain one.
    target.goodsNameView = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'goodsNameView'", TextView.class);
    target.normsView = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'normsView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'priceView'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'numberPicker'", NumberPicker.class);
    target.descView = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'descView'", TextView.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_activity, "field 'activityLayout'", LinearLayout.class);
    target.activityTitleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_title, "field 'activityTitleView'", TextView.class);
    target.activityMsgView = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_msg, "field 'activityMsgView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onCloseClicked'");
    closeView = view;
    // Taps that repeat before the first is handled are dropped, so onCloseClicked and
    // onConfirmClicked each run once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_confirm, "method 'onConfirmClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyingBuyGoodsDialog target = this.target;
    // The field is nulled right after this check, so a repeated call throws here rather than
    // dereferencing closeView, which would be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.goodsImage = null;
    target.goodsNameView = null;
    target.normsView = null;
    target.priceView = null;
    target.numberPicker = null;
    target.descView = null;
    target.activityLayout = null;
    target.activityTitleView = null;
    target.activityMsgView = null;

    // Detaching each listener before dropping the view reference stops the view from keeping the
    // dialog reachable through the captured target.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
