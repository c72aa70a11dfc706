/*
 * Spreads a fixed pixel spacing over grid items so each gap between columns sums to spacing. The
 * vertical scheme gives outer edges a full spacing and every row a bottom gap; the other leaves
 * outer edges at zero and adds a top gap from the second row on.
 */
package com.melnevik.ec.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean vertical;
    private final boolean includeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean vertical) {
        this(spanCount, spacing, vertical, false);
    }

    public GridItemDecoration(int spanCount, int spacing, boolean vertical, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With includeEdge, item 0 gets no offsets from this decoration and item n is placed as if
        // it were n - 1, so the columns start after it.
        if (includeEdge) {
            if (position == 0) {
                return;
            }
            position -= 1;
        }
        int column = position % spanCount;

        if (vertical) {
            // Example with spanCount 3 and spacing 30: columns 0, 1, 2 get left/right 30/10, 20/20
            // and 10/30, so each inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same example here gives 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
