/*
 * Wraps an activity's content in a shared base layout, and every view passed to setContentView
 * goes into its content FrameLayout. When mNetOption is set as initBaseViews runs, it also
 * inflates a loading spinner and a retry text from a ViewStub. showLoading, hideLoading, showRetry
 * and hideRetry switch visibility among these three views. A click on the retry text reaches the
 * registered OnRetryListener through onClick and retry.
 */
package com.sybelix.customer.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sybelix.customer.R;

@SuppressWarnings("deprecation")
public abstract class BaseFullFragmentActivity extends BaseFragmentActivity
		implements View.OnClickListener {
	private FrameLayout mFlRoot;
	/**
	 * mPbLoading and mTvRetry stay null unless mNetOption was set when initBaseViews ran, which is
	 * why every show and hide method checks mNetOption before touching them.
	 */
	private ProgressBar mPbLoading;
	private TextView mTvRetry;
	private OnRetryListener mRetryListener;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/*
	 * 初始化基础view
	 */
	@Override
	protected void initBaseViews() {
		// Calls the superclass version directly, because this class's setContentView(int) adds
		// into mFlRoot, which is still null at this point.
		super.setContentView(R.layout.activity_base);
		mFlRoot = (FrameLayout) findViewById(R.id.base_id_content);

		if (mNetOption) {
			ViewStub netStub = (ViewStub) findViewById(R.id.base_id_net);
			netStub.inflate();
			mPbLoading = (ProgressBar) findViewById(R.id.base_net_id_progress);
			mTvRetry = (TextView) findViewById(R.id.base_net_id_retry);
			mTvRetry.setOnClickListener(this);
		}
	}

	/**
	 * 显示重试ui
	 */
	public void showRetry() {
		if (mNetOption) {
			// Hides both content and spinner; hideRetry later restores the content but leaves the
			// spinner as it is.
			mFlRoot.setVisibility(View.GONE);
			mPbLoading.setVisibility(View.GONE);
			mTvRetry.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏重试ui
	 */
	public void hideRetry() {
		if (mNetOption) {
			mFlRoot.setVisibility(View.VISIBLE);
			mTvRetry.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置重试回调
	 */
	public void setOnRetryListener(OnRetryListener listener) {
		this.mRetryListener = listener;
	}

	/**
	 * 显示loading
	 */
	public void showLoading() {
		if (mNetOption) {
			mFlRoot.setVisibility(View.GONE);
			mPbLoading.setVisibility(View.VISIBLE);
			mTvRetry.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏loading
	 */
	public void hideLoading() {
		if (mNetOption) {
			mFlRoot.setVisibility(View.VISIBLE);
			mPbLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置基础view的根planview,内容view
	 * 
	 * @param layoutResId
	 *            布局资源id
	 */
	@Override
	public void setContentView(int layoutResId) {
		// Adds rather than replaces: ids of zero or below are ignored, and a second call stacks
		// another child in the FrameLayout.
		if (layoutResId > 0) {
			View view = LayoutInflater.from(this).inflate(layoutResId,
					null);
			mFlRoot.addView(view);
		}
	}

	/**
	 * 设置基础view的根planview,内容view
	 * 
	 * @param view
	 *            view
	 */
	@Override
	public void setContentView(View view) {
		if (view != null) {
			mFlRoot.addView(view);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the retry text is handled; any other view that uses this listener is ignored.
		switch(v.getId()){
		case R.id.base_net_id_retry:
			retry();
			break;
		default:
			break;
		}
	}

	/* 重试回调 */
	private void retry() {
		if (mRetryListener != null) {
			mRetryListener.onRetry();
		}
	}

	public interface OnRetryListener {
		void onRetry();
	}

}
