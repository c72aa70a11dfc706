/*
 * Adds a switch controlling whether the transformation may change the text's length.
 */
package com.sybelix.customer.ui.widget.listener;

public interface TransformationMethodCompat2 extends TransformationMethodCompat {
	public void setLengthChangesAllowed(boolean allowLengthChanges);
}
