/*
 * Bottom sheet that shows an activity's date range and rule text from an ActivityBaseInfo passed
 * in the fragment arguments. newInstance stores the object under the key activityBASE. initViews
 * reads it back, pops the sheet when it is missing, fills the two text views and wires the close
 * icon.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class ActivityInstructionDialog extends BaseBottomSheetDialogFragment {

    TextView timeText,ruleText;

    void dismissDialog(View view) {
        dismissAllowingStateLoss();
    }

    public static ActivityInstructionDialog newInstance(ActivityBaseInfo activityBASE) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityBASE", activityBASE);
        ActivityInstructionDialog dialog = new ActivityInstructionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {

        // getArguments is not null-checked, so the dialog has to be created through newInstance,
        // using the same key string in both places.
        ActivityBaseInfo activityBASE = (ActivityBaseInfo) getArguments().getSerializable("activityBASE");

        if(activityBASE == null) {
            pop();
            return;
        }

        timeText = (TextView) findView(ResourceIds.tv_time);
       ruleText = (TextView) findView(ResourceIds.tv_rule);

       // Joins start and end with a spaced dash; for example, start A and end B are shown as "A -
       // B".
       timeText.setText(String.format("%s - %s",activityBASE.getActivityStartDate(),activityBASE.getActivityEndDate()));
       ruleText.setText(activityBASE.getActivityRuleDesc());

        setViewClickListener(ResourceIds.iv_close,this::dismissDialog);
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_activity_instruction;
    }
}
