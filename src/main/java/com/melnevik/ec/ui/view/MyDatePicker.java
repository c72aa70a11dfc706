/*
 * Keeps one time picker shared across the app; callers set a listener and then call show, and each
 * selected date goes to whichever listener was set last.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melnevik.store.core.global.ConfigKey;
import app.core.AppContext;

import java.util.Date;

public class MyDatePicker {

    private TimePickerView mPvTime;

    private OnTimeSelectListener mListener;

    /**
     * The JVM initializes this nested class only on its first use, so the instance and its picker
     * are built on the first getInstance call.
     */
    private static class Holder {
        private static final MyDatePicker HOLDER = new MyDatePicker();
    }

    private MyDatePicker() {
        init();
    }

    public static MyDatePicker getInstance() {
        return Holder.HOLDER;
    }


    /**
     * Built with the application context from AppContext, which must be started before first
     * use.
     */
    private void init() {
        // The picker is built once, so forward to whichever listener is set later
        mPvTime = new TimePickerBuilder(AppContext.getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A date picked before any listener is set is dropped.
                if (mListener != null) {
                    mListener.onTimeSelect(date, v);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .build();
    }

    public void show() {
        mPvTime.show();
    }

    public void dismiss() {
        mPvTime.dismiss();
    }

    /**
     * Replaces any earlier listener, because every caller shares this one instance; returning this
     * lets show be chained.
     */
    public MyDatePicker setListener(OnTimeSelectListener listener) {
        this.mListener = listener;
        return this;
    }
}
