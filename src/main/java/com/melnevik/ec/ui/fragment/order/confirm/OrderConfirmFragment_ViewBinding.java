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

/**
 * Binds the order confirm screen. Every lookup is required, so a missing id or a view of the wrong
 * type throws during construction. Seven views get debounced click handlers. Each one is held in a
 * view2id field so unbind() can detach it.
 */
public class OrderConfirmFragment_ViewBinding implements Unbinder {
  private OrderConfirmFragment target;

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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mTvBottomPayment = Utils.findRequiredViewAsType(source, ResourceIds.tv_real_payment, "field 'mTvBottomPayment'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.btn_commit, "field 'mBtnCommit' and method 'orderCommit'");
    target.mBtnCommit = Utils.castView(view, ResourceIds.btn_commit, "field 'mBtnCommit'", Button.class);
    // The numbered view2id fields follow the order in which handlers are attached, starting with
    // the commit button here.
    view2id = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderCommit();
      }
    });
    target.viewExchangeBottom = Utils.findRequiredView(source, ResourceIds.view_exchange_bottom, "field 'viewExchangeBottom'");
    target.viewBottom = Utils.findRequiredView(source, ResourceIds.ll_bottom, "field 'viewBottom'");
    target.viewCardRecommend = Utils.findRequiredView(source, ResourceIds.view_card_recommend, "field 'viewCardRecommend'");
    target.tvCardPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    // Clicking a CheckBox toggles it before the listener runs, so clickRecommendCard sees the new
    // checked state.
    view = Utils.findRequiredView(source, ResourceIds.cb_card, "field 'cbRecommendCard' and method 'clickRecommendCard'");
    target.cbRecommendCard = Utils.castView(view, ResourceIds.cb_card, "field 'cbRecommendCard'", CheckBox.class);
    view2id1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecommendCard();
      }
    });
    target.tvToast = Utils.findRequiredViewAsType(source, ResourceIds.tv_toast, "field 'tvToast'", TextView.class);
    target.viewBottomRecommend = Utils.findRequiredView(source, ResourceIds.bottom_recommend_view, "field 'viewBottomRecommend'");
    target.tvCardSalePrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_sale_price, "field 'tvCardSalePrice'", TextView.class);
    // Same as cb_card: selectBuyRecommendCard runs after the box has toggled.
    view = Utils.findRequiredView(source, ResourceIds.cb_card_submit, "field 'cbCardSubmit' and method 'selectBuyRecommendCard'");
    target.cbCardSubmit = Utils.castView(view, ResourceIds.cb_card_submit, "field 'cbCardSubmit'", CheckBox.class);
    view2id2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBuyRecommendCard();
      }
    });
    // Bound as a TextView even though the field is named as a button.
    view = Utils.findRequiredView(source, ResourceIds.tv_buy_recommend_card, "field 'btnBuyRecommendCard' and method 'buyRecommendCard'");
    target.btnBuyRecommendCard = Utils.castView(view, ResourceIds.tv_buy_recommend_card, "field 'btnBuyRecommendCard'", TextView.class);
    view2id3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyRecommendCard();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_agree_buy, "field 'tvAgreeBuy' and method 'showNotesToBuy'");
    target.tvAgreeBuy = Utils.castView(view, ResourceIds.tv_agree_buy, "field 'tvAgreeBuy'", TextView.class);
    view2id4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotesToBuy();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_commit_exchange, "field 'mBtnCommitExchange' and method 'exchangeOrderCommit'");
    target.mBtnCommitExchange = Utils.castView(view, ResourceIds.btn_commit_exchange, "field 'mBtnCommitExchange'", Button.class);
    view2id5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeOrderCommit();
      }
    });
    // This view gets only a handler and no field, so the fragment holds no reference to it.
    view = Utils.findRequiredView(source, ResourceIds.iv_price_info, "method 'showRecommendCardInfo'");
    view2id6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecommendCardInfo();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() throws before anything else is touched.
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTvBottomPayment = null;
    target.mBtnCommit = null;
    target.viewExchangeBottom = null;
    target.viewBottom = null;
    target.viewCardRecommend = null;
    target.tvCardPrice = null;
    target.tvCardDesc = null;
    target.cbRecommendCard = null;
    target.tvToast = null;
    target.viewBottomRecommend = null;
    target.tvCardSalePrice = null;
    target.cbCardSubmit = null;
    target.btnBuyRecommendCard = null;
    target.tvAgreeBuy = null;
    target.mBtnCommitExchange = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from reaching it
    // after unbind.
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
