/*
 * Lays out every row of the list at full height instead of scrolling internally, by replacing the
 * parent's height limit when measuring.
 */
package com.sybelix.customer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScollView extends ListView {

	public ListViewForScollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewForScollView(Context context) {
		super(context);
	}
	
	public ListViewForScollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is MAX_VALUE >> 2 (536870911) because a MeasureSpec keeps its mode in the top
		// two bits. AT_MOST with this bound lets ListView add up all row heights.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
