/*
 * Adds tabs to the action bar of BaseTopActivity. initBaseViews runs the parent setup first, so
 * mActionBar is assigned and initTop has run before the subclass's initTabs is called. Each addTab
 * call wraps a new MenuTab whose three callbacks forward to an optional OnTabListener.
 */
package com.sybelix.customer.ui.base;

import com.torbeno.android.actionbar.widget.MenuTab;

/**
 * 基础窗口：top标题栏entry
 * 
 */
@SuppressWarnings("deprecation")
public abstract class BaseTabActivity extends BaseTopActivity {

	/*
	 * 初始化BaseViews
	 */
	@Override
	protected void initBaseViews() {
		super.initBaseViews();
		initTabs();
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
		MenuTab tab = new MenuTab(this);
		tab.setTitle(title);
		// A null listener is allowed: each callback checks it at click time, so the tab still
		// switches but notifies no one.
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

	/** Selects the tab at the index. */
	public void setCurrentTab(int index) {
		mActionBar.setCurrentTab(index);
	}

	public interface OnTabListener {
		void onTabUnselected();

		void onTabSelected();

		void onTabReselected();
	}

}
