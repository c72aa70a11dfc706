/*
 * Stacks a refresh header above a scrolling view that the subclass makes. Two flags, pull-down
 * refreshing and pull-up loading, are each set by their start method and cleared only by the
 * matching complete call. The header shows only while a pull-down refresh runs. Scroll position
 * and top are just stored for callers to read back.
 */
package hb.pullrefsesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A scrolling view with a refresh header above it. doPullRefreshing (or a pull gesture, where
 * the subclass detects one) puts it in the refreshing state and calls the listener's
 * onPullDownToRefresh; reaching the end with loading enabled calls onPullUpToRefresh. The page
 * ends either with onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final LoadingLayout mHeaderLayout;

    protected final T mRefreshableView;

    private OnRefreshListener<T> mRefreshListener;

    /**
     * On by default, unlike both load-more switches below.
     */
    private boolean mPullRefreshEnabled = true;

    private boolean mPullLoadEnabled = false;

    private boolean mScrollLoadEnabled = false;

    /**
     * Starts as true; once a caller sets it false, no further load-more starts until it is set
     * back.
     */
    private boolean mHasMoreData = true;

    private boolean mPullDownRefreshing;

    private boolean mPullUpRefreshing;

    private int mScrollPos;

    private int mScrollTop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderLayout = new RotateLoadingLayout(context);
        mHeaderLayout.setVisibility(View.GONE);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // createRefreshableView runs inside this constructor, before subclass fields are
        // initialised, so it must build the view from its arguments alone.
        mRefreshableView = createRefreshableView(context, attrs);
        // The header takes its own height, and the scrolling view, with height 0 and weight 1,
        // fills the rest of the vertical layout.
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        mScrollLoadEnabled = enabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
    }

    public boolean hasMoreData() {
        return mHasMoreData;
    }

    public boolean isPullRefreshing() {
        return mPullDownRefreshing;
    }

    public boolean isPullLoading() {
        return mPullUpRefreshing;
    }

    /** Starts a pull-down refresh after delayMillis, as if the user had pulled. */
    public void doPullRefreshing(final boolean smoothScroll, final long delayMillis) {
        // Posting defers the refresh to the view's message queue, so even with delay 0 it runs
        // after the current call returns.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDownRefreshing();
            }
        }, delayMillis);
    }

    protected void startPullDownRefreshing() {
        // A repeated start while refreshing, or with refresh disabled, does nothing, so the
        // listener is never called twice for one refresh.
        if (!mPullRefreshEnabled || mPullDownRefreshing) {
            return;
        }
        mPullDownRefreshing = true;
        mHeaderLayout.setVisibility(View.VISIBLE);
        mHeaderLayout.setState(ILoadingLayout.State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    protected void startPullUpLoading() {
        // Example: with scroll loading on, more data and nothing running, one onPullUpToRefresh is
        // sent; a second trigger before onPullUpRefreshComplete is ignored.
        if (!(mPullLoadEnabled || mScrollLoadEnabled) || !mHasMoreData || mPullUpRefreshing || mPullDownRefreshing) {
            return;
        }
        mPullUpRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    public void onPullDownRefreshComplete() {
        mPullDownRefreshing = false;
        // The header goes back to RESET before it hides, so the next refresh is a real state
        // change and onRefreshing fires again.
        mHeaderLayout.setState(ILoadingLayout.State.RESET);
        mHeaderLayout.setVisibility(View.GONE);
    }

    public void onPullUpRefreshComplete() {
        // Only the flag is cleared; whether more pages exist is left to setHasMoreData.
        mPullUpRefreshing = false;
    }

    public void setScrollPos(int pos) {
        mScrollPos = pos;
    }

    public int getScrollPos() {
        return mScrollPos;
    }

    public void setScrollTop(int top) {
        mScrollTop = top;
    }

    public int getScrollTop() {
        return mScrollTop;
    }
}
