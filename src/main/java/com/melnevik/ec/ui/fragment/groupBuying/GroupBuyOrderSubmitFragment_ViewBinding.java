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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mTvBottomPayment = Utils.findRequiredViewAsType(source, ResourceIds.tv_real_payment, "field 'mTvBottomPayment'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.btn_commit, "field 'mBtnCommit' and method 'click'");
    target.mBtnCommit = Utils.castView(view, ResourceIds.btn_commit, "field 'mBtnCommit'", Button.class);
    // The binding keeps its own reference so the listener can be removed after mBtnCommit is
    // nulled.
    this.btnCommitView = view;
    // Debounced, so a fast double tap on commit calls click only once per main-thread turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyOrderSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTvBottomPayment = null;
    target.mBtnCommit = null;

    // Detaching the listener drops the anonymous class's hold on the fragment through the button.
    this.btnCommitView.setOnClickListener(null);
    this.btnCommitView = null;
  }
}
