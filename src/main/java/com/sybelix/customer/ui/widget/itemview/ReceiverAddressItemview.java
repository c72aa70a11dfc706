/*
 * Shows one address row with its address name and a trailing arrow icon, hiding the arrow when
 * ReceiveAddressActivity.mode is 3. The child views are looked up once in onFinishInflate, so
 * bindAddress works only after inflation has completed.
 */
package com.sybelix.customer.ui.widget.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.ui.activity.ReceiveAddressActivity;

public class ReceiverAddressItemview extends LinearLayout implements View.OnClickListener{
	
	private ReceiverAddressViewHolder viewHolder;
	private AddressResult address;
	
	public ReceiverAddressItemview(Context context) {
		super(context);
	}

	public ReceiverAddressItemview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    @SuppressLint("NewApi")
	public ReceiverAddressItemview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (viewHolder == null) {
			viewHolder = new ReceiverAddressViewHolder();
			viewHolder.nameText = (TextView)findViewById(R.id.adr_name);
			viewHolder.arrowIcon = (ImageView)findViewById(R.id.arrow_icon);
		}
	}

	/**
	 * The arrow is made visible again on every bind because rows are reused, then hidden in mode
	 * 3; a null address throws when its name is read.
	 */
	public void bindAddress(AddressResult address) {
		this.address = address;
		viewHolder.nameText.setText(this.address.getAddressName());
		viewHolder.arrowIcon.setVisibility(View.VISIBLE);
		if(ReceiveAddressActivity.mode == 3){
			viewHolder.arrowIcon.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
	}
	
	static class ReceiverAddressViewHolder{
		TextView nameText;
		ImageView arrowIcon;
	}
}
