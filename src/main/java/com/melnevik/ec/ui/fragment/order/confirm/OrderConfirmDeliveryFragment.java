/*
 * Screen for choosing how an order is delivered: express, or city delivery with a day, a station
 * and a time slot. deliveryInfo holds the options, including a list of stations for each day.
 * accountDeliveryInfo holds the current choice and receives the final one. Choices cascade:
 * picking a day reloads the stations through showStations, and picking a station reloads its
 * times, so each level resets the next. While isFirstLoad is true, the saved station and time are
 * kept. Later refreshes fall back to the first station and its first time. Confirming validates
 * the choice, writes it into accountDeliveryInfo, returns RESULT_OK and pops.
 */
package com.melnevik.ec.ui.fragment.order.confirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.OrderConfirmStationAdapter;
import com.melnevik.ec.adapter.OrderConfirmTimeAdapter;
import com.melnevik.ec.adapter.OrderDeliveryDayAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationDetailInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmStationInfo;
import com.melnevik.ec.data.entity.order.OrderDeliveryTime;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.ec.ui.view.MyToolbar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res.StringIds;

import app.res.DrawableIds;

import app.res.LayoutRes;

import app.res.ResourceIds;

import app.util.ListUtil;

public class OrderConfirmDeliveryFragment extends BaseBackFragment{

    MyToolbar toolbar;
    LinearLayout cityLayout;
    RadioGroup deliveryTypeGroup;
    RecyclerView stationRecyclerView;
    RecyclerView timeRecyclerView;
    RadioButton expressRadioButton;
    RadioButton cityRadioButton;
    RecyclerView dayRecyclerView;

    private OrderConfirmDeliveryInfo deliveryInfo;
    private OrderConfirmStationAdapter stationAdapter;
    private OrderConfirmTimeAdapter timeAdapter;
    private OrderAccountDeliveryInfo accountDeliveryInfo;
    private OrderDeliveryDayAdapter dayAdapter;
    /**
     * The day value from the chosen date entry. Express delivery writes -1 instead.
     */
    private int selectedDeliveryDay;
    /**
     * True until stations are first shown, or until the saved type turns out to be express. While
     * true, showStations keeps the saved station and time instead of choosing defaults.
     */
    private boolean isFirstLoad = true;
    /**
     * Whether the station stations beyond the first three are currently listed. showStations
     * resets it to false.
     */
    private boolean isExpanded = false;
    /**
     * The full station list for the selected date. The adapter may show only its first three
     * entries.
     */
    private List stations;

    private String selectedDate;
    private String showDate;
    private OrderConfirmStationDetailInfo selectedStation;
    private OrderDeliveryTime selectedTime;
    private TextView footDescView;
    private ImageView footArrowView;

    private View createFootView4() {
        // Inflated against the station list's parent only for layout params; the view is not
        // attached there.
        View footView = LayoutInflater.from(activity).inflate(LayoutRes.foot_view_delivery_station, (ViewGroup) (stationRecyclerView.getParent()), false);
        footDescView = footView.findViewById(ResourceIds.tv_foot_desc);
        footArrowView = footView.findViewById(ResourceIds.ic_foot_arrow);
        // Shows how many stations are hidden. With 5 stations the text gets 2.
        footDescView.setText(getString(StringIds.station_expand_str_form, getHiddenStationCount()));
        footArrowView.setImageResource(DrawableIds.ic_arrow_down);
        footView.setOnClickListener(v -> trackFootClick(this, v));
        return footView;
    }

    private void updateStationsForDate() {
        // Copies the stations of the first entry whose date equals selectedDate. A null date or no
        // match gives an empty list, and showStations then clears both station and time.
        List<OrderConfirmStationDetailInfo> list = new ArrayList<>();
        List<OrderConfirmStationInfo> deliveryStation = deliveryInfo.getDeliveryStation();
        // If there is no station data, the method returns before isFirstLoad is cleared.
        if (deliveryStation == null) {
            return;
        }
        for (OrderConfirmStationInfo stationInfo : deliveryStation) {
            if (null != selectedDate && selectedDate.equals(stationInfo.getDeliveryDate())) {
                list.addAll(stationInfo.getStationInfo());
                break;
            }
        }
        showStations(list);
        isFirstLoad = false;
    }

    private void initArguments() {
        if (null == getArguments()) {
            return;
        }

        deliveryInfo = (OrderConfirmDeliveryInfo) getArguments().getSerializable("deliveryInfo");
        accountDeliveryInfo = (OrderAccountDeliveryInfo) getArguments().getSerializable("accountDeliveryInfo");

        // If either argument is missing, no adapters are created and every list stays empty.
        if (deliveryInfo == null || accountDeliveryInfo == null) {
            return;
        }

        // The saved choice seeds the working fields. It is written back only when the user
        // confirms.
        selectedDate = accountDeliveryInfo.getDeliveryDate();
        showDate = accountDeliveryInfo.getShowDeliveryDate();
        selectedStation = accountDeliveryInfo.getSelectedStation();
        selectedTime = accountDeliveryInfo.getSelectedDeliveryTime();
        selectedDeliveryDay = accountDeliveryInfo.getSelectedDeliveryDay();

        initDeliveryViews();
    }

