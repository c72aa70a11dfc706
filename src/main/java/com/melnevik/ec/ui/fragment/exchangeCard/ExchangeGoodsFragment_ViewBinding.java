package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the exchange-goods page: the list, the refresh container, the toolbar and card details
 * such as title, city and the start and end dates.
 */
public class ExchangeGoodsFragment_ViewBinding implements Unbinder {
  private ExchangeGoodsFragment target;

  public ExchangeGoodsFragment_ViewBinding(ExchangeGoodsFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout with the stated type. Otherwise binding throws and names
    // the field.
    target.mRv = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, ResourceIds.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvDateEnd = Utils.findRequiredViewAsType(source, ResourceIds.tv_date_end, "field 'mTvDateEnd'", TextView.class);
    target.mTvDateStart = Utils.findRequiredViewAsType(source, ResourceIds.tv_date_start, "field 'mTvDateStart'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, ResourceIds.iv_card, "field 'mIvCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields afterwards lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvCity = null;
    target.mTvDateEnd = null;
    target.mTvDateStart = null;
    target.mIvCard = null;
  }
}
