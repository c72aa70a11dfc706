/*
 * Binds the order-submit screen: the list, the toolbar, the total-payment label and the commit
 * button are found in the source view, and the button's clicks are routed to the fragment's
 * commit. unbind nulls the four fields, then detaches the click listener from the kept button
 * view, and throws if the binding was already cleared.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class GroupBuyOrderSubmitFragment_ViewBinding implements Unbinder {
  private GroupBuyOrderSubmitFragment target;

  private View btnCommitView;

  public GroupBuyOrderSubmitFragment_ViewBinding(final GroupBuyOrderSubmitFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    // The label is stored in tvTotalPayment but is looked up under the tv_real_payment id.
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, ResourceIds.tv_real_payment, "field 'tvTotalPayment'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.btn_commit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, ResourceIds.btn_commit, "field 'btnCommit'", Button.class);
    // The binding keeps its own reference so the listener can be removed after btnCommit is
    // nulled.
    this.btnCommitView = view;
    // Debounced, so a fast double tap on commit calls commit only once per main-thread turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // commit takes no arguments, so the clicked view is dropped here.
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.tvTotalPayment = null;
    target.btnCommit = null;

    // Without this, the anonymous listener would keep the final target reachable from the button
    // after unbind.
    this.btnCommitView.setOnClickListener(null);
    this.btnCommitView = null;
  }
}
