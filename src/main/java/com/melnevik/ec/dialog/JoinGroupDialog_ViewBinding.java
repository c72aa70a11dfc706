package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.NumberPicker;

/**
 * This class only binds fields and sets no listeners. Any click handling on mIvClose or mTvConfirm
 * must be attached by the dialog itself.
 */
public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  public JoinGroupDialog_ViewBinding(JoinGroupDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvNorms = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'mTvNorms'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'mTvPrice'", TextView.class);
    // The view at number_picker must be this app's NumberPicker. A view of any other class fails
    // the type check and throws.
    target.mNumberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'mNumberPicker'", NumberPicker.class);
    target.mTvNumLimit = Utils.findRequiredViewAsType(source, ResourceIds.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, ResourceIds.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // After unbind all ten fields are null, so dialog code that touches them must run only while
    // the bindings are active.
    JoinGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvNorms = null;
    target.mTvPrice = null;
    target.mNumberPicker = null;
    target.mTvNumLimit = null;
    target.mTvDesc = null;
    target.mTvConfirm = null;
  }
}
