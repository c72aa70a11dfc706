/*
 * Starts endless rotation animations on views and keeps every started animator in one static list
 * so they can all be stopped together.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

// 简单旋转动画工具

public abstract class SpinAnimator {
    private static final List animators = new ArrayList<>();

    public static void startSpin(View v)
    {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "rotation", 0.0f, 360.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        // -1 repeats forever; each turn is a full 0 to 360 degrees in 500 ms at constant speed.
        anim.setRepeatCount(-1);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.start();
        animators.add(anim);
    }

    public static void cancelAll()
    {
        for (Object item: animators) {
            ObjectAnimator oa = (ObjectAnimator) item;
            oa.cancel();
        }
        // Stops every spinner started so far, on any view, and releases the list's references to
        // them.
        animators.clear();
    }
}
