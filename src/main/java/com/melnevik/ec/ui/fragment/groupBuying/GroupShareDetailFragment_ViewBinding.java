package com.melnevik.ec.ui.fragment.groupBuying;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.GroupBuyPointProgressBar;
import com.melnevik.ec.ui.view.GroupBuyTimerCountDownView;
import com.melnevik.ec.ui.view.HeadPortraitGroupBuyView;
import com.melnevik.ec.ui.view.HeadPortraitView;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the views and three click handlers of GroupShareDetailFragment. The binding writes the
 * fragment's fields directly, so those fields cannot be private.
 */
public class GroupShareDetailFragment_ViewBinding implements Unbinder {
  private GroupShareDetailFragment target;

  private View viewGroupHome;

  private View viewOtherGroup;

  private View viewJoinGroup;

  public GroupShareDetailFragment_ViewBinding(final GroupShareDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mivGoods = Utils.findRequiredViewAsType(source, ResourceIds.iv_img, "field 'mivGoods'", ImageView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, ResourceIds.tv_station_name, "field 'mTvStationName'", TextView.class);
    // The goods name and image use the generic ids tv_name and iv_img. Lookup returns the first
    // view with that id under source.
    target.mtvGoodsName = Utils.findRequiredViewAsType(source, ResourceIds.tv_name, "field 'mtvGoodsName'", TextView.class);
    target.mGoodsHeadIconView = Utils.findRequiredViewAsType(source, ResourceIds.hp_view, "field 'mGoodsHeadIconView'", HeadPortraitView.class);
    target.mtvMarkingPrice = Utils.findRequiredViewAsType(source, ResourceIds.tv_marking_price, "field 'mtvMarkingPrice'", TextView.class);
    target.mtvGroupBuyPrice1 = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_buy_price_1, "field 'mtvGroupBuyPrice1'", TextView.class);
    target.mtvGroupBuyPrice2 = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_buy_price_2, "field 'mtvGroupBuyPrice2'", TextView.class);
    target.mtvGroupCount = Utils.findRequiredViewAsType(source, ResourceIds.tv_grouping_count, "field 'mtvGroupCount'", TextView.class);
    target.mtvGroupBuyCount = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_buy_count, "field 'mtvGroupBuyCount'", TextView.class);
    target.mpbGroupBuy = Utils.findRequiredViewAsType(source, ResourceIds.pb_group_buy, "field 'mpbGroupBuy'", GroupBuyPointProgressBar.class);
    target.mhpGroupBuy = Utils.findRequiredViewAsType(source, ResourceIds.hp_group_buy, "field 'mhpGroupBuy'", HeadPortraitGroupBuyView.class);
    target.mtvGroupLeftCount = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_left_count, "field 'mtvGroupLeftCount'", TextView.class);
    // The countdown field is typed GroupBuyTimerCountDownView despite its tv prefix, so the layout
    // view must be that class.
    target.mtvCountDownTime = Utils.findRequiredViewAsType(source, ResourceIds.tv_count_down_time, "field 'mtvCountDownTime'", GroupBuyTimerCountDownView.class);
    // This button and btn_view_other_group both call viewOtherGroupBuy. The clicked view is
    // passed, so the method receives whichever one was tapped.
    view = Utils.findRequiredView(source, ResourceIds.btn_group_home, "field 'mBtnGroupHome' and method 'viewOtherGroupBuy'");
    target.mBtnGroupHome = Utils.castView(view, ResourceIds.btn_group_home, "field 'mBtnGroupHome'", TextView.class);
    viewGroupHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOtherGroupBuy(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_view_other_group, "field 'mBtnViewOtherGroup' and method 'viewOtherGroupBuy'");
    target.mBtnViewOtherGroup = Utils.castView(view, ResourceIds.btn_view_other_group, "field 'mBtnViewOtherGroup'", TextView.class);
    viewOtherGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOtherGroupBuy(v);
      }
    });
    // joinGroup also receives the clicked view.
    view = Utils.findRequiredView(source, ResourceIds.btn_join_group, "field 'mBtnJoinGroup' and method 'joinGroup'");
    target.mBtnJoinGroup = Utils.castView(view, ResourceIds.btn_join_group, "field 'mBtnJoinGroup'", TextView.class);
    viewJoinGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinGroup(v);
      }
    });
    // These three are bound as plain View, so any view type satisfies them.
    target.mViewGroupInfo = Utils.findRequiredView(source, ResourceIds.view_group_info, "field 'mViewGroupInfo'");
    target.mViewContent = Utils.findRequiredView(source, ResourceIds.view_content, "field 'mViewContent'");
    target.mViewHead = Utils.findRequiredView(source, ResourceIds.view_head, "field 'mViewHead'");
    // The field holds the ViewStub itself, not the layout it inflates into.
    target.mViewsStubError = Utils.findRequiredViewAsType(source, ResourceIds.view_error, "field 'mViewsStubError'", ViewStub.class);
  }

  @Override
  public void unbind() {
    GroupShareDetailFragment target = this.target;
    // A null target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mivGoods = null;
    target.mTvStationName = null;
    target.mtvGoodsName = null;
    target.mGoodsHeadIconView = null;
    target.mtvMarkingPrice = null;
    target.mtvGroupBuyPrice1 = null;
    target.mtvGroupBuyPrice2 = null;
    target.mtvGroupCount = null;
    target.mtvGroupBuyCount = null;
    target.mpbGroupBuy = null;
    target.mhpGroupBuy = null;
    target.mtvGroupLeftCount = null;
    target.mtvCountDownTime = null;
    target.mBtnGroupHome = null;
    target.mBtnViewOtherGroup = null;
    target.mBtnJoinGroup = null;
    target.mViewGroupInfo = null;
    target.mViewContent = null;
    target.mViewHead = null;
    target.mViewsStubError = null;

    // The listeners capture the fragment. Removing them keeps these views from holding it after
    // unbind.
    viewGroupHome.setOnClickListener(null);
    viewGroupHome = null;
    viewOtherGroup.setOnClickListener(null);
    viewOtherGroup = null;
    viewJoinGroup.setOnClickListener(null);
    viewJoinGroup = null;
  }
}
