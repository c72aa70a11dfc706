/*
 * TimerCountDownView shows a day/hour/minute/second countdown in four labels, with one
 * CountDownTimer running at a time. Starting a countdown cancels any current timer. It can tie the
 * timer to a LifecycleOwner so that it is cancelled on destroy. Each one-second tick splits the
 * remaining time into two-digit fields. On finish the labels reset to "00" and a completion
 * callback runs.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melnevik.store.core.net.callback.IComplete;

import java.text.DecimalFormat;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class TimerCountDownView extends LinearLayout {
    private DecimalFormat formatter;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    /**
     * Serves as both the reset text and the DecimalFormat pattern. A "00" pattern pads to at least
     * two digits, so 5 shows as "05" and 120 as "120".
     */
    private String placeholder = "00";
    private CountDownTimer timer;

    public TimerCountDownView(final Context context) {
        super(context);
        initViews(context);
    }

    public TimerCountDownView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TimerCountDownView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Setting the field to null after cancelling lets a later start or reset tell that no timer is
     * running.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initViews(final Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.view_timer_count_dowm, this, true);

        dayText = findViewById(ResourceIds.tv_day);
        hourText = findViewById(ResourceIds.tv_hour);
        minuteText = findViewById(ResourceIds.tv_minute);
        secondText = findViewById(ResourceIds.tv_second);
        formatter = new DecimalFormat(placeholder);
    }

    private void resetViews() {
        dayText.setText(placeholder);
        hourText.setText(placeholder);
        minuteText.setText(placeholder);
        secondText.setText(placeholder);
        // Resetting also stops any running timer, so the labels are not overwritten by a later
        // tick.
        cancelTimer();
    }

    /**
     * 开始计时
     *
     * @param owner 生命周期主体
     * @param time  时长，单位：毫秒
     * @param completeListener 计时完成后的回调
     */
    public void startCountDown(final LifecycleOwner owner, long time, IComplete completeListener) {
        // A zero or negative duration shows all zeros and starts nothing; the completion callback
        // is not called in this case.
        if (time <= 0) {
            resetViews();
            return;
        }
        // Any earlier timer is stopped first, so two timers never write to the same labels.
        cancelTimer();
        if (owner != null) {
            // Each call adds a new observer. It cancels whatever timer is current on ON_DESTROY
            // and then removes itself.
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cancelTimer();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        // Ticks run every 1000 ms until the duration has passed.
        timer =
                new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(final long millisUntilFinished) {
                        //除以1000是要转换成秒
                        final long second = millisUntilFinished / 1000;
                        if (formatter == null) {
                            return;
                        }
                        // The value named hour holds whole days (86400 s) and is shown in dayText.
                        // For 90061500 ms: second = 90061, hour = 1, mod = 3661, d = 1, mod1 = 61,
                        // m = 1, s = 1, so the labels read 01 01 01 01.
                        final int hour = (int)second / (60 * 60 * 24);
                        final long mod = second - (hour * 60 * 60 * 24);
                        final int d = (int)mod / (60 * 60);
                        final int mod1 = (int)mod % (60 * 60);
                        final int m = mod1 / 60;
                        final int s = mod1 % 60;
                        dayText.setText(formatter.format(hour));
                        hourText.setText(formatter.format(d));
                        minuteText.setText(formatter.format(m));
                        secondText.setText(formatter.format(s));
                    }

                    @Override
                    public void onFinish() {
                        // The reset comes before the callback, so the labels already read "00" and
                        // the timer field is null when onComplete runs.
                        resetViews();
                        if (completeListener != null)
                            completeListener.onComplete();
                    }
                }.start();
    }

}
