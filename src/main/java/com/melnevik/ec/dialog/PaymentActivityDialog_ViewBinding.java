/*
 * Looks up seven views in the inflated layout by resource id and stores each one, cast to its
 * widget class, in a field of the PaymentActivityDialog. unbind nulls those same fields again. No
 * listeners are attached, so unbind only has to drop references, and it may run once per binding.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class PaymentActivityDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null here marks the binding as spent.
   */
  private PaymentActivityDialog target;

  public PaymentActivityDialog_ViewBinding(PaymentActivityDialog target, View source) {
    this.target = target;

    // Every lookup is required, so the constructor must receive the already inflated layout. The
    // quoted text only names the field in the error raised when the id is absent or the view is of
    // another class.
    target.closeButton = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'closeButton'", ImageView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'confirmButton'", Button.class);
    target.priceText = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'priceText'", TextView.class);
    target.alipayLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_alipay, "field 'alipayLayout'", LinearLayout.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.alipayCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.cb_alipay, "field 'alipayCheckBox'", CheckBox.class);
    target.wechatCheckBox = Utils.findRequiredViewAsType(source, ResourceIds.cb_wechat, "field 'wechatCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PaymentActivityDialog target = this.target;
    // Because target is cleared just below, a second call always reaches this check and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.confirmButton = null;
    target.priceText = null;
    target.alipayLayout = null;
    target.wechatLayout = null;
    target.alipayCheckBox = null;
    target.wechatCheckBox = null;
  }
}
