/*
 * Declares the view handle for a layout with a list, an order label and an order row. These three
 * views are public fields. The member, the list adapter and the action handler sit in protected
 * fields that a concrete subclass fills through the abstract setters and reads when it rebinds.
 * Callers go through the setters, because assigning the fields alone schedules no view update.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.ui.fragment.buying.MineFragment;

public abstract class FragmentBuyingMineBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvMyOrder;

  public final RelativeLayout viewOrder;

  /**
   * Holds the last member passed to setMember, or null before any call. The subclass reads it at
   * bind time, not at the moment it is set.
   */
  protected Member mMember;

  protected BaseQuickAdapter mAdapter;

  protected MineFragment.MineActions mHandler;

  protected FragmentBuyingMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvMyOrder, RelativeLayout viewOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvMyOrder = tvMyOrder;
    this.viewOrder = viewOrder;
  }

  public abstract void setMember(Member member);

  public abstract void setAdapter(BaseQuickAdapter adapter);

  public abstract void setHandler(MineFragment.MineActions handler);
}
