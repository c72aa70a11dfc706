/*
 * Lays the bottom tabs out in a horizontal row, giving each an equal share of the width. addItem
 * appends a tab and wires its click to select with the tab's index. setCurrentItem goes through
 * the same select, so taps and code follow one path: range check, reselect, listener veto, then
 * state change.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of tabs at the bottom of the main page. A tap, or setCurrentItem, asks the listener
 * first; the tab is selected only when the listener returns true.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0, so the first tab added shows as selected.
     */
    private int currentPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is fixed when the tab is added; tabs are never removed, so it stays valid.
        final int position = tabs.size();
        tabs.add(tab);
        tab.setOnClickListener(v -> select(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(position == currentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public BottomBarTab getItem(int position) {
        return tabs.get(position);
    }

    private void select(int position) {
        // Out-of-range positions are ignored without notice, including any call made before tabs
        // exist.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        if (listener != null && !listener.onTabSelected(position, currentPosition)) {
            return;
        }
        // The order is: the old tab is cleared, the listener hears the old position, then the new
        // tab is marked. For example, with current 0 and a tap on 2 that the listener approves,
        // tab 0 is cleared, onTabUnselected(0) is called, then tab 2 is selected.
        tabs.get(currentPosition).setSelected(false);
        if (listener != null) {
            listener.onTabUnselected(currentPosition);
        }
        currentPosition = position;
        tabs.get(position).setSelected(true);
    }
}
