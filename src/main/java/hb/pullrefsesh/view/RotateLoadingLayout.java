/*
 * Pull-to-refresh header that inflates its own view, changes the prompt text as the pull state
 * changes, and spins a pointer image while refreshing. The state hooks share one rotation
 * animation: onRefreshing starts it, and the reset, pull and release hooks clear it, so leaving
 * the refreshing state stops the spin.
 */
package hb.pullrefsesh.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybelix.customer.R;

public class RotateLoadingLayout extends LoadingLayout {
    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
    private static final int ROTATE_ANIM_DURATION = 800;

    private ImageView mArrowImageView;
    private ImageView mArrowZhiZ;
    private TextView mPullTxt;
    private Animation mRotateAnim;
    private RelativeLayout mHeaderContainer;

    public RotateLoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public RotateLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mHeaderContainer = (RelativeLayout) findViewById(R.id.pull_to_refresh_header_content);
        // Turns from 0 to 359 degrees about a pivot at half the view's width and at its full
        // height, so the image swings around its bottom-centre point.
        mRotateAnim = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 1.0f);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 equals Animation.INFINITE, so each 800 ms turn repeats until
        // clearAnimation is called.
        mRotateAnim.setRepeatCount(-1);
        mRotateAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateAnim.setFillAfter(false);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, null);
        mArrowImageView = (ImageView) v.findViewById(R.id.pull_icon);
        mPullTxt = (TextView) v.findViewById(R.id.pull_txt);
        mArrowZhiZ = (ImageView) v.findViewById(R.id.pull_zhiz);
        // The SDK string is parsed as an API level. setRotation exists only from level 11, so
        // older devices show the pointer without the 45-degree tilt.
        if(Integer.parseInt(Build.VERSION.SDK)>=11){
            mArrowZhiZ.setRotation(45);
        }
        return v;
    }

    @Override
    public void onPull(float scaleOfLayout) {
    }

    @Override
    public int getContentSize() {
        // Uses the container's height when the container was found. getHeight reports 0 until
        // layout has run.
        if (null != mHeaderContainer) {
            return mHeaderContainer.getHeight();
        }

        // Falls back to 60 dp converted to pixels; at density 2.0 this gives 120.
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public void setLastUpdatedLabel() {
        // NO-OP
    }

    @Override
    protected void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onReset() {
        mArrowZhiZ.clearAnimation();
        mPullTxt.setText("下拉刷新");
    }

    @Override
    protected void onReleaseToRefresh() {
        mArrowZhiZ.clearAnimation();
        mPullTxt.setText("松开立即刷新");
    }

    @Override
    protected void onPullToRefresh() {
        mArrowZhiZ.clearAnimation();
        mPullTxt.setText("下拉刷新");
    }

    @Override
    protected void onRefreshing() {
        mArrowZhiZ.startAnimation(mRotateAnim);
        mPullTxt.setText("加载中···");
    }

    private void resetRotation() {
        mArrowImageView.clearAnimation();
    }
}
