/*
 * Builds a fragment's root view from a shared base layout, returns it from initBaseViews, and
 * holds subclass content inside its FrameLayout. When mNetOption is set, it also inflates a
 * loading spinner and a retry text from a ViewStub. The visibility helpers switch among content,
 * spinner and retry text. A click on the retry text passes through onClick and retry to the
 * registered OnRetryListener. findViewById here searches only the content FrameLayout.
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
public abstract class BaseScroolFullFragment extends BaseFragment
		implements View.OnClickListener {
	private FrameLayout mFlRoot;
	private ProgressBar mPbLoading;
	private TextView mTvRetry;
	private OnRetryListener mRetryListener;

	/*
	 * 初始化基础View
	 */
	@Override
	protected View initBaseViews() {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_base, null);
		
		// Looks up through view, because this class's findViewById searches mFlRoot, which is
		// first assigned on this line.
		mFlRoot = (FrameLayout) view.findViewById(R.id.base_id_content);

		// The spinner and retry fields stay null when mNetOption is off, so every helper below
		// checks it before using them.
		if (mNetOption) {
			ViewStub netStub = (ViewStub) view.findViewById(R.id.base_id_net);
			netStub.inflate();
			mPbLoading = (ProgressBar) view.findViewById(R.id.base_net_id_progress);
			mTvRetry = (TextView) view.findViewById(R.id.base_net_id_retry);
			mTvRetry.setOnClickListener(this);
		}
		
		return view;
	}

	/**
	 * 显示重试ui
	 */
	public void showRetry() {
		if (mNetOption) {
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
	public void setContentView(int layoutResId) {
		if (layoutResId > 0) {
			// Inflated without a parent and then appended, so repeated calls stack children; ids
			// of zero or below are skipped.
			View view = LayoutInflater.from(getActivity()).inflate(layoutResId,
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
	public void setContentView(View view) {
		if (view != null) {
			mFlRoot.addView(view);
		}
	}

	/**
	 * 获得view
	 * 
	 * @param id
	 *            根据id获取view
	 * @return view
	 */
	public View findViewById(int id) {
		// initBaseViews must have run first, since mFlRoot is dereferenced; views outside the
		// content FrameLayout's subtree are not found here.
		return mFlRoot.findViewById(id);
	}
	
	@Override
	public void onClick(View v) {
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
