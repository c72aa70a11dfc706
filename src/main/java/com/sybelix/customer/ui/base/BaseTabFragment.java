/*
 * The fragment version of the tab base class. initBaseViews builds the root through
 * BaseTopFragment, so mActionBar is assigned and initTop has run, then calls the subclass's
 * initTabs and returns that same root view. addTab wraps a MenuTab, created on the host activity,
 * whose callbacks forward to an optional OnTabListener.
 */
package com.sybelix.customer.ui.base;

import android.view.View;

import com.torbeno.android.actionbar.widget.MenuTab;

/**
 * 基础窗口：top标题栏entry
 * 
 */
@SuppressWarnings("deprecation")
public abstract class BaseTabFragment extends BaseTopFragment {

	/*
	 * 初始化BaseViews
	 */
	@Override
	protected View initBaseViews() {
		View view = super.initBaseViews();
		initTabs();
		
		return view;
	}

	/**
	 * 添加Tab
	 * 
	 * @param txtRes
	 *            标题资源
	 * @param listener
	 *            标签切换回调
	 */
	public void addTab(int txtRes,OnTabListener listener) {
		// Resource ids of zero or below add no tab at all.
		if(txtRes > 0){
			addTab(getString(txtRes),listener);
		}
	}
	
	/**
	 * 添加Tab
	 * 
	 * @param title
	 *            标题
	 * @param listener
	 *            标签切换回调
	 */
	public void addTab(String title, final OnTabListener listener) {
		// getActivity() supplies the Context, so tabs can only be added while the fragment is
		// attached.
		MenuTab tab = new MenuTab(getActivity());
		tab.setTitle(title);
		// A null listener is allowed: each callback checks it before forwarding.
		tab.setOnTabListener(new MenuTab.OnTabListener() {

			@Override
			public void onTabUnselected(MenuTab tab) {
				if (listener != null) {
					listener.onTabUnselected();
				}
			}

			@Override
			public void onTabSelected(MenuTab tab) {
				if (listener != null) {
					listener.onTabSelected();
				}
			}

			@Override
			public void onTabReselected(MenuTab tab) {
				if (listener != null) {
					listener.onTabReselected();
				}
			}
		});
		mActionBar.addTab(tab);
	}

	/**
	 * 初始化tab
	 */
	protected abstract void initTabs();

	public interface OnTabListener {
		void onTabUnselected();

		void onTabSelected();

		void onTabReselected();
	}

}
