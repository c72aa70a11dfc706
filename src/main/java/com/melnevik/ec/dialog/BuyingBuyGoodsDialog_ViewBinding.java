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
   * The ids below must exist in source with the stated types, or construction throws. Unlike
   * BuyGoodsDialog, tv_num_limit is not looked up, so the layout need not have it.
   */
  public BuyingBuyGoodsDialog_ViewBinding(final BuyingBuyGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvNorms = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'mTvNorms'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'mTvPrice'", TextView.class);
    target.mNumberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'mNumberPicker'", NumberPicker.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlActivity = Utils.findRequiredViewAsType(source, ResourceIds.ll_activity, "field 'mLlActivity'", LinearLayout.class);
    target.mTvActivityTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
    target.mTvActivityMsg = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_msg, "field 'mTvActivityMsg'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'close'");
    closeView = view;
    // Taps that repeat before the first is handled are dropped, so close and confirm each run once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    BuyingBuyGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvNorms = null;
    target.mTvPrice = null;
    target.mNumberPicker = null;
    target.mTvDesc = null;
    target.mLlActivity = null;
    target.mTvActivityTitle = null;
    target.mTvActivityMsg = null;

    // Both listeners hold target. Removing them stops the views from keeping the dialog alive
    // after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
