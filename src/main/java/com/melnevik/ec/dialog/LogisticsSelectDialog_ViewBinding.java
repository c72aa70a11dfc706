/*
 * Binds a logistics-choice dialog's list and makes the close icon call close on tap; unbind
 * reverses both. close takes no argument, so the tapped view passed to doClick is dropped.
 */
package com.melnevik.ec.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class LogisticsSelectDialog_ViewBinding implements Unbinder {
  private LogisticsSelectDialog target;

  private View closeView;

  public LogisticsSelectDialog_ViewBinding(LogisticsSelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener still reaches the dialog through the captured constructor parameter after
    // this.target is cleared, so it must be removed from the view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
