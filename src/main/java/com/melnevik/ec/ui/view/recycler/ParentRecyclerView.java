/*
 * After every scroll, checks whether the list can still move down, and reports only changes of
 * that state to a Kotlin-style listener.
 */
package com.melnevik.ec.ui.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home page's outer list. Its last floor holds the goods pages; once the list can scroll no
 * further down that floor sticks at the top, and the sticky listener hears each change.
 */
public class ParentRecyclerView extends RecyclerView {

    private Function1<Boolean, Unit> stickyListener;
    /**
     * Starts false, so no call fires until a scroll first reaches the bottom.
     */
    private boolean sticky;

    public ParentRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickyListener(Function1<Boolean, Unit> stickyListener) {
        this.stickyListener = stickyListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Becomes true once the list cannot move further down; scrolling back up turns it false
        // and fires one more call.
        boolean nowSticky = !canScrollVertically(1);
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (stickyListener != null) {
                stickyListener.invoke(sticky);
            }
        }
    }
}
