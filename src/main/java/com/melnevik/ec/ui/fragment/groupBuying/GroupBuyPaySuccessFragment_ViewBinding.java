/*
 * Fills in the fourteen view fields of the group buy pay success fragment from its inflated
 * layout, including the custom progress bar, head portrait row and countdown timer views. No click
 * listeners are attached here, so this binding keeps no view references of its own beyond target.
 * The constructor must finish before the fragment touches these fields, and unbind sets all
 * fourteen back to null.
 */
package com.melnevik.ec.ui.fragment.groupBuying;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.GroupBuyPointProgressBar;
import com.melnevik.ec.ui.view.GroupBuyTimerCountDownView;
import com.melnevik.ec.ui.view.HeadPortraitGroupBuyView;
import com.melnevik.ec.ui.view.MyToolbar;

public class GroupBuyPaySuccessFragment_ViewBinding implements Unbinder {
  private GroupBuyPaySuccessFragment target;

  /**
   * Each lookup throws if its id is missing under source or the view has another class. A layout
   * lacking any of these fourteen views therefore fails here rather than later in the fragment.
   */
  public GroupBuyPaySuccessFragment_ViewBinding(GroupBuyPaySuccessFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, ResourceIds.tv_success, "field 'tvSuccess'", TextView.class);
    target.viewOrder = Utils.findRequiredViewAsType(source, ResourceIds.view_order, "field 'viewOrder'", LinearLayout.class);
    target.tvSeeOrder = Utils.findRequiredViewAsType(source, ResourceIds.tv_see_order, "field 'tvSeeOrder'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, ResourceIds.tv_back, "field 'tvBack'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'tvTime'", TextView.class);
    target.viewGroupInfo = Utils.findRequiredViewAsType(source, ResourceIds.view_group_info, "field 'viewGroupInfo'", LinearLayout.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvLessPersonText = Utils.findRequiredViewAsType(source, ResourceIds.tv_less_person_text, "field 'tvLessPersonText'", TextView.class);
    // The id progress must name a GroupBuyPointProgressBar, because the field is cast to that
    // custom class.
    target.progressBar = Utils.findRequiredViewAsType(source, ResourceIds.progress, "field 'progressBar'", GroupBuyPointProgressBar.class);
    target.headView = Utils.findRequiredViewAsType(source, ResourceIds.headView, "field 'headView'", HeadPortraitGroupBuyView.class);
    target.timerView = Utils.findRequiredViewAsType(source, ResourceIds.view_timer, "field 'timerView'", GroupBuyTimerCountDownView.class);
    target.btnInviteFriends = Utils.findRequiredViewAsType(source, ResourceIds.btn_invite_friends, "field 'btnInviteFriends'", Button.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyPaySuccessFragment target = this.target;
    // Once target is null, a repeat call throws instead of silently passing, so unbind must be
    // paired with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSuccess = null;
    target.viewOrder = null;
    target.tvSeeOrder = null;
    target.tvBack = null;
    target.tvTime = null;
    target.viewGroupInfo = null;
    target.tvPersonNum = null;
    target.tvLessPersonText = null;
    target.progressBar = null;
    target.headView = null;
    target.timerView = null;
    target.btnInviteFriends = null;
    target.swipeLayout = null;
  }
}
