/*
 * Adds fixed spacing to items of a two-column RecyclerView grid, with dp sizes converted to pixels
 * once, through the application context, when the decoration is created.
 */
package com.melnevik.ec.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.core.AppContext;

public class CompanyGridDecoration extends RecyclerView.ItemDecoration {

    private int spanCount = 2;
    private int wideSpacing = QMUIDisplayHelper.dp2px(AppContext.getContext(),12);
    private int narrowSpacing = QMUIDisplayHelper.dp2px(AppContext.getContext(),5);
    private int topSpacing = QMUIDisplayHelper.dp2px(AppContext.getContext(),9);
    private boolean enabled = true;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Odd positions sit in the right column, so the inner gap is narrow plus narrow, 5 + 5 =
        // 10 dp, each outer edge gets 12 dp, and every item gets 9 dp on top.
        if (position % spanCount == 1) {
            outRect.left = narrowSpacing;
            outRect.right = wideSpacing;
            outRect.top = topSpacing;
        } else {
            outRect.left = wideSpacing;
            outRect.right = narrowSpacing;
            outRect.top = topSpacing;
        }

    }
}
