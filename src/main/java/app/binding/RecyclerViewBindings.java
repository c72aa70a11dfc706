/*
 * Static helpers that set up a RecyclerView and hold no state of their own. Each setup method
 * installs a layout manager (grid, horizontal list or vertical list) and then the adapter. The
 * other methods act on a view that is already set up: they replace the adapter's data, add a
 * decoration, switch change animations or nested scrolling. setNewData expects the adapter set
 * earlier to be a BaseQuickAdapter.
 */
package app.binding;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public abstract class RecyclerViewBindings {
    public static void setGridLayout(RecyclerView recyclerView,
                                     BaseQuickAdapter<?, ?> adapter,
                                     int spanCount,
                                     int itemGap,
                                     boolean includeFirstRow,
                                     boolean includeEdge) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The gap arrives in dp and is converted to pixels for the decoration. A zero or negative
        // gap adds no decoration. Each call adds one more decoration, so setting up the same view
        // twice stacks the spacing.
        if (itemGap > 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(spanCount, QMUIDisplayHelper.dp2px(recyclerView.getContext(), itemGap), includeFirstRow, includeEdge));
        }
    }

    public static void setHorizontalLayout(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void setVerticalLayout(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void setNewData(RecyclerView recyclerView, List<?> data) {
        // With no adapter the new data is dropped. Otherwise the adapter is cast to
        // BaseQuickAdapter, so one set through setAdapter with another type throws
        // ClassCastException here.
        if (recyclerView.getAdapter() != null) {
            ((BaseQuickAdapter) recyclerView.getAdapter()).setNewInstance(data);
        }
    }

    public static void addDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static void setChangeAnimationsEnabled(RecyclerView recyclerView, boolean enabled) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only SimpleItemAnimator has the change-animation switch. A null animator or any other
        // type is left as it is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(enabled);
        }
    }

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public static void setNestedScrolling(RecyclerView recyclerView, boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }
}
