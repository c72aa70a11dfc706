/*
 * Shows a countdown as two-digit hour, minute and second fields driven by an Android
 * CountDownTimer. startCountDown cancels any running timer before starting one, so at most one
 * ticks per view; a timer ends by finishing, by a new start, or by the owner's ON_DESTROY when a
 * LifecycleOwner is given. Finishing resets the fields to the placeholder and then calls the
 * completion callback.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.store.core.net.callback.IComplete;

import java.text.DecimalFormat;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class GroupBuyTimerCountDownView extends LinearLayout {

    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private CountDownTimer countDownTimer;
    private DecimalFormat formatter;
    /**
     * Initial and reset text, also the DecimalFormat pattern, which pads values below 10 with a
     * leading zero, e.g. 5 becomes 05.
     */
    private String placeholderText = "00";

    public GroupBuyTimerCountDownView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Nulls the field after cancelling so later calls see no timer and do nothing.
     */
    private void cancelTimer(){
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(LayoutRes.view_group_buy_timer_count_dowm, this, true);
        hourView = layout.findViewById(ResourceIds.tv_hour);
        minuteView = layout.findViewById(ResourceIds.tv_minute);
        secondView = layout.findViewById(ResourceIds.tv_second);
        formatter = new DecimalFormat(placeholderText);
    }

    private void resetDisplay() {
        hourView.setText(placeholderText);
        minuteView.setText(placeholderText);
        secondView.setText(placeholderText);
        cancelTimer();
    }

    public void startCountDown(LifecycleOwner owner, int second, IComplete complete) {
        // Zero or negative input shows 00 in every field at once and stops any running timer; the
        // callback is not called.
        if (second <= 0) {
            resetDisplay();
            return;
        }
        cancelTimer();
        // Runs for second * 1000 ms with one tick per second; CountDownTimer posts to the looper
        // of the thread that creates it, so calling from the main thread keeps text updates on the
        // UI thread.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725 s left gives hour 1, minute 2, second 5, shown as 01, 02, 05;
                // hours are not capped, so 100 hours or more shows three digits.
                long seconds = millisUntilFinished / 1000;
                if (formatter == null) {
                    return;
                }
                int hour = (int) (seconds / 3600);
                int minute = (int) ((seconds % 3600) / 60);
                int sec = (int) (seconds % 60);
                hourView.setText(formatter.format(hour));
                minuteView.setText(formatter.format(minute));
                secondView.setText(formatter.format(sec));
            }

            @Override
            public void onFinish() {
                resetDisplay();
                if (complete != null) {
                    complete.onComplete();
                }
            }
        }.start();
        if (owner != null) {
            // One observer is added per call with an owner; on ON_DESTROY it cancels whichever
            // timer is current and removes itself.
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cancelTimer();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    public GroupBuyTimerCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupBuyTimerCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
