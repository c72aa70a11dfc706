package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  /**
   * Each lookup throws if its id is absent or the view is not the stated type, and the fields
   * after it are then left unassigned.
   */
  public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUnderLinePrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_underline_price, "field 'mTvUnderLinePrice'", TextView.class);
    target.mPayRv = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mPayRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so unbind can run only once per binding instance.
    this.target = null;

    target.mIvClose = null;
    target.mBtnConfirm = null;
    target.mTvPrice = null;
    target.mTvUnderLinePrice = null;
    target.mPayRv = null;
  }
}
