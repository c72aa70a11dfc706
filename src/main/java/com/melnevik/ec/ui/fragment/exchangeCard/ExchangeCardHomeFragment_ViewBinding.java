/*
 * Binds the views of an ExchangeCardHomeFragment: a toolbar, a card list, an advert image,
 * location text, an app bar, a tab layout, the coordinator root and an empty-view container. The
 * constructor writes each of the eight fields from source in turn. unbind nulls the same eight
 * fields and refuses a second call.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class ExchangeCardHomeFragment_ViewBinding implements Unbinder {
  private ExchangeCardHomeFragment target;

  /**
   * Lookups run in field order, so if one id is absent or has the wrong class, the
   * IllegalStateException leaves earlier fields set and later ones untouched.
   */
  public ExchangeCardHomeFragment_ViewBinding(ExchangeCardHomeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_exchange_card, "field 'recyclerView'", RecyclerView.class);
    target.advertImage = Utils.findRequiredViewAsType(source, ResourceIds.iv_advert, "field 'advertImage'", ImageView.class);
    target.locationText = Utils.findRequiredViewAsType(source, ResourceIds.location, "field 'locationText'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, ResourceIds.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, ResourceIds.tab, "field 'tabLayout'", TabLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, ResourceIds.root, "field 'rootLayout'", CoordinatorLayout.class);
    target.emptyViewContainer = Utils.findRequiredViewAsType(source, ResourceIds.fl_empty_view, "field 'emptyViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // unbind clears its own reference before nulling fields, so calling it again throws instead of
    // releasing an already released fragment a second time.
    ExchangeCardHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.advertImage = null;
    target.locationText = null;
    target.appBar = null;
    target.tabLayout = null;
    target.rootLayout = null;
    target.emptyViewContainer = null;
  }
}
