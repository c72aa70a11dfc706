/*
 * Binds the group share detail fragment's layout. Twenty-two views are stored in fragment fields,
 * from the goods image and price texts to the group progress, the countdown and an error ViewStub.
 * Three text views also receive debounced click listeners; two call openGroupBuyingHome and one
 * calls joinGroup. This object keeps those three views so unbind can remove the listeners. unbind
 * throws if it has already run; otherwise it nulls all twenty-two fields and then detaches the
 * listeners.
 */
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

public class GroupShareDetailFragment_ViewBinding implements Unbinder {
  private GroupShareDetailFragment target;

  /**
   * Kept for unbind alone: the fragment's own fields are nulled first, so these are the only
   * handles left for removing the listeners.
   */
  private View viewGroupHome;

  private View viewOtherGroup;

  private View viewJoinGroup;

  public GroupShareDetailFragment_ViewBinding(final GroupShareDetailFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, ResourceIds.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Lookups run in the order written, so the first missing or wrongly typed view throws and
    // stops all later bindings, leaving the remaining fragment fields unset.
    target.goodsImageView = Utils.findRequiredViewAsType(source, ResourceIds.iv_img, "field 'goodsImageView'", ImageView.class);
    target.stationNameView = Utils.findRequiredViewAsType(source, ResourceIds.tv_station_name, "field 'stationNameView'", TextView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, ResourceIds.tv_name, "field 'goodsNameView'", TextView.class);
    // hp_view is bound as a HeadPortraitView, while hp_group_buy below is bound as a
    // HeadPortraitGroupBuyView. Each id must hold a view of its own field's class.
    target.headPortraitView = Utils.findRequiredViewAsType(source, ResourceIds.hp_view, "field 'headPortraitView'", HeadPortraitView.class);
    target.markingPriceView = Utils.findRequiredViewAsType(source, ResourceIds.tv_marking_price, "field 'markingPriceView'", TextView.class);
    target.groupBuyPrice1View = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_buy_price_1, "field 'groupBuyPrice1View'", TextView.class);
    target.groupBuyPrice2View = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_buy_price_2, "field 'groupBuyPrice2View'", TextView.class);
    target.groupingCountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_grouping_count, "field 'groupingCountView'", TextView.class);
    target.groupBuyCountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_buy_count, "field 'groupBuyCountView'", TextView.class);
    target.groupBuyProgressBar = Utils.findRequiredViewAsType(source, ResourceIds.pb_group_buy, "field 'groupBuyProgressBar'", GroupBuyPointProgressBar.class);
    target.headPortraitGroupBuyView = Utils.findRequiredViewAsType(source, ResourceIds.hp_group_buy, "field 'headPortraitGroupBuyView'", HeadPortraitGroupBuyView.class);
    target.leftCountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_group_left_count, "field 'leftCountView'", TextView.class);
    // The countdown field is typed GroupBuyTimerCountDownView despite the tv prefix of its id, so
    // the layout view must be that class.
    target.countDownView = Utils.findRequiredViewAsType(source, ResourceIds.tv_count_down_time, "field 'countDownView'", GroupBuyTimerCountDownView.class);
    // This button and btn_view_other_group both call openGroupBuyingHome, which takes no view.
    view = Utils.findRequiredView(source, ResourceIds.btn_group_home, "field 'groupHomeButton' and method 'openGroupBuyingHome'");
    // Cast as TextView even though the field name says button; a Button in the layout also passes,
    // since Button extends TextView.
    target.groupHomeButton = Utils.castView(view, ResourceIds.btn_group_home, "field 'groupHomeButton'", TextView.class);
    viewGroupHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGroupBuyingHome();
      }
    });
    // A separate listener instance is attached here, so each of the two views' listeners can be
    // cleared on its own in unbind.
    view = Utils.findRequiredView(source, ResourceIds.btn_view_other_group, "field 'viewOtherGroupButton' and method 'openGroupBuyingHome'");
    target.viewOtherGroupButton = Utils.castView(view, ResourceIds.btn_view_other_group, "field 'viewOtherGroupButton'", TextView.class);
    viewOtherGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGroupBuyingHome();
      }
    });
    // joinGroup takes no view either.
    view = Utils.findRequiredView(source, ResourceIds.btn_join_group, "field 'joinGroupButton' and method 'joinGroup'");
    target.joinGroupButton = Utils.castView(view, ResourceIds.btn_join_group, "field 'joinGroupButton'", TextView.class);
    viewJoinGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinGroup();
      }
    });
    // These three are stored as plain View with no cast, so any view class in the layout is
    // accepted for them.
    target.groupInfoView = Utils.findRequiredView(source, ResourceIds.view_group_info, "field 'groupInfoView'");
    target.contentView = Utils.findRequiredView(source, ResourceIds.view_content, "field 'contentView'");
    target.headView = Utils.findRequiredView(source, ResourceIds.view_head, "field 'headView'");
    // Once inflated, a ViewStub removes itself from the hierarchy, so this field still points at
    // the stub and not at the inflated error view.
    target.errorViewStub = Utils.findRequiredViewAsType(source, ResourceIds.view_error, "field 'errorViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    GroupShareDetailFragment target = this.target;
    // Reading target into a local before clearing this.target lets the rest of unbind null the
    // fragment's fields after the object's own reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeLayout = null;
    target.goodsImageView = null;
    target.stationNameView = null;
    target.goodsNameView = null;
    target.headPortraitView = null;
    target.markingPriceView = null;
    target.groupBuyPrice1View = null;
    target.groupBuyPrice2View = null;
    target.groupingCountView = null;
    target.groupBuyCountView = null;
    target.groupBuyProgressBar = null;
    target.headPortraitGroupBuyView = null;
    target.leftCountView = null;
    target.countDownView = null;
    target.groupHomeButton = null;
    target.viewOtherGroupButton = null;
    target.joinGroupButton = null;
    target.groupInfoView = null;
    target.contentView = null;
    target.headView = null;
    target.errorViewStub = null;

    // Listeners are removed last. The views may still be alive in the layout, and dropping each
    // listener drops its captured reference to the fragment.
    viewGroupHome.setOnClickListener(null);
    viewGroupHome = null;
    viewOtherGroup.setOnClickListener(null);
    viewOtherGroup = null;
    viewJoinGroup.setOnClickListener(null);
    viewJoinGroup = null;
  }
}
