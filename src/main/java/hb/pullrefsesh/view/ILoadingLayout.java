package hb.pullrefsesh.view;

/**
 * Contract for the header or footer view of a pull-to-refresh container. The container drives it
 * through setState, and onPull may be called many times per second.
 */
public interface ILoadingLayout {

    /**
     * NO_MORE_DATA comes from a pull-up gesture, so it applies to the footer rather than the
     * header. LOADING is deprecated, so new code should not set it.
     */
    public enum State {
        /**
         * Initial state
         */
        NONE,

        /**
         * When the UI is in a state which means that user is not interacting
         * with the Pull-to-Refresh function.
         */
        RESET,

        /**
         * When the UI is being pulled by the user, but has not been pulled far
         * enough so that it refreshes when released.
         */
        PULL_TO_REFRESH,

        /**
         * When the UI is being pulled by the user, and <strong>has</strong>
         * been pulled far enough so that it will refresh when released.
         */
        RELEASE_TO_REFRESH,

        /**
         * When the UI is currently refreshing, caused by a pull gesture.
         */
        REFRESHING,

        /**
         * 加载中，不刷新
         */
        @Deprecated
        LOADING,

        /**
         * No more data, caused by a pullUp gesture.
         */
        NO_MORE_DATA;

    }

    /**
     * Set the state of this header.
     *
     * @param state - New state for this header
     */
    public void setState(State state);

    /**
     * Get the current state of this header.
     *
     * @return - Current state of this header
     */
    public State getState();

    /**
     * This is called when the PullToRefresh View is being Pulled. Now due to
     * the fact that this method can be called many times per seconds while the
     * user is pulling, only very small/fast animations should be performed.
     *
     * @param scaleOfLayout - The current scale of the header.
     */
    public void onPull(float scaleOfLayout);

    /**
     * 得到Loadinglayout内容的高
     *
     * @return
     */
    public int getContentSize();
}
