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
   * Only fields are bound here. mIvClose and mBtnConfirm get no listener, so unbind has no click
   * handler to detach.
   */
  public ExchangeGoodsDialog_ViewBinding(ExchangeGoodsDialog target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvNorms = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'mTvNorms'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, ResourceIds.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvErrorInfo = Utils.findRequiredViewAsType(source, ResourceIds.tv_error_info, "field 'mTvErrorInfo'", TextView.class);
    target.mTvBubble = Utils.findRequiredViewAsType(source, ResourceIds.tv_bubble, "field 'mTvBubble'", TextView.class);
    target.mNumberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'mNumberPicker'", NumberPicker.class);
    // mBtnConfirm is bound as a TextView from btn_confirm. The layout view must be a TextView or a
    // subclass, or the cast check throws.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, ResourceIds.btn_confirm, "field 'mBtnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvNorms = null;
    target.mTvPrice = null;
    target.mTvAddress = null;
    target.mTvErrorInfo = null;
    target.mTvBubble = null;
    target.mNumberPicker = null;
    target.mBtnConfirm = null;
  }
}
