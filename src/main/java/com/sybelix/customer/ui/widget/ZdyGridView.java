/*
 * onMeasure replaces the parent's height limit with a huge AT_MOST bound, so the grid measures to
 * the full height of all its rows and leaves the scrolling to the enclosing page.
 */
package com.sybelix.customer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView that takes the full height of its rows, for use inside a scrolling page.
 */
public class ZdyGridView extends GridView {

    public ZdyGridView(Context context) {
        super(context);
    }

    public ZdyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size clear of the two top bits MeasureSpec uses for the
        // mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
