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

/**
 * Binds fourteen views of GroupBuyPaySuccessFragment by id. No click listeners are set, so unbind
 * only has field references to clear.
 */
public class GroupBuyPaySuccessFragment_ViewBinding implements Unbinder {
  private GroupBuyPaySuccessFragment target;

  public GroupBuyPaySuccessFragment_ViewBinding(GroupBuyPaySuccessFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type throws at construction, and
    // the quoted field name appears in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, ResourceIds.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mViewOrder = Utils.findRequiredViewAsType(source, ResourceIds.view_order, "field 'mViewOrder'", LinearLayout.class);
    target.mTvSeeOrder = Utils.findRequiredViewAsType(source, ResourceIds.tv_see_order, "field 'mTvSeeOrder'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, ResourceIds.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'mTvTime'", TextView.class);
    target.mViewGroupInfo = Utils.findRequiredViewAsType(source, ResourceIds.view_group_info, "field 'mViewGroupInfo'", LinearLayout.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_person_num, "field 'mTvPersonNum'", TextView.class);
    target.mTvLessPersonText = Utils.findRequiredViewAsType(source, ResourceIds.tv_less_person_text, "field 'mTvLessPersonText'", TextView.class);
    // The custom progress bar, avatar row and countdown view are cast to their own classes. The
    // layout must declare those exact types or subclasses of them.
    target.mProgress = Utils.findRequiredViewAsType(source, ResourceIds.progress, "field 'mProgress'", GroupBuyPointProgressBar.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, ResourceIds.headView, "field 'mHeadView'", HeadPortraitGroupBuyView.class);
    target.mViewTimer = Utils.findRequiredViewAsType(source, ResourceIds.view_timer, "field 'mViewTimer'", GroupBuyTimerCountDownView.class);
    target.mBtnInviteFriends = Utils.findRequiredViewAsType(source, ResourceIds.btn_invite_friends, "field 'mBtnInviteFriends'", Button.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyPaySuccessFragment target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvSuccess = null;
    target.mViewOrder = null;
    target.mTvSeeOrder = null;
    target.mTvBack = null;
    target.mTvTime = null;
    target.mViewGroupInfo = null;
    target.mTvPersonNum = null;
    target.mTvLessPersonText = null;
    target.mProgress = null;
    target.mHeadView = null;
    target.mViewTimer = null;
    target.mBtnInviteFriends = null;
    target.mSwipeRefreshLayout = null;
  }
}
