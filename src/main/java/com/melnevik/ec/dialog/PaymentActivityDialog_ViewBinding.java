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

/**
 * Binds the payment dialog's views onto its fields. Every lookup is required, so a layout missing
 * an id, or using another widget type there, throws here rather than leaving a null field.
 */
public class PaymentActivityDialog_ViewBinding implements Unbinder {
  private PaymentActivityDialog target;

  public PaymentActivityDialog_ViewBinding(PaymentActivityDialog target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if the lookup fails.
    target.mIvClose = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlAliPayment = Utils.findRequiredViewAsType(source, ResourceIds.ll_alipay, "field 'mLlAliPayment'", LinearLayout.class);
    target.mLlWeChatPayment = Utils.findRequiredViewAsType(source, ResourceIds.ll_wechat, "field 'mLlWeChatPayment'", LinearLayout.class);
    target.mCbAliPayment = Utils.findRequiredViewAsType(source, ResourceIds.cb_alipay, "field 'mCbAliPayment'", CheckBox.class);
    target.mCbWeChatPayment = Utils.findRequiredViewAsType(source, ResourceIds.cb_wechat, "field 'mCbWeChatPayment'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so the fields can still be nulled. A second unbind finds
    // target null and throws.
    PaymentActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mBtnConfirm = null;
    target.mTvPrice = null;
    target.mLlAliPayment = null;
    target.mLlWeChatPayment = null;
    target.mCbAliPayment = null;
    target.mCbWeChatPayment = null;
  }
}
