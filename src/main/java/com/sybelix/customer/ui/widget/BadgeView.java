/*
 * The constructor styles the badge as a hidden red pill. It then splices a FrameLayout into the
 * target's parent at the target's own index and with the target's layout params; the frame holds
 * the target with the badge drawn over it. The position and offset setters re-apply gravity and
 * margins to the badge's frame params.
 */
package com.sybelix.customer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count bubble laid over a target view's corner. The target is wrapped in a frame
 * the badge shares; show and hide toggle it.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;

    private final View mTarget;
    private int mPosition = POSITION_TOP_RIGHT;
    private int mOffsetX;
    private int mOffsetY;

    public BadgeView(Context context, View target) {
        super(context);
        mTarget = target;
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // A radius larger than half the badge height rounds its ends fully, giving a circle or a
        // pill.
        bg.setCornerRadius(100);
        setBackground(bg);
        setVisibility(View.GONE);
        attach();
    }

    private void attach() {
        ViewGroup parent = (ViewGroup) mTarget.getParent();
        // Without a parent nothing is wrapped; the badge then sits in no layout, and applyPosition
        // finds no frame params to change.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mTarget);
        ViewGroup.LayoutParams lp = mTarget.getLayoutParams();
        parent.removeView(mTarget);
        FrameLayout frame = new FrameLayout(getContext());
        // The frame takes over the target's slot and params, so the siblings keep their layout.
        parent.addView(frame, index, lp);
        frame.addView(mTarget);
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        applyPosition();
    }

    public void setBadgePosition(int position) {
        mPosition = position;
        applyPosition();
    }

    public void setBadgeOffset(int x, int y) {
        mOffsetX = x;
        mOffsetY = y;
        applyPosition();
    }

    public void setBadgeMargin(int margin) {
        setBadgeOffset(margin, margin);
    }

    private void applyPosition() {
        // Acts only once the badge sits in the frame.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.gravity = Gravity.TOP | (mPosition == POSITION_TOP_LEFT ? Gravity.LEFT : Gravity.RIGHT);
            // The horizontal offset goes on both sides, so it measures from whichever edge the
            // gravity picks; setBadgeMargin(8) puts a top-right badge 8 px from the top and right
            // edges.
            lp.setMargins(mOffsetX, mOffsetY, mOffsetX, 0);
            setLayoutParams(lp);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
