/*
 * Callbacks fired when a WheelView starts scrolling and when it stops.
 */
package com.sybelix.customer.ui.widget.listener;

import com.sybelix.customer.ui.widget.WheelView;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
