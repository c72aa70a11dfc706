/*
 * Looks up ten views of a join-group dialog by id, including a custom NumberPicker, and stores
 * them in the dialog's fields; unbind sets each of those fields back to null. No view reference is
 * kept here, so target is the only state, and unbind's null check guards against running twice.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.NumberPicker;

/**
 * This class only binds fields and sets no listeners. Any click handling on ivClose or tvConfirm
 * must be attached by the dialog itself.
 */
public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  /**
   * Lookups run in order from tvTitle to tvConfirm. If one id is absent or its view has another
   * type, findRequiredViewAsType throws IllegalStateException, and the fields assigned before it
   * stay set on the dialog.
   */
  public JoinGroupDialog_ViewBinding(JoinGroupDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'ivClose'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNorms = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'tvNorms'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'tvPrice'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'numberPicker'", NumberPicker.class);
    target.tvNumLimit = Utils.findRequiredViewAsType(source, ResourceIds.tv_num_limit, "field 'tvNumLimit'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, ResourceIds.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a binding means adding its
    // reset too.
    target.tvTitle = null;
    target.ivClose = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvNorms = null;
    target.tvPrice = null;
    target.numberPicker = null;
    target.tvNumLimit = null;
    target.tvDesc = null;
    target.tvConfirm = null;
  }
}
