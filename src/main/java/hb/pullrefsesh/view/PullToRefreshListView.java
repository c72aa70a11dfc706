/*
 * Loads more when scrolling stops with the last row visible; this view acts as its own list's
 * scroll listener.
 */
package hb.pullrefsesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView. Scrolling to the last row loads more when loading is enabled.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ListView keeps a single scroll listener, so setting another one on getRefreshableView
        // replaces this one and stops load-more.
        mRefreshableView.setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows, scrolling stops with position 19 visible; 19 >= 19, so
        // startPullUpLoading runs, and that method still applies its own guards.
        if (scrollState == SCROLL_STATE_IDLE && view.getAdapter() != null
                && view.getLastVisiblePosition() >= view.getAdapter().getCount() - 1) {
            startPullUpLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
