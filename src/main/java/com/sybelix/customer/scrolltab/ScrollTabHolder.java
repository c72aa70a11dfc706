/*
 * Interface for scroll-aware pages: adjustScroll takes a height, and onScroll relays AbsListView
 * scrolls along with the pager position.
 */
package com.sybelix.customer.scrolltab;

import android.widget.AbsListView;

public interface ScrollTabHolder {
	
	public void adjustScroll(int scrollHeight);
	
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
			int pagerPosition);

}
