/*
 * Spins views endlessly and keeps each started animator in one static list, so a single
 * stopAnimation call can cancel them all.
 */
package com.melnevik.store.core.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtil {

    /**
     * Shared by every caller; it grows only through startRotation and is emptied only by
     * stopAnimation, so animators and their views stay referenced until then.
     */
    private static final List<ObjectAnimator> ANIMATORS = new ArrayList<>();

    public static void startRotation(View view) {
        // One full turn every 500 ms at constant speed, restarting from 0 forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        ANIMATORS.add(animator);
    }

    public static void stopAnimation() {
        for (ObjectAnimator animator : ANIMATORS) {
            animator.cancel();
        }
        ANIMATORS.clear();
    }


}
