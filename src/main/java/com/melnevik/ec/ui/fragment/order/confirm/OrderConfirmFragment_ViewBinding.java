/*
 * Wires an OrderConfirmFragment's screen to its inflated views: seventeen fields are looked up
 * under the root view, and seven views get debounced click listeners that call fragment methods
 * such as submitWithTrack and onExchangeCommit. The constructor must run before the fragment
 * touches any bound field, and unbind must run only once; afterwards the fields are null and the
 * listeners are removed. Each view given a listener is also kept in one of the view2id fields, so
 * unbind can reach it without a new lookup.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class OrderConfirmFragment_ViewBinding implements Unbinder {
  private OrderConfirmFragment target;

  /**
   * Views holding click listeners, one per handler in constructor order from btn_commit to
   * iv_price_info. Each listener captures target, so these must be cleared in unbind to let the
   * fragment go.
   */
  private View view2id;
  private View view2id1;
  private View view2id2;
  private View view2id3;
  private View view2id4;
  private View view2id5;
  private View view2id6;

  public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent from source or the view
    // has the wrong type. A layout change that drops one of these ids therefore breaks binding
    // here rather than later through a null field, and fields assigned before the failure stay
    // set.
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.bottomPaymentText = Utils.findRequiredViewAsType(source, ResourceIds.tv_real_payment, "field 'bottomPaymentText'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.btn_commit, "field 'submitButton' and method 'submitWithTrack'");
    target.submitButton = Utils.castView(view, ResourceIds.btn_commit, "field 'submitButton'", Button.class);
    view2id = view;
    // Butter Knife's debounce flag is shared by all its click listeners, so a tap on submit also
    // blocks a tap on any other debounced view until the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitWithTrack();
      }
    });
    // Bound without a type check, so any view class under these ids is accepted.
    target.exchangeBottomView = Utils.findRequiredView(source, ResourceIds.view_exchange_bottom, "field 'exchangeBottomView'");
    target.bottomLayout = Utils.findRequiredView(source, ResourceIds.ll_bottom, "field 'bottomLayout'");
    target.cardRecommendView = Utils.findRequiredView(source, ResourceIds.view_card_recommend, "field 'cardRecommendView'");
    target.cardPriceText = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_price, "field 'cardPriceText'", TextView.class);
    target.cardDescText = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_desc, "field 'cardDescText'", TextView.class);
    // Clicking a CheckBox toggles it before the listener runs, so onCardCheckChanged sees the new
    // checked state.
    view = Utils.findRequiredView(source, ResourceIds.cb_card, "field 'exchangeCardCheckBox' and method 'onCardCheckChanged'");
    target.exchangeCardCheckBox = Utils.castView(view, ResourceIds.cb_card, "field 'exchangeCardCheckBox'", CheckBox.class);
    view2id1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardCheckChanged();
      }
    });
    target.toastText = Utils.findRequiredViewAsType(source, ResourceIds.tv_toast, "field 'toastText'", TextView.class);
    target.bottomRecommendView = Utils.findRequiredView(source, ResourceIds.bottom_recommend_view, "field 'bottomRecommendView'");
    target.cardSalePriceText = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_sale_price, "field 'cardSalePriceText'", TextView.class);
    // Same as cb_card: updateSubmitEnabled runs after the box has toggled.
    view = Utils.findRequiredView(source, ResourceIds.cb_card_submit, "field 'submitCardCheckBox' and method 'updateSubmitEnabled'");
    target.submitCardCheckBox = Utils.castView(view, ResourceIds.cb_card_submit, "field 'submitCardCheckBox'", CheckBox.class);
    view2id2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSubmitEnabled();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_buy_recommend_card, "field 'buyRecommendCardText' and method 'checkCityDeliveryTip'");
    target.buyRecommendCardText = Utils.castView(view, ResourceIds.tv_buy_recommend_card, "field 'buyRecommendCardText'", TextView.class);
    view2id3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCityDeliveryTip();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_agree_buy, "field 'agreeBuyText' and method 'openBuyNotice'");
    target.agreeBuyText = Utils.castView(view, ResourceIds.tv_agree_buy, "field 'agreeBuyText'", TextView.class);
    view2id4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBuyNotice();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_commit_exchange, "field 'exchangeSubmitButton' and method 'onExchangeCommit'");
    target.exchangeSubmitButton = Utils.castView(view, ResourceIds.btn_commit_exchange, "field 'exchangeSubmitButton'", Button.class);
    view2id5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeCommit();
      }
    });
    // This image has no field in the fragment and is bound only for its click, so its listener is
    // the only thing unbind clears for it.
    view = Utils.findRequiredView(source, ResourceIds.iv_price_info, "method 'showCardNotice'");
    view2id6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCardNotice();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmFragment target = this.target;
    // Refuses a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps the fragment from holding on to the view tree after its
    // views are gone.
    target.recyclerView = null;
    target.toolbar = null;
    target.bottomPaymentText = null;
    target.submitButton = null;
    target.exchangeBottomView = null;
    target.bottomLayout = null;
    target.cardRecommendView = null;
    target.cardPriceText = null;
    target.cardDescText = null;
    target.exchangeCardCheckBox = null;
    target.toastText = null;
    target.bottomRecommendView = null;
    target.cardSalePriceText = null;
    target.submitCardCheckBox = null;
    target.buyRecommendCardText = null;
    target.agreeBuyText = null;
    target.exchangeSubmitButton = null;

    // Removing each listener drops the view's reference to the captured target, and the holder
    // fields are then nulled as well.
    view2id.setOnClickListener(null);
    view2id = null;
    view2id1.setOnClickListener(null);
    view2id1 = null;
    view2id2.setOnClickListener(null);
    view2id2 = null;
    view2id3.setOnClickListener(null);
    view2id3 = null;
    view2id4.setOnClickListener(null);
    view2id4 = null;
    view2id5.setOnClickListener(null);
    view2id5 = null;
    view2id6.setOnClickListener(null);
    view2id6 = null;
  }
}
