/*
 * Bottom sheet that lists the coupons an activity gives for shopping, together with the activity's
 * date range and rule text. onCreate pulls the serialized ActivityInfo from the arguments.
 * initViews closes the sheet when that object or its base info is missing; otherwise it finds the
 * views and calls setupContent, which fills the texts and hands the coupon list to a new adapter.
 * The close icon dismisses allowing state loss, and the adapter reference is dropped when the view
 * is destroyed.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.adapter.GiftsForShoppingAdapter;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.order.ActivityInfo;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

/**
 * description ： 购物赠送的礼品券弹窗
 */
public class GiftsForShoppingDialog extends BaseBottomSheetDialogFragment {
    RecyclerView recyclerView;
    TextView timeView;
    TextView ruleView;
    TextView numView;

    private GiftsForShoppingAdapter adapter;
    private ActivityInfo activityInfo;

    private void setupContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GiftsForShoppingAdapter();
        recyclerView.setAdapter(adapter);

        // Dereferencing is sound here because initViews has already checked activityInfo and its
        // base info for null.
        ActivityBaseInfo info = activityInfo.getActivityBaseInfo();
        // Start and end dates are substituted into the date string resource in that order.
        String date = StringFormatter.format(StringIds.date, info.getActivityStartDate(), info.getActivityEndDate()
        );
        timeView.setText(date);
        ruleView.setText(info.getActivityRuleDesc());

        // With a null or empty coupon list the count text keeps its layout value and the list
        // stays empty.
        if (!ListUtil.isCollectionEmpty(activityInfo.getActivityCouponList())) {
            // The count is the list size, e.g. three coupons pass 3 into the description string.
            numView.setText(StringFormatter.format(StringIds.activity_gift_desc, activityInfo.getActivityCouponList().size()));
            adapter.setNewInstance(activityInfo.getActivityCouponList());
        }
    }

    void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public void initViews(Bundle savedInstanceState, View contentView) {
        // Relies on activityInfo having been read in onCreate; with no arguments it stays null and
        // the sheet closes at once.
        if (activityInfo == null || activityInfo.getActivityBaseInfo() == null) {
            dismissAllowingStateLoss();
            return;
        }


        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        timeView = (TextView) findView(ResourceIds.tv_time);
        ruleView = (TextView) findView(ResourceIds.tv_rule);
        numView = (TextView) findView(ResourceIds.tv_num);
        setupContent();
        setViewClickListener(ResourceIds.iv_close, this::onCloseClick);
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_gifts_for_shopping;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        activityInfo = (ActivityInfo) getArguments().getSerializable("activityInfo");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    public static GiftsForShoppingDialog newInstance(ActivityInfo info) {
        Bundle args = new Bundle();
        GiftsForShoppingDialog fragment = new GiftsForShoppingDialog();
        args.putSerializable("activityInfo", info);
        fragment.setArguments(args);
        return fragment;
    }
}
