/*
 * Shows the order-failure screen and marks the shopping cart dirty. After a three-second countdown
 * it replaces itself with the order detail page for the order id passed in its arguments. The
 * countdown observer hands its Disposable to setDisposable, writes each tick into tvTime through
 * showCountdown, and calls openOrderDetail when it completes. Leaving early through the toolbar
 * back icon or the system back key goes through exitPage, which stops the countdown before
 * popping.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.fragment.order.OrderDetailFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;

import app.checkout.ShoppingCartManager;

import java.util.Locale;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import app.util.CountdownObservables;

import io.reactivex.disposables.Disposable;

public class OrderFailFragment extends BaseBackFragment {
    MyToolbar toolbar;
    TextView tvTime;
    private String orderId;
    /**
     * Holds the running countdown subscription, or null when none is running or after
     * cancelDisposable.
     */
    private Disposable disposable;

    private void openOrderDetail() {
        // startWithPop replaces this page instead of stacking the detail page on top, so pressing
        // back does not return to the failure screen.
        startWithPop(OrderDetailFragment.newInstance((orderId)));
    }

    public static OrderFailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        OrderFailFragment fragment = new OrderFailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clearing the field after dispose means a second call does nothing.
     */
    private void cancelDisposable() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void exitPage() {
        cancelDisposable();
        pop();
    }

    private void startCountdown() {
        // Count down 3 seconds, then open the order detail
        CountdownObservables.countdownSubscribe(this, 3, new BaseObserver<>(
                this::setDisposable, this::showCountdown, OrderFailFragment::onCountdownError, this::openOrderDetail
        ));
    }

    /**
     * Receives the Disposable from the observer's subscribe callback so that exitPage can cancel
     * the countdown.
     */
    private void setDisposable(Disposable sub) {
        this.disposable = sub;
    }

    private void showCountdown(Long leftSeconds) {
        // Shows the remaining count followed by "s", e.g. 2 becomes "2s ".
        tvTime.setText(String.format(Locale.CHINA, "%ds ", leftSeconds));
    }

    private void onNavBackClick(View v) {
        exitPage();
    }

    private static void onCountdownError(Throwable t) {
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        tvTime = (TextView) findView(ResourceIds.tv_time);

        toolbar.setLeftIcon(DrawableIds.nav_icon_back_white, true, this::onNavBackClick)
                .setBackgroundResource(ColorRes.red_normal);

        Bundle bundle = getArguments();
        // Without arguments the cart flag is left alone and no countdown starts, so the page stays
        // until the user leaves.
        if (bundle == null) {
            return;
        }
        ShoppingCartManager.getInstance().setDirty(true);
        orderId = bundle.getString("orderId");

        startCountdown();
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_fail;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so exitPage's pop is the only navigation.
        exitPage();
        return true;
    }
}
