/*
 * Looks up the four text views of a privacy-policy update dialog (positive and negative choices,
 * title and content) and stores them in the dialog's fields. No tap handlers are attached here, so
 * any reaction to positiveText or negativeText has to be set on those fields by the dialog.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class UpdatePrivacyPolicyDialog_ViewBinding implements Unbinder {
  private UpdatePrivacyPolicyDialog target;

  public UpdatePrivacyPolicyDialog_ViewBinding(UpdatePrivacyPolicyDialog target, View source) {
    this.target = target;

    target.positiveText = Utils.findRequiredViewAsType(source, ResourceIds.tv_positive, "field 'positiveText'", TextView.class);
    target.negativeText = Utils.findRequiredViewAsType(source, ResourceIds.tv_negative, "field 'negativeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, ResourceIds.tv_content, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePrivacyPolicyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets makes a repeated unbind throw instead of clearing
    // twice.
    this.target = null;

    target.positiveText = null;
    target.negativeText = null;
    target.titleText = null;
    target.contentText = null;
  }
}
