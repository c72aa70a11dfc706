/*
 * Centres a side icon together with the text by moving a left or right compound drawable into the
 * text as a span, captured once at construction and reused by setTextWithIcon.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUISpanHelper;

public class IconCenterTextView extends AppCompatTextView {
	private Drawable icon;
	private boolean iconOnLeft = true;

	public IconCenterTextView(Context context) {
		super(context);
		initIcon();
	}

	private void initIcon() {
		// getCompoundDrawables returns left, top, right, bottom, and left wins when both sides are
		// set; all four are cleared afterwards, so top and bottom drawables are dropped and
		// drawables set after construction are never captured.
		Drawable kid[] = getCompoundDrawables();
		int padding = QMUIDisplayHelper
				.dp2px(getContext(), 1);
		if(kid[0] != null) {
			iconOnLeft = true;
			icon = kid[0];
			setText(QMUISpanHelper.generateSideIconText(iconOnLeft,padding, getText(), icon));
		} else if(kid[2] != null) {
			iconOnLeft = false;
			icon = kid[2];
			setText(QMUISpanHelper.generateSideIconText(iconOnLeft,padding, getText(), icon));
		}
		setGravity(Gravity.CENTER);
		setCompoundDrawables(null,null,null,null);
	}

	public void setTextWithIcon(String text){

		// Without an icon captured at construction nothing is set, not even the text.
		if(icon == null) {
			return;
		}
		int padding = QMUIDisplayHelper
				.dp2px(getContext(), 1);
		setText(QMUISpanHelper.generateSideIconText(iconOnLeft,padding, text, icon));
	}

	public IconCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initIcon();
	}

	public IconCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initIcon();
	}
}