    private void initDayRecyclerView() {
        List<OrderConfirmStationInfo> stationInfos = deliveryInfo.getDeliveryStation();
        // With no days, dayAdapter stays null, and refreshDeliveryDay then does nothing.
        if (ListUtil.isCollectionEmpty(stationInfos)) {
            return;
        }

        dayRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        dayRecyclerView.addItemDecoration(new MyItemDecoration(QMUIDisplayHelper.dp2px(getContext(), 12), 0, 0, 0));

        dayAdapter = new OrderDeliveryDayAdapter();
        dayAdapter.setOnItemClickListener((adapter, view, i) -> onDayClick(adapter, view, i));

        dayRecyclerView.setAdapter(dayAdapter);

        dayAdapter.setList(stationInfos);
    }

    private void showExpressIfAvailable() {
        // The express button is only ever made visible here, never hidden, so its starting
        // visibility comes from the layout.
        if (deliveryInfo.getDelivery().contains("express")) {
            expressRadioButton.setVisibility(View.VISIBLE);
        }
    }

    private void initStationRecyclerView() {
        stationRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        stationAdapter = new OrderConfirmStationAdapter();
        // Highlights the saved station by its station account, which is how the adapter identifies
        // the selected row.
        stationAdapter.setSelectedStationAccount(selectedStation == null ? null : selectedStation.getStationAccount());

        stationRecyclerView.setAdapter(stationAdapter);
        stationAdapter.setOnItemClickListener((adapter, view, i) -> onStationClick(adapter, view, i));
    }

    private void initTimeRecyclerView() {
        // Time slots are laid out three per row.
        timeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        timeAdapter = new OrderConfirmTimeAdapter();
        if (selectedTime != null) {
            timeAdapter.setSelectedTime(selectedTime.getTime());
        }
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener((adapter, view, i) -> onTimeClick(adapter, view, i));
    }

    //展开收起列表
    private void toggleStationList(View view) {
        if (isExpanded) {
            collapseStations();
        } else {
            expandStations();
        }
        // The flag is flipped after the list changes, so it describes the state that is now on
        // screen.
        isExpanded = !isExpanded;
    }

