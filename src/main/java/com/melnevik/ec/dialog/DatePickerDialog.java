/*
 * Shows a year-month-day picker dialog anchored to the bottom of the screen, built with the
 * pickerview library on a custom layout. show() first calls getDialog(), which builds the picker
 * and stores it in mPickerView. show() then reads that field to resize the picker's container and
 * style the dialog window, so the build must come first. The finish and cancel buttons in the
 * custom layout act on the same field, and the caller's OnTimeSelectListener is handed to the
 * builder.
 */
package com.melnevik.ec.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DatePickerDialog {

    /**
     * Rebuilt on each show() call, and the button handlers read it when clicked, so they act on
     * the latest picker.
     */
    private TimePickerView mPickerView;

    public static DatePickerDialog newInstance() {
        return new DatePickerDialog();
    }

    /**
     * dialog 样式
     */
    public void show(Activity ct, final OnTimeSelectListener listener) {
        // Relies on getDialog() having set mPickerView, which is used just below.
        final Dialog mDialog = getDialog(ct, listener);
        if (mDialog != null) {
            // Zero side margins let the picker span the full width at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示,dialog默认是Center,这里可自行修改
                dialogWindow.setDimAmount(0.1f);
            }
            mDialog.show();
        }
    }

    private Dialog getDialog(Activity ct, final OnTimeSelectListener listener) {
        // Only the year, month and day wheels are on, and the six labels line up with the six type
        // flags. The wheels wrap around. Finish reports the selection through returnData() and
        // then closes, while cancel only closes. Text size is 7 sp converted to pixels.
        mPickerView = new TimePickerBuilder(ct, listener)
                .setLayoutRes(com.melnevik.ec.R.layout.pickerview_custom_time, v -> {
                    TextView tv_finish = v.findViewById(com.melnevik.ec.R.id.tv_finish);
                    TextView tv_cancel = v.findViewById(com.melnevik.ec.R.id.tv_cancel);
                    TextView tv_title = v.findViewById(com.melnevik.ec.R.id.tv_title);
                    tv_finish.setOnClickListener(v1 -> {
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    });

                    tv_cancel.setOnClickListener(v12 -> mPickerView.dismiss());

                    tv_title.setOnClickListener(v13 -> {

                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(3)
                .isDialog(true)
                .isCenterLabel(false)
                .setDividerColor(ct.getResources().getColor(com.melnevik.ec.R.color.split_line))
                .setTextColorCenter(ct.getResources().getColor(com.melnevik.ec.R.color.black))
                .setTextColorOut(ct.getResources().getColor(com.melnevik.ec.R.color.grey_summary))
                .setContentTextSize(QMUIDisplayHelper.sp2px(ct, 7))
                .isCyclic(true)
                .build();
        return mPickerView.getDialog();
    }
}
