package com.melnevik.ec.ui.fragment.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * Binds the location-picker views and a default city string into the fragment.
 */
public class LbsDetailFragment_ViewBinding implements Unbinder {
  private LbsDetailFragment target;

  public LbsDetailFragment_ViewBinding(LbsDetailFragment target, View source) {
    this.target = target;

    target.mRvAddress = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_address, "field 'mRvAddress'", RecyclerView.class);
    target.mRvPoi = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view_poi, "field 'mRvPoi'", RecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, ResourceIds.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvLocationAgain = Utils.findRequiredViewAsType(source, ResourceIds.tv_location_again, "field 'mTvLocationAgain'", TextView.class);
    target.mIvLocationAgain = Utils.findRequiredViewAsType(source, ResourceIds.image_circle, "field 'mIvLocationAgain'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, ResourceIds.tv_add_address, "field 'mTvAdd'", TextView.class);
    target.mTvNone = Utils.findRequiredViewAsType(source, ResourceIds.tv_none, "field 'mTvNone'", TextView.class);

    // The string is read through the root view's context, so it resolves against that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // mCity is a plain string rather than a view, so unbind leaves it set. Holding it does not
    // keep the view tree alive.
    target.mCity = res.getString(StringIds.default_address_hz);
  }

  @Override
  public void unbind() {
    LbsDetailFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddress = null;
    target.mRvPoi = null;
    target.mTvAddress = null;
    target.mTvLocationAgain = null;
    target.mIvLocationAgain = null;
    target.mTvAdd = null;
    target.mTvNone = null;
  }
}
