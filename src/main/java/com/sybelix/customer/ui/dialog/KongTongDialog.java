/*
 * Shows an untitled dialog anchored to the bottom of the screen; it is dismissed by a touch
 * outside it or a tap on the view with id kongtClick.
 */
package com.sybelix.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sybelix.customer.R;

public class KongTongDialog extends Dialog{
	public KongTongDialog(Context context, int theme) {
		super(context);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);//点击外部可以dismiss窗体
		setContentView(R.layout.dialog_kongtong_view);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle_bottom);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// A fully transparent background, so that only the layout itself is drawn over the dimmed
		// screen.
		ColorDrawable dw = new ColorDrawable(0x00);
		window.setBackgroundDrawable(dw);
		
		findViewById(R.id.kongtClick).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
}
