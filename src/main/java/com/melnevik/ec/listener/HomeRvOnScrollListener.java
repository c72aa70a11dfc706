/*
 * Keeps a running total of the list's vertical scroll and moves the search bar by it. The callback
 * is called only when the sticky state flips.
 */
package com.melnevik.ec.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Slides the home search bar up under the toolbar as the floors scroll, and tells the page
 * whether the bar has reached the toolbar, so it can show the background image there.
 */
public class HomeRvOnScrollListener extends RecyclerView.OnScrollListener {

    public interface StickyCallback {
        void onSticky(Boolean isSticky);
    }

    private final MyToolbar toolbar;
    private final View searchLayout;
    private final StickyCallback callback;
    private int scrolled;
    private boolean sticky;

    public HomeRvOnScrollListener(MyToolbar toolbar, View searchLayout, StickyCallback callback) {
        this.toolbar = toolbar;
        this.searchLayout = searchLayout;
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Adds dy to the total, clamped at zero so that overscroll or a large upward jump cannot
        // make the total negative.
        scrolled = Math.max(0, scrolled + dy);
        int top = toolbar.getToolbarHeight();
        int travel = searchLayout.getHeight();
        // Example with a 56-pixel toolbar and a 40-pixel bar: at 0 scrolled the bar sits 56 down,
        // at 25 it sits 31 down, and from 40 on it stays at 16.
        searchLayout.setTranslationY(top - Math.min(scrolled, travel));
        boolean nowSticky = scrolled >= travel;
        // Only changes are reported. If the bar's height is still 0, the first scroll already
        // counts as sticky.
        if (nowSticky != sticky) {
            sticky = nowSticky;
            callback.onSticky(sticky);
        }
    }
}
