/*
 * Binds the views of a coupon screen into a GetCouponFragment: a custom toolbar and countdown
 * view, a header image, a pull-to-refresh layout around a list, rule text, a button and an
 * empty-view container. The constructor assigns all eight fields from source, and unbind sets the
 * same eight back to null so the fragment stops holding the view tree. unbind may be called at
 * most once.
 */
package com.melnevik.ec.ui.fragment.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.TimerCountDownView;

public class GetCouponFragment_ViewBinding implements Unbinder {
  private GetCouponFragment target;

  public GetCouponFragment_ViewBinding(GetCouponFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.timerView = Utils.findRequiredViewAsType(source, ResourceIds.view_timer, "field 'timerView'", TimerCountDownView.class);
    target.headImage = Utils.findRequiredViewAsType(source, ResourceIds.iv_head, "field 'headImage'", ImageView.class);
    // The refresh layout and the recycler view are looked up independently; only their ids and
    // classes are checked, not how they are nested.
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule, "field 'ruleText'", TextView.class);
    target.btnGetCoupon = Utils.findRequiredViewAsType(source, ResourceIds.btn_get_coupon, "field 'btnGetCoupon'", Button.class);
    target.emptyViewContainer = Utils.findRequiredViewAsType(source, ResourceIds.fl_empty_view, "field 'emptyViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local before clearing it lets the rest of unbind reach the fragment
    // while the binding itself no longer refers to it.
    GetCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.timerView = null;
    target.headImage = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.ruleText = null;
    target.btnGetCoupon = null;
    target.emptyViewContainer = null;
  }
}
