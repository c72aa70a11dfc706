/*
 * Shows the goods of one home-page tab as a two-column grid nested inside a parent list.
 * newInstance packs a NavigateData and a floor name into the argument bundle, and onBindView reads
 * them back to build the grid around a HomeGoodsAdapter. onBindView also picks an empty view based
 * on whether a district is set and wires item clicks. A click is tracked and then handed to
 * HomeJump through the parent fragment, so this fragment must be hosted by a BaseFragment parent.
 */
package com.melnevik.ec.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.HomeGoodsAdapter;
import com.melnevik.ec.base.BaseMainFragment;
import com.melnevik.ec.data.entity.home.GoodsData;
import com.melnevik.ec.data.entity.home.NavigateData;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.ec.ui.view.recycler.ChildRecyclerView;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import app.checkout.AddressManager;
import app.helper.TrackingHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;
import app.home.HomeJump;
import app.util.ListUtil;
import app.core.AppContext;

public class GoodsFragment extends BaseMainFragment {

    private void onGoodsItemClick(List goodsData, String floorName, NavigateData navigateData, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The check runs against the same list the adapter shows, so an empty list or a position
        // past its end returns before any tracking or navigation and never indexes out of range.
        if (ListUtil.isCollectionEmpty(goodsData) || goodsData.size() <= position) {
            return;
        }
        GoodsData goodsData1 = (GoodsData) goodsData.get(position);
        // The label joins the floor name and the tab tag with no separator, so floor "Floor1" and
        // tag "A" are tracked as "Floor1A".
        TrackingHelper.trackEvent(AppContext.getContext().getString(StringIds.home), goodsData1.getCommodityId(),
                floorName + navigateData.getTag(),
                position, navigateData.getId(),
                null);
        // Navigation runs through the parent fragment, and the cast fails if the parent is not a
        // BaseFragment.
        HomeJump.builder((BaseFragment) getParentFragment())
                .openType(goodsData1.getOpenType())
                .setCommodity(goodsData1.getCommodityId(), goodsData1.getCommodityType())
                .open();
    }

    /**
     * The bundle keys must match the ones read in onBindView, and NavigateData travels as a
     * Serializable.
     */
    public static GoodsFragment newInstance(NavigateData navigateData, String string) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("navigateData", navigateData);
        bundle.putString("floorName", string);
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    private View createAddressEmptyView() {
        // The first button asks for location permission and the second opens the address-picking
        // page, both as ways to set the missing district.
        return createTipViewWithButtons(getString(StringIds.notification_selection_address),
                DrawableIds.img_default_address,
                getString(StringIds.coupon_goods_start_location),
                view -> login(),
                getString(StringIds.coupon_goods_select_address),
                view -> openLbsPage());
    }

    private View createFootView3() {
        // The view is inflated without a parent, so the adapter attaches it as the footer.
        return LayoutInflater.from(activity).inflate(LayoutRes.foot_view_home_goods, null, false);
    }

    private void login() {
        AddressManager.getInstance().requestLocationPermission(this);
    }

    private void openLbsPage() {
        ((BaseFragment) getParentFragment()).start(LbsMainFragment.newInstance());
    }

    @Override
    public void onBindView(Bundle bundle, View view) {
        // Arguments are assumed present, which holds when the fragment is built through
        // newInstance.
        NavigateData navigateData = (NavigateData) getArguments().getSerializable("navigateData");
        String floorName = getArguments().getString("floorName");
        // Without a NavigateData the list gets no layout manager or adapter and stays blank.
        if (navigateData == null) {
            return;
        }
        List listGoods = navigateData.getGoodsList();
        // The layout root itself is the ChildRecyclerView, so the bound view is cast directly.
        ChildRecyclerView mRecyclerView = (ChildRecyclerView) view;
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        mRecyclerView.addItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 9), false));
        HomeGoodsAdapter mHomeGoodsAdapter = new HomeGoodsAdapter(listGoods);
        // The empty view is chosen once at bind time, so a district set later does not swap it.
        if (AddressManager.getInstance().isDistrictMissing()) {
            mHomeGoodsAdapter.setEmptyView(this.createAddressEmptyView());
        } else {
            mHomeGoodsAdapter.setEmptyView(this.createTipView(this.getString(StringIds.goods_empty_v2), DrawableIds.img_default_notfound));
        }
        mRecyclerView.setAdapter(mHomeGoodsAdapter);
        // The footer is added only when goods exist, so an empty grid shows just the empty view.
        if (!ListUtil.isCollectionEmpty(listGoods)) {
            mHomeGoodsAdapter.addFooterView(createFootView3());
        }
        // The lambda captures the same list the adapter was built with, keeping click positions
        // aligned with onGoodsItemClick's bounds check.
        mHomeGoodsAdapter.setOnItemClickListener((baseQuickAdapter, view_, position) -> onGoodsItemClick(listGoods, floorName, navigateData, baseQuickAdapter, view_, position));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_home_goods;
    }
}
