/*
 * Connects BuyGoodsDialog to its layout. The constructor resolves eleven views by id into the
 * dialog's fields, then gives the close icon and the confirm text click listeners that call
 * onCloseClicked and onConfirmClicked. The binding keeps the dialog and both clickable views so
 * that unbind can clear the fields and detach the listeners. unbind must run at most once after
 * construction.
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
import com.melnevik.yststore.ui.tag.TagTextView;

public class BuyGoodsDialog_ViewBinding implements Unbinder {
  private BuyGoodsDialog target;

  private View closeView;

  private View confirmView;

  /**
   * target is final because both anonymous listeners capture it. Each lookup throws
   * IllegalStateException if the id is absent or the view is not of the requested class, and the
   * message names the field or method from the description string. Any fields set before the
   * failing lookup stay assigned.
   */
  public BuyGoodsDialog_ViewBinding(final BuyGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, ResourceIds.iv_goods, "field 'goodsImage'", ImageView.class);
    // goodsNameView must be a TagTextView or a subclass here, unlike the plain TextView used for
    // most text fields.
    target.goodsNameView = Utils.findRequiredViewAsType(source, ResourceIds.tv_goods_name, "field 'goodsNameView'", TagTextView.class);
    target.normsView = Utils.findRequiredViewAsType(source, ResourceIds.tv_norms, "field 'normsView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, ResourceIds.tv_price, "field 'priceView'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, ResourceIds.number_picker, "field 'numberPicker'", NumberPicker.class);
    target.limitView = Utils.findRequiredViewAsType(source, ResourceIds.tv_num_limit, "field 'limitView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'descView'", TextView.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, ResourceIds.ll_activity, "field 'activityLayout'", LinearLayout.class);
    target.activityTitleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_title, "field 'activityTitleView'", TextView.class);
    target.activityMsgView = Utils.findRequiredViewAsType(source, ResourceIds.tv_activity_msg, "field 'activityMsgView'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onCloseClicked'");
    closeView = view;
    // The debouncing listener drops taps that repeat before the first is handled, so
    // onCloseClicked and onConfirmClicked each run once per burst.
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
    BuyGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.goodsImage = null;
    target.goodsNameView = null;
    target.normsView = null;
    target.priceView = null;
    target.numberPicker = null;
    target.limitView = null;
    target.descView = null;
    target.activityLayout = null;
    target.activityTitleView = null;
    target.activityMsgView = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // dialog. Nulling closeView and confirmView then releases the views from the binding.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
