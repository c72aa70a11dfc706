/*
 * Callback fired when a WheelView item is tapped, given that item's index.
 */
package com.sybelix.customer.ui.widget.listener;

import com.sybelix.customer.ui.widget.WheelView;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