    //点击统计
    private static void trackFootClick(OrderConfirmDeliveryFragment fragment, View view) {
        ViewClickInjector.viewOnClick(null, view);
        // Records the click with GrowingIO, toggles the list, then writes a debug log line.
        fragment.toggleStationList(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$getFootView$5$GIO3");
    }


    private void initDeliveryViews() {
        showExpressIfAvailable();
        initDayRecyclerView();
        initStationRecyclerView();
        initTimeRecyclerView();
        // These checks run before the radio listeners are attached in onBindView, so they fire no
        // handlers. That is why the city layout is shown directly here.
        if ("city".equals(accountDeliveryInfo.getSelectedDeliveryType())) {
            deliveryTypeGroup.check(ResourceIds.rb_delivery_city);
            cityLayout.setVisibility(View.VISIBLE);
            refreshDeliveryDay();
        } else {
            deliveryTypeGroup.check(ResourceIds.rb_delivery_express);
            // With express saved there is no station to keep, so a later tap on a day gets default
            // picks.
            isFirstLoad = false;
        }
    }

    //日期
    private void onDayClick(BaseQuickAdapter adapter, View view, int position) {
        OrderConfirmStationInfo dayInfo = deliveryInfo.getDeliveryStation().get(position);
        // Days with a blank date cannot be chosen.
        if (TextUtils.isEmpty(dayInfo.getDeliveryDate())) {
            return;
        }

        // Tapping the day that is already selected is ignored, so the chosen station and time are
        // not reset.
        if (dayInfo.getDeliveryDate().equals(dayAdapter.getSelectedDeliveryDate())) {
            return;
        }

        dayAdapter.setSelectedDeliveryDate(dayInfo.getDeliveryDate());
        selectedDate = dayInfo.getDeliveryDate();
        showDate = dayInfo.getShowDeliveryDate();
        selectedDeliveryDay = dayInfo.getDeliveryDay();

        // isFirstLoad is false by now, so this refresh picks the first station and its first time
        // slot.
        updateStationsForDate();
    }

    //点击站点
    private void onStationClick(BaseQuickAdapter adapter, View view, int position) {
        // The station is taken from the adapter rather than from stations, which matches what is
        // shown when the list is collapsed.
        selectedStation = (OrderConfirmStationDetailInfo) adapter.getItem(position);

        if (selectedStation != null) {
            stationAdapter.setSelectedStationAccount(selectedStation.getStationAccount());
        }
        stationAdapter.notifyDataSetChanged();

        // A new station clears the time choice, so the user must pick one of its slots. This
        // differs from showStations, which picks the first slot automatically.
        selectedTime = null;
        timeAdapter.setSelectedTime(null);
        timeAdapter.setList(selectedStation.getDeliveryTime());
    }

    //点击时间
    private void onTimeClick(BaseQuickAdapter adapter, View view, int position) {
        selectedTime = (OrderDeliveryTime) adapter.getItem(position);
        if (selectedTime == null) {
            return;
        }

        // The time string is what the adapter compares to mark the selected slot.
        timeAdapter.setSelectedTime(selectedTime.getTime());
        timeAdapter.notifyDataSetChanged();
    }

    //确认
    private void onConfirmClick(View view) {
        submitDelivery();
    }

    //点击统计
    private static void trackConfirmClick(OrderConfirmDeliveryFragment fragment, View view) {
        // Records the click with GrowingIO, runs the confirm handler, then writes a debug log
        // line.
        ViewClickInjector.viewOnClick(null, view);
        fragment.onConfirmClick(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    void onExpressChecked(CompoundButton button, boolean isChecked) {
        // Only the switch to checked is handled. The call with false for the other button is
        // ignored.
        if (isChecked) {
            cityLayout.setVisibility(View.GONE);
        }
    }

    //选中统计
    private static void trackExpressChecked(OrderConfirmDeliveryFragment fragment, CompoundButton button, boolean isChecked) {
        // Records the checked change with GrowingIO before the real handler runs.
        ViewClickInjector.compoundButtonOnChecked(null, button, isChecked);
        fragment.onExpressChecked(button, isChecked);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$1$GIO1");
    }

    void onCityChecked(CompoundButton button, boolean isChecked) {
        // Only a newly checked city button opens the city section. Unchecking leaves it to
        // onExpressChecked.
        if (isChecked) {
            cityLayout.setVisibility(View.VISIBLE);
        }
    }

    //选中统计
    private static void trackCityChecked(OrderConfirmDeliveryFragment fragment, CompoundButton button, boolean isChecked) {
        // Records the checked change with GrowingIO, then forwards it to onCityChecked.
        ViewClickInjector.compoundButtonOnChecked(null, button, isChecked);
        fragment.onCityChecked(button, isChecked);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$2$GIO2");
    }

    public static OrderConfirmDeliveryFragment newInstance(OrderConfirmDeliveryInfo deliveryInfo, OrderAccountDeliveryInfo accountDeliveryInfo) {
        Bundle args = new Bundle();
        args.putSerializable("deliveryInfo", deliveryInfo);
        args.putSerializable("accountDeliveryInfo", accountDeliveryInfo);
        OrderConfirmDeliveryFragment fragment = new OrderConfirmDeliveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        cityLayout = (LinearLayout) findView(ResourceIds.ll_delivery_city);
        deliveryTypeGroup = (RadioGroup) findView(ResourceIds.rg_delivery_type);
        stationRecyclerView = (RecyclerView) findView(ResourceIds.recycler_view_station);
        timeRecyclerView = (RecyclerView) findView(ResourceIds.recycler_view_time);
        expressRadioButton = (RadioButton) findView(ResourceIds.rb_delivery_express);
        cityRadioButton = (RadioButton) findView(ResourceIds.rb_delivery_city);
        dayRecyclerView = (RecyclerView) findView(ResourceIds.rv_delivery_day);
        // Views are found before initArguments because initDeliveryViews uses them immediately.
        setupToolbarWithResId(toolbar, StringIds.delivery);
        initArguments();

        setClickListener(ResourceIds.btn_confirm, v -> trackConfirmClick(this, v));
        // The radio listeners are attached only after the initial check() calls in
        // initDeliveryViews have run.
        expressRadioButton.setOnCheckedChangeListener((button, isChecked) -> trackExpressChecked(this, button, isChecked));
        cityRadioButton.setOnCheckedChangeListener((button, isChecked) -> trackCityChecked(this, button, isChecked));

        setPageAlias("订单确认选择配送方式页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_order_confirm_delivery;
    }

    /**
     * Stores the new list and rebuilds the footer and both selections. Example: with 5 stations, a
     * footer saying 2 are hidden is added, rows 0 to 2 are shown, and isExpanded is reset to
     * false.
     */
    private void showStations(List list) {
        this.stations = list;

        if (stationAdapter == null) {
            // If the adapters are not set up yet, the list is only stored.
            return;
        }

        // Any previous footer is removed first, so switching days never stacks footers.
        stationAdapter.removeAllFooterView();
        isExpanded = false;

        if (stations.size() > 3) {
            stationAdapter.addFooterView(createFootView4());
        }

        if (!ListUtil.isCollectionEmpty(list)) {
            // On first load the saved station is kept, even when this date's list does not contain
            // it. Otherwise the first station is chosen.
            if (!isFirstLoad || selectedStation == null) {
                selectedStation = (OrderConfirmStationDetailInfo) list.get(0);
            }
            stationAdapter.setSelectedStationAccount(selectedStation.getStationAccount());

            if (stations.size() > 3) {
                stationAdapter.setList(stations.subList(0, 3));
            } else {
                stationAdapter.setList(stations);
            }
        } else {
            // An empty list clears the station, so submitDelivery will ask the user to pick one.
            selectedStation = null;
            stationAdapter.setSelectedStationAccount(null);
            stationAdapter.setList(Collections.emptyList());
        }

        if (selectedStation != null) {
            // Same rule as for the station. On first load the saved time is kept. Otherwise the
            // first slot is used, or null if the station has no slots.
            if (!isFirstLoad || selectedTime == null) {
                selectedTime = ListUtil.isCollectionEmpty(selectedStation.getDeliveryTime()) ? null : selectedStation.getDeliveryTime().get(0);
            }
            timeAdapter.setSelectedTime(selectedTime == null ? null : selectedTime.getTime());
            timeAdapter.setList(selectedStation.getDeliveryTime());
        } else {
            timeAdapter.setSelectedTime(null);
            timeAdapter.setList(Collections.emptyList());
        }
    }

    private void refreshDeliveryDay() {
        // Does nothing when there are no days or no saved choice.
        if (dayAdapter == null || accountDeliveryInfo == null) {
            return;
        }
        dayAdapter.setSelectedDeliveryDate(accountDeliveryInfo.getDeliveryDate());
        // Without a saved date, the station and time lists stay empty until a day is tapped.
        if (accountDeliveryInfo.getDeliveryDate() != null) {
            updateStationsForDate();
        }
    }

    private void finishWithResult() {
        // The result carries an empty Bundle; the chosen values are in accountDeliveryInfo.
        setFragmentResult(Activity.RESULT_OK, new Bundle());
        pop();
    }


    private void collapseStations() {
        // Shows only the first three stations again and restores the hidden count and the down
        // arrow.
        if (stations.size() > 3) {
            stationAdapter.setList(stations.subList(0, 3));
        } else {
            stationAdapter.setList(stations);
        }
        footDescView.setText(getString(StringIds.station_expand_str_form, getHiddenStationCount()));
        footArrowView.setImageResource(DrawableIds.ic_arrow_down);
    }

    private void expandStations() {
        // With three or fewer stations there is nothing extra to show.
        if (stations == null || stations.size() <= 3) {
            return;
        }
        // Appends the stations after the three already shown. With 5 stations this adds indices 3
        // and 4.
        stationAdapter.addData(stations.subList(3, stations.size()));
        footDescView.setText(getString(StringIds.station_collapse_str));
        footArrowView.setImageResource(DrawableIds.ic_arrow_up);
    }

    private int getHiddenStationCount() {
        if (stations == null) {
            return 0;
        }
        // Never negative. Example: 2 stations give 0 and 7 give 4. A null list also gives 0.
        int count = stations.size() - 3;
        return count > 0 ? count : 0;
    }

    void submitDelivery() {
        // Express needs no other input. Its day is set to -1, and the saved date, station and time
        // are left as they were.
        if (deliveryTypeGroup.getCheckedRadioButtonId() == ResourceIds.rb_delivery_express) {
            accountDeliveryInfo.setSelectedDeliveryType("express");
            accountDeliveryInfo.setSelectedDeliveryDay(-1);
            finishWithResult();
            return;
        }

        // City fields are checked in order: date, station, then time. The first one missing shows
        // a toast and keeps the screen open.
        if (TextUtils.isEmpty(selectedDate)) {
            ToastUtils.showShort(StringIds.select_delivery_time);
            return;
        }

        if (selectedStation == null) {
            ToastUtils.showShort(StringIds.select_delivery_station);
            return;
        }

        if (selectedTime == null) {
            ToastUtils.showShort(StringIds.select_can_delivery_time);
            return;
        }

        // The whole city choice is written in one go, only after all three checks pass.
        accountDeliveryInfo.setSelectedDeliveryTime(selectedTime);
        accountDeliveryInfo.setSelectedDeliveryDay(selectedDeliveryDay);
        accountDeliveryInfo.setDeliveryDate(selectedDate);
        accountDeliveryInfo.setShowDeliveryDate(showDate);
        accountDeliveryInfo.setSelectedStation(selectedStation);
        accountDeliveryInfo.setSelectedDeliveryType("city");
        finishWithResult();
    }
}
