/*
 * Read-only list of coupons that cannot be used on the current order. The coupons arrive
 * serialized under "invalidCoupon" from newInstance. onBindView finds the RecyclerView and fills
 * it once through an InvalidCouponAdapter. The adapter has an empty-state view and a fixed footer,
 * and the list has no click handling.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.InvalidCouponAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import app.res.LayoutRes;

import app.res.ResourceIds;

public class InvalidCouponFragment extends BaseBackFragment {


    RecyclerView recyclerView;

    private void initRecyclerView() {
        // Without arguments the RecyclerView is left with no layout manager or adapter.
        if (null == getArguments()) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The four spacing values are 16, 11, 16 and 0 dp, each converted to pixels for the
        // screen.
        recyclerView.addItemDecoration(new MyItemDecoration(QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 11), QMUIDisplayHelper.dp2px(activity, 16), 0));

        ArrayList<CouponInfo> list = (ArrayList<CouponInfo>) getArguments().getSerializable("invalidCoupon");

        BaseQuickAdapter<CouponInfo, BaseViewHolder> adapter = new InvalidCouponAdapter(list);
        // The empty view reuses the same no-coupon layout as the available-coupon list.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(LayoutRes.fragment_no_coupon, null, false));
        // The footer view is inflated without a parent and attached by the adapter.
        adapter.setFooterView(LayoutInflater.from(activity).inflate(LayoutRes.adapter_coupon_invalid_footer, null, false));
        recyclerView.setAdapter(adapter);
    }

    public static InvalidCouponFragment newInstance(ArrayList<CouponInfo> couponInfos) {
        Bundle args = new Bundle();
        args.putSerializable("invalidCoupon", couponInfos);
        InvalidCouponFragment fragment = new InvalidCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // The view must be found before initRecyclerView runs, because that method configures it
        // directly.
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        initRecyclerView();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_coupon_invalid;
    }
}
