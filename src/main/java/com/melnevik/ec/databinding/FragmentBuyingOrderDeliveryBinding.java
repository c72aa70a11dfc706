/*
 * Declares the view handle for an order delivery layout with a confirm button, an icon, a radio
 * button, a list and an included toolbar, all exposed as public fields. Two adapters, a confirm
 * handler and a station detail are held in protected fields that a subclass fills through the four
 * abstract setters. The included toolbar binding is public on this base type, so callers can reach
 * it directly.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;
import com.melnevik.ec.ui.fragment.buying.OrderDeliveryFragment;

public abstract class FragmentBuyingOrderDeliveryBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ImageView iconImage;

  public final RadioButton radioButton;

  public final RecyclerView recyclerView;

  /**
   * This is the included toolbar's own binding, so callers can work with it without going through
   * the subclass.
   */
  public final ToolbarBinding toolbarBinding;

  /**
   * Both adapters are declared as raw BaseQuickAdapter, so the setters accept an adapter of any
   * item type without a compile-time check.
   */
  protected BaseQuickAdapter stationAdapter;

  protected BaseQuickAdapter deliveryAdapter;

  protected OrderDeliveryFragment.DeliveryConfirmHandler handler;

  protected OrderConfirmStationDetailInfo stationDetail;

  protected FragmentBuyingOrderDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ImageView iconImage, RadioButton radioButton,
      RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setStationAdapter(BaseQuickAdapter stationAdapter);

  public abstract void setHandler(OrderDeliveryFragment.DeliveryConfirmHandler handler);

  public abstract void setDeliveryAdapter(BaseQuickAdapter deliveryAdapter);

  public abstract void setStationDetail(OrderConfirmStationDetailInfo stationDetail);
}
