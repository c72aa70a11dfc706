/*
 * Connects ExchangeGoodsDialog to its layout by looking up ten views by id and assigning them to
 * the dialog's fields. The close icon and confirm button are stored as plain references. unbind
 * clears all ten fields once, and a second call throws.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.NumberPicker;

public class ExchangeGoodsDialog_ViewBinding implements Unbinder {
  private ExchangeGoodsDialog target;

  /**
   * Only fields are bound here. closeView and confirmButton get no listener, so unbind has no
   * click handler to detach.
   */
  public ExchangeGoodsDialog_ViewBinding(ExchangeGoodsDialog target, View source) {
    // target is not final, because no anonymous class captures it.
    this.target = target;

    // closeView is the dialog's own field here, typed ImageView, not a private view kept by the
    // binding.
    target.closeView = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'closeView'", ImageView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'goodsImageView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'goodsNameView'", TextView.class);
    target.normsView = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'normsView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'priceView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, ResourceIds.tv_address, "field 'addressView'", TextView.class);
    target.errorInfoView = Utils.findRequiredViewAsType(source, ResourceIds.tv_error_info, "field 'errorInfoView'", TextView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_bubble, "field 'bubbleView'", TextView.class);
    // numberPicker must be the project's NumberPicker class or a subclass, and any other view at
    // number_picker fails the cast check.
    target.numberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'numberPicker'", NumberPicker.class);
    // confirmButton is bound as a TextView from btn_confirm. The layout view must be a TextView or
    // a subclass, or the cast check throws.
    target.confirmButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeGoodsDialog target = this.target;
    // The target field is cleared before the dialog's fields, so a repeated call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.goodsImageView = null;
    target.goodsNameView = null;
    target.normsView = null;
    target.priceView = null;
    target.addressView = null;
    target.errorInfoView = null;
    target.bubbleView = null;
    target.numberPicker = null;
    target.confirmButton = null;
  }
}
