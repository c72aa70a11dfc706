/*
 * Shows one category of the user's coupons as a paged, expandable list and handles each coupon's
 * "use" button. The coupon type comes from the fragment arguments. The first page is requested on
 * lazy init, and later pages come from the adapter's load-more callback, both driven by the shared
 * pageIndex counter. Each returned CouponInfo becomes a CouponFloor node with one
 * CouponDescription child. Loading stops after a page shorter than 10 or the page equal to the
 * server's total. Tapping "use" either pops the parent and posts a TabSelectedEvent for tab 0, or
 * opens a goods list for that coupon's template.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melnevik.ec.adapter.MyCouponAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.CouponDescription;
import com.melnevik.ec.data.entity.CouponFloor;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.request.QueryMyCouponReq;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.goods.CouponGoodsListFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class MyCouponItemFragment extends BaseBackFragment {


    RecyclerView recyclerView;

    private String couponType;
    /**
     * Next page to request, counted from 1; addCoupons increments it after every response, full or
     * not.
     */
    private int pageIndex = 1;
    private MyCouponAdapter couponAdapter;


    public static MyCouponItemFragment newInstance(String couponType) {
        Bundle args = new Bundle();
        args.putString("couponType", couponType);
        MyCouponItemFragment fragment = new MyCouponItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_my_coupon_classify;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // "N" is used only when there are no arguments at all; arguments without the key leave
        // couponType null.
        couponType = getArguments() == null? "N":getArguments().getString("couponType");
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Needs couponAdapter from onBindView, because the response handler adds rows to it.
        resetAndLoad();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponAdapter = new MyCouponAdapter();
        recyclerView.setAdapter(couponAdapter);

        couponAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Each load-more request uses pageIndex as already advanced by the previous addCoupons
        // call.
        couponAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadCoupons);

        initAdapterListeners();
    }

    private void initAdapterListeners() {
        couponAdapter.addChildClickViewIds(ResourceIds.tv_use);
        couponAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void resetAndLoad() {
        pageIndex = 1;
        loadCoupons();
    }

    /**
     * fin is true when the page just loaded is the server's last. Example: 10 rows on page 2 of 3
     * keeps load-more open, while 10 rows on page 3 of 3, or 7 rows on any page, calls
     * loadMoreEnd(false).
     */
    private void addCoupons(List couponInfos, boolean fin) {
        int size = couponInfos == null ? 0 : couponInfos.size();
        if (couponInfos != null){
            couponAdapter.addData(couponInfos);
        }
        // A short page or the last page ends loading more
        if (size >= 10 && !fin) {
            couponAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            couponAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        // Advances even when loading has ended, so resetAndLoad sets it back to 1 before a fresh
        // first page.
        pageIndex++;
    }

    private void loadCoupons() {
        // The page size of 10 must match the size >= 10 test in addCoupons.
        QueryMyCouponReq req = new QueryMyCouponReq(couponType, pageIndex,10);
        requestSimple(ApiProvider.getApi().getUserCoupons(req), (ISuccess<BaseResult>) this::onCouponsLoaded);
    }

    private void onCouponsLoaded(BaseResult result) {
        // Because of the hasEmptyView check, the tip view is built only on the first response and
        // kept afterwards.
        showEmptyView();
        List couponFloors = toCouponFloors((List) result.getData());
        // Compares pageIndex before addCoupons increments it. For example, requesting page 3 with
        // getPageTotal() of 3 gives fin = true.
        addCoupons(couponFloors, pageIndex == result.getPageTotal());
    }

    private void showEmptyView() {
        if (couponAdapter.hasEmptyView()) {
            return;
        }
        View emptyView = createTipView(getString(StringIds.coupon_empty), DrawableIds.img_default_coupon);
        couponAdapter.setEmptyView(emptyView);
    }

    private List toCouponFloors(List<CouponInfo> couponInfos) {
        List couponFloors = new ArrayList();
        for (CouponInfo couponInfo : couponInfos) {
            // Each floor carries couponType next to its CouponInfo and gets exactly one
            // description child.
            CouponFloor couponFloor = new CouponFloor(couponInfo,couponType);
            CouponDescription description = new CouponDescription();
            description.setDesc(couponInfo.getDescription());
            couponFloor.getChildNode().add(description);
            couponFloors.add(couponFloor);
        }
        return couponFloors;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == ResourceIds.tv_use) {
            onCouponClick(couponAdapter.getItem(position));
        }
    }

    private void onCouponClick(BaseNode node) {
        // Description rows are CouponDescription nodes in the same list, so a position may not
        // hold a floor; such clicks do nothing.
        if (!(node instanceof CouponFloor)) {
            return;
        }
        CouponInfo couponInfo = ((CouponFloor) node).getCouponInfo();
        // Scope 1 leaves for tab 0; any other scope opens the goods list for the template, started
        // from the parent fragment.
        if (couponInfo.getCouponScope() == 1) {
            backToMineTab();
        } else {
            ((BaseFragment) getParentFragment()).start(CouponGoodsListFragment.newInstance(couponInfo
                    .getCouponTemplateId()));
        }
    }

    /**
     * Pops the parent fragment first, then posts the event on the activity-scoped bus, where a
     * subscriber can switch to tab 0.
     */
    public void backToMineTab(){
        ((BaseFragment) getParentFragment()).pop();
        EventBusActivityScope.getDefault(activity)
                .post(new TabSelectedEvent(0));
    }

}
