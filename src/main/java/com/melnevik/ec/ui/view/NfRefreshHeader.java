/*
 * NfRefreshHeader is a pull-to-refresh header for the SmartRefreshLayout library. The refresh
 * layout calls its RefreshHeader callbacks as the user drags. State changes update a label, the
 * start animator loads a refresh image with Glide, and onFinish gives the delay to use after
 * refreshing ends. Most move and drag callbacks are left empty on purpose.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.request.RequestOptions;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Header for RefreshLayout that shows a state label and a refresh image loaded with Glide.
 */
public class NfRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Static and shared by all headers. It uses the same drawable as a placeholder, so the image
     * is visible while Glide is still loading it.
     */
    private static final RequestOptions refreshOptions =
            new RequestOptions().placeholder(DrawableIds.refresh);

    private ImageView giftView;
    private TextView stateText;

    public NfRefreshHeader(final Context context) {
        super(context);
        // Only this constructor inflates the header layout into the view and binds giftView and
        // stateText; the other constructors just call super.
        LayoutInflater.from(context).inflate(LayoutRes.view_refresh_header, this, true);
        giftView = findViewById(ResourceIds.iv_gift);
        stateText = findViewById(ResourceIds.tv_state);
    }

    public NfRefreshHeader(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public NfRefreshHeader(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Returns Translate as the spinner style used by the refresh layout.
        return SpinnerStyle.Translate;//显示模式
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the layout adds this instance directly.
        return this;
    }

    @Override
    public void setPrimaryColors(final int... colors) {
    }

    @Override
    public void onStateChanged(@NonNull final RefreshLayout refreshLayout,
                   @NonNull final RefreshState oldState,
                   @NonNull final RefreshState newState) {
        // None and PullDownToRefresh share the pull prompt. States not listed leave the label as
        // it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                stateText.setText("下拉开始刷新");
                break;

            case Refreshing:
                stateText.setText("正在刷新");
                break;

            case ReleaseToRefresh:
                stateText.setText("释放立即刷新");
                break;

            default:
        }
    }

    @Override
    public void onHorizontalDrag(final float percent, final int offset, final int height) {
    }

    @Override
    public void onInitialized(@NonNull final RefreshKernel kernel, final int height, final int extraSpace) {
    }

    @Override
    public void onMoving(final boolean isDragging, final float percent, final int offset, final int height, final int extraSpace) {
    }

    @Override
    public void onReleased(@NonNull final RefreshLayout refreshLayout, final int height, final int extraSpace) {
    }

    @Override
    public int onFinish(@NonNull final RefreshLayout refreshLayout, final boolean success) {
        // The returned number is the delay in milliseconds after finishing: 1000 on success, 10000
        // on failure.
        return success ? 1000 : 10000;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means horizontal drags are not forwarded, so onHorizontalDrag stays
        // empty.
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull final RefreshLayout refreshLayout, final int height, final int extraSpace) {
        // Glide is tied to giftView, so the load follows that view's lifecycle.
        Glide.with(giftView).load(DrawableIds.refresh).apply(refreshOptions).into(giftView);
    }
}
