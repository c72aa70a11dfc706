/*
 * MyItemDecoration sets fixed per-item offsets for a RecyclerView. It can optionally leave out
 * every offset except the bottom one for the item at layout position 0.
 */
package com.melnevik.ec.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private int top;
    private int left;
    private int right;
    private int bottom;
    private boolean skipFirst;//是否跳过第一项

    /**
     * Only top is set here; left, right and bottom stay 0. For example, MyItemDecoration(10) adds
     * 10 px above each item and nothing else.
     */
    public MyItemDecoration(int top) {
        this.top = top;
    }

    public MyItemDecoration(int left, int top, int right, int bottom, boolean skipFirst) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.skipFirst = skipFirst;
    }

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildLayoutPosition(view);
        // Bottom is set before the skip check, so even a skipped first item keeps its bottom
        // spacing.
        outRect.bottom = bottom;
        // When skipFirst is set, position 0 gets only the bottom offset; its top, left and right
        // stay as super left them.
        if (pos == 0 && skipFirst) {
            return;
        }
        outRect.top = top;
        outRect.left = left;
        outRect.right = right;
    }
}
