package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class ExchangeCardAddressCheckDialog_ViewBinding implements Unbinder {
  private ExchangeCardAddressCheckDialog target;

  /**
   * Only fields are bound here, with no click listeners, so unbind has nothing to detach. A
   * missing or mistyped id throws IllegalStateException.
   */
  public ExchangeCardAddressCheckDialog_ViewBinding(ExchangeCardAddressCheckDialog target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, ResourceIds.iv_close, "field 'mIvClose'", ImageView.class);
    // The field name differs from its id, tv_finish_check. Renaming either one means updating this
    // lookup.
    target.mTvFinish = Utils.findRequiredViewAsType(source, ResourceIds.tv_finish_check, "field 'mTvFinish'", TextView.class);
    target.mTvAddAddress = Utils.findRequiredViewAsType(source, ResourceIds.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeCardAddressCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvClose = null;
    target.mTvFinish = null;
    target.mTvAddAddress = null;
    target.mTvTitle = null;
  }
}
