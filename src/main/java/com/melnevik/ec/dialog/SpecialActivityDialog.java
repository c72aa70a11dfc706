/*
 * Shows a bottom sheet with one special activity's rule text and its start and end dates, fetched
 * by activity id. newInstance stores the id in the fragment arguments and onCreate reads it back.
 * initViews looks up the text views and wires the close icon. onLazyInitView then starts the
 * request, and its success handler fills the views. The id must arrive through the arguments
 * bundle, or no request is made.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.api.ApiProvider;
import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.SpecialActivityData;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

public class SpecialActivityDialog extends BaseBottomSheetDialogFragment {

    TextView titleText;
    TextView ruleText;
    TextView timeText;

    /**
     * Read from the "activityId" argument. It stays null when the fragment has no arguments, and
     * fetchActivity treats that like an empty id.
     */
    private String activityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_special_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View parent) {
        ruleText = (TextView) findView(ResourceIds.tv_rule);
        timeText = (TextView) findView(ResourceIds.tv_time);
        setViewClickListener(ResourceIds.iv_close, v -> dismissSafely());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        fetchActivity();
    }

    private void fetchActivity() {
        // A null or empty id shows a short toast and returns without any network call, leaving the
        // views at their layout defaults.
        if (TextUtils.isEmpty(activityId)) {
            ToastUtils.showShort("活动ID为空，请重启");
            return;
        }

        // The request chain passes this fragment to form() and routes a successful result to
        // handleResult.
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getSpecialActivity(activityId))
                .form(this)
                .success(this::handleResult)
                .request();
    }

    private void handleResult(BaseResult result) {
        // The result payload is cast directly to SpecialActivityData. A null payload reaches
        // bindData, which then leaves the views unchanged.
        SpecialActivityData activityData = (SpecialActivityData) result.getData();
        bindData(activityData);
    }

    public static SpecialActivityDialog newInstance(String activityId) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        SpecialActivityDialog dialog = new SpecialActivityDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void bindData(SpecialActivityData data) {
        if (data == null) {
            return;
        }
        ruleText.setText(data.getActivityRuleDesc());
        // The format resource receives the start date first and the end date second.
        timeText.setText(StringFormatter.format(StringIds.format_special_activity, data.getActivityStartDate(), data.getActivityEndDate()));
    }

    void dismissSafely() {
        dismissAllowingStateLoss();
    }
}
