/*
 * Shows a bottom sheet with two tabs over the available and unavailable coupons taken from an
 * OrderConfirmInfo argument, each list held by its own child fragment in one container. Selecting
 * a tab shows one child and hides the other. A coupon chosen through onCouponSelected goes to the
 * listener set by setOnConfirmListener and the sheet closes; the listener is dropped when the view
 * is destroyed.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import listener.ExchangeConfirmListener;

import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.ui.fragment.order.confirm.AvailableCouponFragment;
import com.melnevik.ec.ui.fragment.order.confirm.InvalidCouponFragment;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class OrderCouponDialog extends BaseBottomSheetDialogFragment {

    /**
     * These stay null when the arguments or the OrderConfirmInfo are missing, and are then handed
     * to the child fragments as null.
     */
    private ArrayList availableCoupons, unavailableCoupons;
    private QMUITabSegment tabSegment;
    private ImageView closeButton;
    private ExchangeConfirmListener confirmListener;

    private void loadCoupons() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        OrderConfirmInfo confirmInfo = (OrderConfirmInfo) args.getSerializable("orderConfirmInfo");
        if (confirmInfo == null) {
            return;
        }

        availableCoupons = confirmInfo.getAvailableCoupons();
        unavailableCoupons = confirmInfo.getUnavailableCoupons();
    }

    /**
     * Must run after loadCoupons, since the child fragments are built from the coupon lists here
     * and are not rebuilt later.
     */
    private void setupTabs() {
        AvailableCouponFragment availableFragment = AvailableCouponFragment.newInstance(availableCoupons);
        InvalidCouponFragment invalidFragment = InvalidCouponFragment.newInstance(unavailableCoupons);
        // Both children are added at once with index 0, the available list, visible; this matches
        // tab 0 being selected below.
        loadMultipleRootFragment(ResourceIds.frame_layout, 0, availableFragment, invalidFragment);

        // No indicator is set, so none is drawn.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder()
                .setTextSize(QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 16))
                .setColor(getResources().getColor(ColorRes.grey_summary), getResources().getColor(ColorRes.black));
        // The same builder is reused, so both tabs share the 16dp text size and the grey and black
        // colour pair and differ only in text.
        QMUITab tabOne = tabBuilder.setText(getString(StringIds.coupon_available)).build(getContext());
        QMUITab tabTwo = tabBuilder.setText(getString(StringIds.coupon_invalid)).build(getContext());
        tabSegment.addTab(tabOne);
        tabSegment.addTab(tabTwo);
        tabSegment.setMode(1);
        // Tab 0 is selected before the listener is attached, so this first selection does not call
        // showHideFragment; the visible child was already chosen by loadMultipleRootFragment.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Ignores tab events once the dialog is no longer attached, since the show and
                // hide transaction needs an attached fragment.
                if (!isAdded()) {
                    return;
                }

                if (index == 0) {
                    showHideFragment(availableFragment, invalidFragment);
                } else {
                    showHideFragment(invalidFragment, availableFragment);
                }
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }

    public static OrderCouponDialog newInstance(OrderConfirmInfo confirmInfo) {
        Bundle args = new Bundle();
        args.putSerializable("orderConfirmInfo", confirmInfo);
        OrderCouponDialog dialog = new OrderCouponDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        tabSegment = view.findViewById(ResourceIds.tabSegment);
        closeButton = view.findViewById(ResourceIds.iv_close);
        loadCoupons();
        setupTabs();

        closeButton.setOnClickListener((v) -> dismiss());
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_order_coupon;
    }

    public void setOnConfirmListener(ExchangeConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * Passes the chosen coupon on, then closes the sheet whether or not a listener is set.
     */
    public void onCouponSelected(CouponInfo couponInfo) {
        if (confirmListener != null) {
            confirmListener.onConfirm(couponInfo);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener here means a selection delivered after the view is gone reaches no
        // caller.
        confirmListener = null;
    }
}
