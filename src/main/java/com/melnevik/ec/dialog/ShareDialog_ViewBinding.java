/*
 * Binds three click targets of the ShareDialog: the moments button, the close image and the WeChat
 * share button, each routed through a debounced listener to shareToMoments, dismissDialog or
 * shareToWechat. Only the moments button is also exposed as a dialog field. The binder keeps its
 * own reference to each clicked view so that unbind can detach all three listeners.
 */
package com.melnevik.ec.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View shareMomentsButton;
  private View closeButton;
  private View shareWechatButton;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both a field and a method, so the same View object is written to
    // target.momentsButton and to shareMomentsButton.
    view = Utils.findRequiredView(source, ResourceIds.btn_share_moments, "field 'momentsButton' and method 'shareToMoments'");
    target.momentsButton = view;
    shareMomentsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToMoments();
      }
    });
    closeButton = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'dismissDialog'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    shareWechatButton = Utils.findRequiredView(source, ResourceIds.btn_share_wechat, "method 'shareToWechat'");
    shareWechatButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWechat();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's field is cleared here, while the listener is removed below through the binder's
    // copy, which refers to the same view.
    target.momentsButton = null;

    shareMomentsButton.setOnClickListener(null);
    shareMomentsButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    shareWechatButton.setOnClickListener(null);
    shareWechatButton = null;
  }
}
