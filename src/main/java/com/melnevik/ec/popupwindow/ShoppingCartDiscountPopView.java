/*
 * Shows a full-screen popup that breaks down the shopping cart's discounts. The constructor
 * inflates the layout from the current activity, sizes and configures the window, and binds the
 * text views. setData fills the views from an account event, and show places the popup at the
 * top-start of the anchor's window. The commodity discount and coupon rows each hide when their
 * amount is zero, while the total is always shown.
 */
package com.melnevik.ec.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnevik.ec.R;
import com.melnevik.ec.event.ShoppingCartAccountEvent;
import com.melnevik.ec.util.Util;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.ScreenUtil;

public class ShoppingCartDiscountPopView extends PopupWindow {

    private TextView mTvDiscount;
    private TextView mTvDiscountDesc;

    private TextView mTvCoupon;
    private TextView mTvCouponDesc;

    private TextView mTvAll;

    public ShoppingCartDiscountPopView() {
        init();
    }

    private void init() {
        // Inflated with no parent, so the root's layout params are not applied; the popup sets its
        // own width and height below.
        View popView = LayoutInflater.from(YstCenter.getActivity())
                .inflate(R.layout.view_shopping_cart_pop, null);

        // 设置弹窗内容区域
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height equals the full screen height; because clipping is disabled, the window can
        // extend past the screen edge when shown with a negative offset.
        setHeight(ScreenUtil.getScreenHeight(popView.getContext()));
        // 允许弹窗超出屏幕范围
        setClippingEnabled(false);
        // This transparent background is replaced after update by the translucent color, which is
        // the background in effect.
        setBackgroundDrawable(new ColorDrawable()); // 透明
        // 设置弹窗可触摸
        setTouchable(true);
        // 设置弹窗不获取焦点
        setFocusable(false);
        // 点击弹窗外部不关闭
        setOutsideTouchable(false);
        // 刷新popupWindow
        update();
        setBackgroundDrawable(new ColorDrawable(YstCenter.getApplicationContext().getResources().getColor(R.color.translucent)));

        initView(popView);
    }

    private void initView(View popView) {

        popView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        mTvDiscount = popView.findViewById(R.id.tv_discount);
        mTvDiscountDesc = popView.findViewById(R.id.tv_discount_desc);
        mTvCoupon = popView.findViewById(R.id.tv_coupon);
        mTvCouponDesc = popView.findViewById(R.id.tv_coupon_desc);
        mTvAll = popView.findViewById(R.id.tv_all);
    }

    public void show(View v) {
        // Placed at the top-start of v's window and moved 200 pixels up; v only supplies the
        // window.
        showAtLocation(v, Gravity.START | Gravity.TOP, 0, -200);
    }

    public void setData(ShoppingCartAccountEvent event) {
        refreshData(event);
    }

    private void refreshData(ShoppingCartAccountEvent event) {
        // A null event leaves the previous texts and visibility unchanged.
        if (event == null) {
            return;
        }
        // A zero amount hides both the value and its label; e.g. commodityDiscount 0 hides both
        // discount views, though their text is still set.
        boolean isDiscountHide = event.commodityDiscount == 0;
        mTvDiscount.setVisibility(isDiscountHide ? View.GONE : View.VISIBLE);
        mTvDiscountDesc.setVisibility(isDiscountHide ? View.GONE : View.VISIBLE);
        mTvDiscount.setText(Util.stringFormat(R.string.discount_money, String.valueOf(event.commodityDiscount)));

        boolean isCouponHide = event.couponDiscount == 0;
        mTvCoupon.setVisibility(isCouponHide ? View.GONE : View.VISIBLE);
        mTvCouponDesc.setVisibility(isCouponHide ? View.GONE : View.VISIBLE);
        mTvCoupon.setText(Util.stringFormat(R.string.discount_money, String.valueOf(event.couponDiscount)));
        // The total is always visible, even when it is zero.
        mTvAll.setText(Util.stringFormat(R.string.discount_money, String.valueOf(event.markingTotalMoney)));
    }
}
