/*
 * Binds a RecyclerView and a date text into the RecommendCardListDialog and wires the close image
 * so that a click calls dismissDialog on it. The close view is kept in a binder field, not on the
 * dialog, because unbind needs it to remove the listener.
 */
package com.melnevik.ec.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class RecommendCardListDialog_ViewBinding implements Unbinder {
  private RecommendCardListDialog target;

  private View closeButton;

  public RecommendCardListDialog_ViewBinding(final RecommendCardListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dateText = Utils.findRequiredViewAsType(source, ResourceIds.tv_date, "field 'dateText'", TextView.class);
    // Only setOnClickListener is used on this view, so it is fetched without a cast; the quoted
    // text only feeds the error raised when iv_close is absent.
    closeButton = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'close'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap dismisses only once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCardListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dateText = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
