/*
 * "Mine" page inside the buying MainFragment. It shows the cached member and a four-entry order
 * menu whose first two entries carry badge counts. The counts are reloaded each time the page
 * becomes visible. Menu taps, and the settings action, push new pages onto the parent fragment's
 * stack.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.MineConfigAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.MineConfigData;
import com.melnevik.ec.data.entity.order.OrderStatusInfo;
import com.melnevik.ec.databinding.FragmentBuyingMineBinding;
import com.melnevik.store.core.fragment.MySupportFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;
import app.checkout.MemberCache;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;
import app.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 */
public class MineFragment extends BaseDataBindingFragment<FragmentBuyingMineBinding> {
    private MineConfigAdapter menuAdapter;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry order matters: onMenuItemClick maps each position to an order status, and
     * onOrderStatusSuccess writes counts by position.
     */
    private List<MineConfigData> createMenuItems() {
        List<MineConfigData> datas = new ArrayList<>();

        datas.add(new MineConfigData(DrawableIds.order_icon_delivery, getString(StringIds.order_icon_ship)));
        datas.add(new MineConfigData(DrawableIds.order_icon_receive, getString(StringIds.order_icon_receiving)));
        datas.add(new MineConfigData(DrawableIds.order_icon_finish, getString(StringIds.completed)));
        datas.add(new MineConfigData(DrawableIds.order_icon_all, getString(StringIds.all_order)));

        return datas;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setStatusBarLight(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(false);
        //加载订单状态
        loadOrderStatus();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_mine;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        menuAdapter = new MineConfigAdapter(createMenuItems());
        binding.setAdapter(menuAdapter);
        binding.setMember(MemberCache.getInstance().getMember());
        binding.setHandler(new MineActions());

        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps the first three entries to statuses 1 to 3 and the last ("all orders") to 0. For
        // example, position 2 gives 3, and position 3 gives 0.
        int orderStatus = position < 3 ? position + 1 : 0;
        ((MySupportFragment) getParentFragment()).start(MyOrderFragment.newInstance(orderStatus));
    }

    @Override
    public void initData() {

    }

    public void loadOrderStatus() {
        // With no cached member, no request is made and the badges keep their previous values.
        if (MemberCache.getInstance().getMember() == null) return;
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, BuyingApi::getOrderStatusCount)
                .form(this)
                .success(this::onOrderStatusSuccess)
                .request();
    }

    private void onOrderStatusSuccess(BaseResult result) {
        OrderStatusInfo statusInfo = (OrderStatusInfo) result.getData();
        if (statusInfo == null) return;
        // Position 0 (delivery) gets the pre-ship count and position 1 (receive) gets the shipped
        // count. Positions 2 and 3 never get a count here.
        menuAdapter.getItem(0).setSignCount(statusInfo.getPreShip());
        menuAdapter.getItem(1).setSignCount(statusInfo.getShipped());
        // A full refresh is needed because the counts were set on the item objects directly, not
        // through the adapter.
        menuAdapter.notifyDataSetChanged();
    }

    public class MineActions {

        public void logout() {
            // Dials the agent phone held in MemberCache, using DeviceUtil.
            DeviceUtil.dialPhone(MemberCache.getInstance().getAgentPhone());
        }

        /**
         * Casts the parent to MySupportFragment, so this page must be hosted in one; settings
         * opens on the parent's stack.
         */
        public void openSettings() {
            ((MySupportFragment) getParentFragment()).start(SettingFragment.newInstance());
        }

    }
}
