/*
 * Not a scrolling wheel: rebuild lays out a window of at most mVisibleItems adapter views around
 * mCurrentItem as plain children. Any change of adapter, window size or current item triggers a
 * rebuild. A click makes its item current, with scroll-started and scroll-finished sent around
 * that change, followed by the click listeners.
 */
package com.sybelix.customer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sybelix.customer.ui.widget.adapter.WheelViewAdapter;
import com.sybelix.customer.ui.widget.listener.OnWheelClickedListener;
import com.sybelix.customer.ui.widget.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker column: shows the adapter's items around the current one, the current one
 * highlighted. Tapping an item makes it current, which reports a scroll (started, finished) and
 * the click to the listeners.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter mAdapter;

    /**
     * Kept within 0 to count - 1 by setCurrentItem and reset to 0 with each new adapter.
     */
    private int mCurrentItem;

    private int mVisibleItems = 5;

    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<OnWheelClickedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    /**
     * Not bounds-checked; a count of 0 or less makes rebuild show no items.
     */
    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Ignored when there is no adapter or it has no items.
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped, so for ten items -3 becomes 0 and 12 becomes 9; an unchanged index skips the
        // rebuild.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index != mCurrentItem) {
            mCurrentItem = index;
            rebuild();
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemsCount();
        int half = mVisibleItems / 2;
        // The window centres on the current item but is pushed back inside the list at the ends.
        // With 10 items, 5 visible and current 8, half is 2 and first is min(6, 5) = 5, showing
        // items 5 to 9. With fewer items than the window, count - mVisibleItems is negative, so
        // first is 0.
        int first = Math.max(0, Math.min(mCurrentItem - half, count - mVisibleItems));
        int last = Math.min(count, first + mVisibleItems);
        for (int i = first; i < last; i++) {
            View item = mAdapter.getItem(i, null, this);
            if (item == null) {
                continue;
            }
            item.setBackgroundColor(i == mCurrentItem ? Color.LTGRAY : Color.TRANSPARENT);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Iterating over copies lets a listener add listeners during the callback
                    // without breaking the loop.
                    for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                        l.onScrollingStarted(WheelView.this);
                    }
                    // May rebuild and remove this very view; the loops after it use only the
                    // captured index.
                    setCurrentItem(index);
                    for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                        l.onScrollingFinished(WheelView.this);
                    }
                    for (OnWheelClickedListener l : new ArrayList<OnWheelClickedListener>(mClickingListeners)) {
                        l.onItemClicked(WheelView.this, index);
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
