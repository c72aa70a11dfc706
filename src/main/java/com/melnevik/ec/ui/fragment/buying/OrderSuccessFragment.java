/*
 * Confirmation screen for a placed order. It keeps the order id from its arguments and gives the
 * layout's presenter two actions: return to MainFragment and post an activity-scoped "mainTab"
 * event carrying index 0, or replace this screen with the order's detail page. It also switches
 * the status bar style as it is shown and hidden.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.databinding.FragmentBuyingOrderSuccessBinding;
import com.melnevik.ec.event.CommonEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.res.LayoutRes;
import app.util.StatusBarUtil;

public class OrderSuccessFragment extends BaseDataBindingFragment<FragmentBuyingOrderSuccessBinding> {

    /**
     * Filled in initViews from the "orderId" argument and read by viewOrderDetail.
     */
    private String orderId;

    public class OrderSuccessActions {
        public void goHome() {
            popTo(MainFragment.class, false);
            // The event is posted after popping back, so MainFragment is again on top when it
            // receives key "mainTab" with index 0.
            EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 0));
        }

        public void viewOrderDetail() {
            // startWithPop takes this screen off the stack while starting the detail page, so
            // going back does not return here.
            startWithPop(OrderDetailFragment.newInstance(orderId));
        }
    }

    public static OrderSuccessFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The status bar style is set back to true when the screen leaves, undoing the false set
        // in onSupportVisible.
        setStatusBarLight(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_order_success;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(activity, binding.titleLayout);
        // orderId must be set here before any presenter action runs, because viewOrderDetail reads
        // it.
        orderId = getArguments().getString("orderId");
        binding.setPresenter(new OrderSuccessActions());
    }

    @Override
    public void initData() {
    }

}
