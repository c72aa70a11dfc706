/*
 * Holds the current and previous state of a refresh header or footer. Each real state change
 * becomes one call of a hook such as onReset or onRefreshing, which subclasses override; the base
 * hooks do nothing. The content view comes from createLoadingView during construction.
 */
package hb.pullrefsesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Header or footer of a pull-to-refresh view. The subclass makes the content view and reacts to
 * the state changes; this class keeps the current state and calls the matching hook.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private State mCurState = State.NONE;

    private State mPreState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called from this constructor, before a subclass's own field initialisers run, so an
        // override must not depend on its fields; a null result leaves the layout empty.
        View content = createLoadingView(context, attrs);
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    public void show(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLastUpdatedLabel() {
    }

    @Override
    public void setState(State state) {
        // Setting the same state again is ignored, so each hook fires once per transition and,
        // after the first change, getPreState returns the state just left.
        if (mCurState != state) {
            mPreState = mCurState;
            mCurState = state;
            onStateChanged(state, mPreState);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    public State getPreState() {
        return mPreState;
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            // NONE, and any state without a hook, calls nothing.
            default:
                break;
        }
    }

    protected void onReset() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    protected void onNoMoreData() {
    }
}
