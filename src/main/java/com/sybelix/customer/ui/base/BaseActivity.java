/*
 * Sets up each page through fixed hooks called in onCreate. It tracks AgnettyFutures to cancel on
 * destroy, owns one loading dialog made on first use, and builds the title bar on demand. The
 * first time a title, back button or right button is set, ensureTitleBar takes the page's view out
 * of the content frame and puts it under the bar in a new vertical column. The retry tap offered
 * by showNetError is a one-shot listener on the content frame.
 */
package com.sybelix.customer.ui.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the customer pages. onCreate runs the hooks in order: init, initBaseViews, initLayout
 * (which sets the content), initTitleBar and initViews. Futures handed to addFuture are
 * cancelled when the page is destroyed. The title bar is a plain row (back icon and title) put
 * above the content the first time a title or back button is set.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Stored by setNetOption for subclasses; this class never reads it.
     */
    protected boolean mNetOption;

    /**
     * Futures the page still owns; onDestroy cancels each one and then empties the list.
     */
    private final List<AgnettyFuture> mFutures = new ArrayList<AgnettyFuture>();

    private LinearLayout mTitleBar;
    private TextView mBackView;
    private TextView mTitleView;
    private WaitingDialog mLoadingDialog;

    public interface BackClickListener {
        void onBackClick();
    }

    public interface OnRightListener {
        void onRightClick();
    }

    public interface OnRetryListener {
        void onRetry();
    }

    private TextView mRightView;

    private OnRetryListener mRetryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initLayout must set the content before initTitleBar runs, because the
        // title bar wraps whatever view is then in the content frame.
        init(savedInstanceState);
        initBaseViews();
        initLayout();
        initTitleBar();
        initViews();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void initBaseViews() {
    }

    /**
     * Must set the content view; initTitleBar and initViews run after it.
     */
    protected abstract void initLayout();

    protected void initTitleBar() {
    }

    protected abstract void initViews();

    public void setNetOption(boolean netOption) {
        mNetOption = netOption;
    }

    /** Keeps the future so it is cancelled with the page. */
    public void addFuture(AgnettyFuture future) {
        // Null is ignored, so callers need not check a future before passing it in.
        if (future != null) {
            mFutures.add(future);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every kept future, then clears the list so the page no longer holds them.
        for (AgnettyFuture future : mFutures) {
            future.cancel();
        }
        mFutures.clear();
        // Dismisses the loading dialog before super.onDestroy, so the dialog does not outlive its
        // page.
        hideLoading();
        super.onDestroy();
    }

    public void showLoading() {
        // One dialog is made on first use and reused by every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new WaitingDialog(this, 0);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever made or the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Shows that the network failed; with a retry listener set, a tap on the page retries. */
    public void showNetError() {
        hideLoading();
        // Without a retry listener, the page only drops the loading dialog. With one, a tap on the
        // content frame triggers a single retry.
        if (mRetryListener != null) {
            findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the listener first makes the retry fire once per error; if the
                    // retry fails too, showNetError must be called again.
                    v.setOnClickListener(null);
                    // The field is read at tap time, so the listener set most recently is the one
                    // that runs.
                    mRetryListener.onRetry();
                }
            });
        }
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mRetryListener = listener;
    }

    /** The id of the frame fragments are put in. */
    public int getContentId() {
        // This is the window's content frame, the same frame ensureTitleBar rebuilds.
        return android.R.id.content;
    }

    /** Clicks of views the page registered itself for; pages override it. */
    @Override
    public void onClick(View v) {
    }

    // ---- title bar ----

    private void ensureTitleBar() {
        // The bar is built once; every later call returns here.
        if (mTitleBar != null) {
            return;
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // Only the first child is moved under the bar. With no child yet, the column holds only
        // the bar.
        View page = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new LinearLayout(this);
        mTitleBar.setOrientation(LinearLayout.HORIZONTAL);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        // 8 density-independent pixels, for example 24 pixels at density 3; the back and right
        // buttons are at least five times that, 120 pixels, in each direction.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mTitleBar.setPadding(pad, pad, pad, pad);
        mBackView = new TextView(this);
        mBackView.setText(R.string.back);
        mBackView.setGravity(Gravity.CENTER_VERTICAL);
        mBackView.setCompoundDrawablePadding(pad / 2);
        mBackView.setMinHeight(5 * pad);
        mBackView.setMinWidth(5 * pad);
        // The back and right buttons start hidden until their setters show them.
        mBackView.setVisibility(View.GONE);
        mTitleView = new TextView(this);
        mTitleView.setTextSize(18);
        mTitleView.setPadding(pad, 0, 0, 0);
        mRightView = new TextView(this);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setMinHeight(5 * pad);
        mRightView.setMinWidth(5 * pad);
        mRightView.setVisibility(View.GONE);
        mTitleBar.addView(mBackView);
        // Weight 1 lets the title take the free width, which pushes the right button to the end of
        // the row.
        mTitleBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTitleBar.addView(mRightView);
        column.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (page != null) {
            content.removeView(page);
            // Height 0 with weight 1 makes the page fill the space below the bar.
            column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitleText(int txtRes) {
        setTitleText(getString(txtRes));
    }

    public void setTitleText(String title) {
        // Creates the bar on first use. A title set before initLayout therefore finds no page to
        // wrap.
        ensureTitleBar();
        mTitleView.setText(title);
    }

    /** Shows the back icon; a click finishes the page. */
    public void setBackButton(int imgRes) {
        setBackButton(imgRes, null);
    }

    /** Shows the back icon; a click calls the listener, or finishes the page without one. */
    public void setBackButton(int imgRes, final BackClickListener listener) {
        ensureTitleBar();
        // The icon sits to the left of the back text.
        mBackView.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0);
        mBackView.setVisibility(View.VISIBLE);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces finishing entirely, so the listener must finish the page
                // itself if the page should close.
                if (listener != null) {
                    listener.onBackClick();
                } else {
                    finish();
                }
            }
        });
    }

    /** Shows a text button at the right of the title bar. */
    public void setRightText(int txtRes, final OnRightListener listener) {
        ensureTitleBar();
        mRightView.setText(txtRes);
        // Clears any icon so the button shows text only. setRightIcon does the reverse, so
        // whichever of the two is called last decides what shows.
        mRightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        showRight(listener);
    }

    /** Shows an icon button at the right of the title bar. */
    public void setRightIcon(int imgRes, final OnRightListener listener) {
        ensureTitleBar();
        mRightView.setText(null);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0);
        showRight(listener);
    }

    private void showRight(final OnRightListener listener) {
        mRightView.setVisibility(View.VISIBLE);
        // Each call replaces the previous click handler; with a null listener the button stays
        // visible but does nothing.
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }
}
