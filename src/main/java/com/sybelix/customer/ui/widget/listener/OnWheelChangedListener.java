/*
 * Callback fired when a WheelView's selection moves from oldValue to newValue.
 */
package com.sybelix.customer.ui.widget.listener;

import com.sybelix.customer.ui.widget.WheelView;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
