/*
 * Lets the user choose a delivery day, station and time for one order item. initViews copies the
 * current selection from the OrderConfirmDeliveryInfo argument into working fields. Day and time
 * clicks change only those fields and the two adapters. onConfirm writes the fields back into the
 * deliveryInfo read from the arguments, posts a "delivery" CommonEvent and pops the screen.
 * Leaving any other way writes nothing back.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.OrderConfirmTimeAdapter;
import com.melnevik.ec.adapter.OrderDeliveryDayAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationInfo;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;
import com.melnevik.ec.databinding.FragmentBuyingOrderDeliveryBinding;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.LayoutRes;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 配送方式
 */
public class OrderDeliveryFragment extends BaseDataBindingFragment<FragmentBuyingOrderDeliveryBinding> {

    /**
     * Lists the delivery days from getDeliveryStation and highlights the one whose date matches
     * the selected date.
     */
    private OrderDeliveryDayAdapter dayAdapter;
    /**
     * Lists the delivery times of the selected station and highlights the selected time.
     */
    private OrderConfirmTimeAdapter timeAdapter;
    /**
     * The object the confirmed choice is written into.
     */
    private OrderConfirmDeliveryInfo deliveryInfo;
    /**
     * Working selection: these fields are changed by clicks and copied into deliveryInfo only on
     * confirm.
     */
    private OrderConfirmStationDetailInfo selectedStation;
    private OrderDeliveryTime selectedTime;
    /**
     * Kept alongside deliveryDate and showDeliveryDate so all three are written back together.
     */
    private int deliveryDay;
    private String deliveryDate;
    private String showDeliveryDate;

    /**
     * A day with no date, or the day already selected, is ignored. Switching days resets the
     * station and time to the first entries; a station without times leaves no time chosen. Each
     * day must therefore have at least one station.
     */
    private void onDayClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderConfirmStationInfo item = dayAdapter.getItem(position);
        if (TextUtils.isEmpty(item.getDeliveryDate())) {
            return;
        }
        if (item.getDeliveryDate().equals(dayAdapter.getSelectedDeliveryDate())) {
            return;
        }

        dayAdapter.setSelectedDeliveryDate(item.getDeliveryDate());
        deliveryDay = item.getDeliveryDay();
        deliveryDate = item.getDeliveryDate();
        showDeliveryDate = item.getShowDeliveryDate();
        selectedStation = item.getStationInfo().get(0);
        List<OrderDeliveryTime> deliveryTimes = selectedStation.getDeliveryTime();
        // For example, a station with times [9:00, 14:00] starts on 9:00, while an empty or null
        // list leaves selectedTime null.
        selectedTime = ListUtil.isCollectionEmpty(deliveryTimes) ? null : deliveryTimes.get(0);
        // The highlight is set before the new time list is supplied to the adapter.
        timeAdapter.setSelectedTime(selectedTime == null ? null : selectedTime.getTime());
        timeAdapter.setNewInstance(deliveryTimes);
        binding.setStationDetail(selectedStation);
    }

    private void onTimeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the time changes here; the station changes only through a day click. Tapping the
        // current time just reselects it.
        selectedTime = timeAdapter.getItem(position);
        timeAdapter.setSelectedTime(selectedTime.getTime());
        timeAdapter.notifyDataSetChanged();
    }

    public static OrderDeliveryFragment newInstance(OrderConfirmDeliveryInfo confirmDeliveryInfo) {
        Bundle args = new Bundle();
        args.putSerializable("deliveryInfo", confirmDeliveryInfo);
        OrderDeliveryFragment fragment = new OrderDeliveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_order_delivery;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        deliveryInfo = (OrderConfirmDeliveryInfo) getArguments().getSerializable("deliveryInfo");
        // Without a delivery info or station list, nothing is set up, including the handler, so
        // there is nothing to confirm.
        if (deliveryInfo == null || deliveryInfo.getDeliveryStation() == null) {
            return;
        }

        // The starting selection comes from the nested delivery info, not from the station list.
        selectedStation = deliveryInfo.getDeliveryInfo().getSelectedStation();
        deliveryDay = deliveryInfo.getDeliveryInfo().getSelectedDeliveryDay();
        selectedTime = deliveryInfo.getDeliveryInfo().getSelectedDeliveryTime();
        deliveryDate = deliveryInfo.getDeliveryInfo().getDeliveryDate();
        showDeliveryDate = deliveryInfo.getDeliveryInfo().getShowDeliveryDate();
        // Without both a station and a time, no adapters or handler are bound.
        if (selectedStation == null || selectedTime == null) {
            return;
        }
        dayAdapter = new OrderDeliveryDayAdapter();
        dayAdapter.setNewInstance(deliveryInfo.getDeliveryStation());
        dayAdapter.setSelectedDeliveryDate(deliveryDate);
        dayAdapter.setOnItemClickListener(this::onDayClick);
        binding.setDeliveryAdapter(dayAdapter);
        // Adds a 12dp spacing, converted to pixels, as the first value of the day list's item
        // decoration.
        binding.recyclerView.addItemDecoration(new MyItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 12), 0, 0, 0));

        timeAdapter = new OrderConfirmTimeAdapter();
        timeAdapter.setSelectedTime(selectedTime.getTime());
        // Shows only the selected station's times; other stations of the day are not listed here.
        timeAdapter.setNewInstance(selectedStation.getDeliveryTime());
        binding.setStationAdapter(timeAdapter);
        binding.setHandler(new DeliveryConfirmHandler());
        binding.setStationDetail(selectedStation);
        timeAdapter.setOnItemClickListener(this::onTimeClick);
    }

    @Override
    public void initData() {

    }

    public class DeliveryConfirmHandler {
        public void onConfirm() {
            // Both checks matter because a day click can leave selectedTime null when its first
            // station has no times.
            if (selectedStation == null) {
                ToastUtils.showShort(StringIds.select_delivery_station);
                return;
            }
            if (selectedTime == null) {
                ToastUtils.showShort(StringIds.select_can_delivery_time);
                return;
            }
            // Writes back only on confirm, after both checks pass.
            deliveryInfo.getDeliveryInfo().setSelectedDeliveryDay(deliveryDay);
            deliveryInfo.getDeliveryInfo().setDeliveryDate(deliveryDate);
            deliveryInfo.getDeliveryInfo().setShowDeliveryDate(showDeliveryDate);
            deliveryInfo.getDeliveryInfo().setSelectedDeliveryTime(selectedTime);
            deliveryInfo.getDeliveryInfo().setSelectedStation(selectedStation);
            // Posted in the activity's event scope, where OrderConfirmFragment reacts to
            // "delivery" by redrawing its item list.
            EventBusActivityScope.getDefault(activity).post(new CommonEvent("delivery"));
            OrderDeliveryFragment.this.pop();
        }
    }
}
