package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the company tab binding. The icon view is public so callers can set it directly, while
 * text changes only through setText.
 */
public abstract class ViewCompanyHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  protected Integer text;

  protected ViewCompanyHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
      this.icon = icon;
  }

  public abstract void setText(@Nullable Integer text);
}
