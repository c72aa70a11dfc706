/*
 * Binds the views of an ExchangeGoodsFragment: a list with pull-to-refresh, a toolbar, title,
 * city, start and end date text, and a cover image. The constructor writes all eight fields from
 * source, and unbind clears the same eight, so the fragment can read them only between the two
 * calls.
 */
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

public class ExchangeGoodsFragment_ViewBinding implements Unbinder {
  private ExchangeGoodsFragment target;

  public ExchangeGoodsFragment_ViewBinding(ExchangeGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, ResourceIds.tv_title, "field 'titleView'", TextView.class);
    target.cityView = Utils.findRequiredViewAsType(source, ResourceIds.tv_city, "field 'cityView'", TextView.class);
    // The end date is looked up before the start date; the lookups are independent, so the order
    // only decides which missing id is reported first.
    target.endDateView = Utils.findRequiredViewAsType(source, ResourceIds.tv_date_end, "field 'endDateView'", TextView.class);
    target.startDateView = Utils.findRequiredViewAsType(source, ResourceIds.tv_date_start, "field 'startDateView'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, ResourceIds.iv_card, "field 'coverView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A null target means this binding was already released, so a repeated unbind fails fast with
    // IllegalStateException.
    ExchangeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.toolbar = null;
    target.titleView = null;
    target.cityView = null;
    target.endDateView = null;
    target.startDateView = null;
    target.coverView = null;
  }
}
