/*
 * onTouchEvent tracks one gesture at a time. ACTION_DOWN records the start point and the header's
 * laid-out height, and downward moves while scrolled to the top grow the header's layout height.
 * Release or cancel puts the height back. Without setHeaderView the view just scrolls.
 */
package com.sybelix.customer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose header view stretches while the page is pulled down at the top and springs
 * back on release.
 */
public class DampView extends ScrollView {

    private View mHeader;
    private int mHeaderHeight;
    /**
     * -1 means no gesture has started, so moves without a preceding down are ignored.
     */
    private float mStartY = -1;

    public DampView(Context context) {
        this(context, null);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View header) {
        mHeader = header;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeader != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartY = ev.getY();
                    mHeaderHeight = mHeader.getHeight();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a downward pull at the very top counts; a header not yet laid out
                    // (height 0) is never stretched.
                    if (getScrollY() == 0 && mStartY >= 0 && ev.getY() > mStartY && mHeaderHeight > 0) {
                        // The stretch is a third of the finger's travel: a 90 px pull makes the
                        // header 30 px taller.
                        mHeader.getLayoutParams().height = mHeaderHeight + (int) ((ev.getY() - mStartY) / 3);
                        mHeader.requestLayout();
                        // Consuming the move keeps the ScrollView from scrolling while the header
                        // stretches.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mHeaderHeight > 0) {
                        mHeader.getLayoutParams().height = mHeaderHeight;
                        mHeader.requestLayout();
                    }
                    mStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
