package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

/**
 * Binds four text views and sets no listeners. Clicks on tv_positive or tv_negative, if any, are
 * set by the dialog itself.
 */
public class UpdatePrivacyPolicyDialog_ViewBinding implements Unbinder {
  private UpdatePrivacyPolicyDialog target;

  public UpdatePrivacyPolicyDialog_ViewBinding(UpdatePrivacyPolicyDialog target, View source) {
    this.target = target;

    target.mTvPositive = Utils.findRequiredViewAsType(source, ResourceIds.tv_positive, "field 'mTvPositive'", TextView.class);
    target.mTvNegative = Utils.findRequiredViewAsType(source, ResourceIds.tv_negative, "field 'mTvNegative'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'mTvTitle'", TextView.class);
    // Every lookup is required, so all four ids must exist in the layout given as source.
    target.mTvContent = Utils.findRequiredViewAsType(source, ResourceIds.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePrivacyPolicyDialog target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPositive = null;
    target.mTvNegative = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
