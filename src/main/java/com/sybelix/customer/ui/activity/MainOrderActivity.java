/*
 * Hosts the order list as four tabs added in this order: all, awaiting payment, awaiting receipt
 * and awaiting evaluation. Each tab's listener asks OuerDispatcher to show its fragment when the
 * tab is selected and to hide it when unselected, and reselecting does nothing. The title bar gets
 * the order title and a left arrow, and onResume can switch tabs from the launching intent.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.R;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.ui.base.BaseTabActivity;

public class MainOrderActivity extends BaseTabActivity {

	@Override
	protected void initTop() {
		showTitle(R.string.order_title);
		showLeft(R.drawable.common_left_arrow_ic);
	}

	@Override
	protected void initLayout() {

	}

	@Override
	protected void initViews() {

	}

	/**
	 * 初始化Tab
	 */

	@Override
	protected void initTabs() {
		// 添加所有
		addTab(R.string.order_tab_all, new OnTabListener() {

			@Override
			public void onTabSelected() {
				OuerDispatcher.goOrderAllFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabUnselected() {
				OuerDispatcher.hideOrderAllFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabReselected() {

			}
		});
		// 添加待付款
		addTab(R.string.order_tab_waitpay, new OnTabListener() {

			@Override
			public void onTabSelected() {
				OuerDispatcher.goOrderPayFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabUnselected() {
				OuerDispatcher.hideOrderPayFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabReselected() {

			}
		});
		// 添加待收货
		addTab(R.string.order_to_receive, new OnTabListener() {

			@Override
			public void onTabSelected() {
				OuerDispatcher.goOrderReceiveFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabUnselected() {
				OuerDispatcher.hideOrderReceiveFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabReselected() {

			}
		});
		// 添加待评价
		addTab(R.string.order_to_evaluate, new OnTabListener() {

			@Override
			public void onTabSelected() {
				OuerDispatcher.goOrderEvaluateFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabUnselected() {
				OuerDispatcher.hideOrderEvaluateFragment(MainOrderActivity.this);
			}

			@Override
			public void onTabReselected() {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The "index" extra defaults to -1, and only values above 0 switch tabs, so a missing
		// extra or 0 leaves the current tab. This runs on every resume, so the same intent selects
		// that tab again each time the screen comes back.
		int tab_index = getIntent().getIntExtra("index", -1);
		if (tab_index>0) {
			setCurrentTab(tab_index);
		}
	}
}
