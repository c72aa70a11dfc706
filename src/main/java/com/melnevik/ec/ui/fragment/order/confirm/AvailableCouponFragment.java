/*
 * Lets the user pick at most one coupon from those usable on an order and reports the choice to
 * the enclosing OrderCouponDialog. The coupons arrive as a serialized ArrayList under
 * "availableCoupon". Selection is kept in each CouponInfo's checked flag inside the adapter's
 * data, not in this fragment. onItemClick keeps that flag exclusive. When confirm is pressed,
 * notifySelectedCoupon reads the flag back out and sends the result to the dialog.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.AvailableCouponAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.dialog.OrderCouponDialog;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutRes;

import app.res.ResourceIds;

import app.util.ListUtil;

public class AvailableCouponFragment extends BaseBackFragment implements OnItemClickListener {


    RecyclerView recyclerView;
    Button confirmButton;

    private AvailableCouponAdapter couponAdapter;


    private void initRecyclerView() {
        // With no arguments the list is never built and couponAdapter stays unset.
        if (null == getArguments()) {
            return;
        }

        View emptyView = LayoutInflater.from(activity).inflate(LayoutRes.fragment_no_coupon, null, false);
        ArrayList<CouponInfo> list = (ArrayList<CouponInfo>) getArguments().getSerializable("availableCoupon");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 13dp is converted to pixels for the current screen before it is passed to the
        // decoration.
        recyclerView.addItemDecoration(new MyItemDecoration(QMUIDisplayHelper.dp2px(getActivity(), 13)));
        couponAdapter = new AvailableCouponAdapter(list);
        // The empty view covers the case where the list holds no coupons.
        couponAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(this);

        // With nothing to choose, the confirm button is hidden. Confirming would only report "no
        // coupon".
        if (ListUtil.isCollectionEmpty(list)) {
            confirmButton.setVisibility(View.GONE);
        }
    }

    //确认
    private void onConfirmClick(View view) {
        notifySelectedCoupon();
    }

    //点击统计
    private static void trackConfirmClick(AvailableCouponFragment fragment, View view) {
        // Reports the click to the GrowingIO injector before the real handler runs, so the click
        // is counted even if the handler fails.
        ViewClickInjector.viewOnClick(null, view);
        fragment.onConfirmClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    public static AvailableCouponFragment newInstance(ArrayList<CouponInfo> list) {
        Bundle args = new Bundle();
        args.putSerializable("availableCoupon", list);
        AvailableCouponFragment fragment = new AvailableCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        confirmButton = (Button) findView(ResourceIds.btn_confirm);
        initRecyclerView();
        // The listener goes through trackConfirmClick so that each click is both tracked and
        // handled.
        setClickListener(ResourceIds.btn_confirm, v -> trackConfirmClick(this, v));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_coupon_available;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped coupon and clears every other one, so at most one stays checked.
        // Example: if item 1 is checked, tapping 1 leaves none checked, and tapping 2 leaves only
        // 2 checked.
        List<CouponInfo> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            CouponInfo info = list.get(i);
            if (i == position) {
                info.setChecked(!info.isChecked());
            } else {
                info.setChecked(false);
            }
        }
        // A full refresh is used because two rows can change at once: the old choice and the new
        // one.
        adapter.notifyDataSetChanged();
    }

    void notifySelectedCoupon() {
        // Expects the parent fragment to be an OrderCouponDialog. With no parent, nothing is
        // reported.
        OrderCouponDialog dialog = (OrderCouponDialog) getParentFragment();
        if (dialog == null) {
            return;
        }

        for (CouponInfo info : couponAdapter.getData()) {
            if (info.isChecked()) {
                // Only the first checked coupon is sent. onItemClick ensures there is at most one.
                dialog.onCouponSelected(info);
                return;
            }
        }

        // No checked coupon is reported as null, which lets the dialog clear any previous choice.
        dialog.onCouponSelected(null);
    }
}
