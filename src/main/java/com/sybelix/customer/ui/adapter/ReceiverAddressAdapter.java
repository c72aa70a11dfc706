/*
 * Shows each AddressResult as a ReceiverAddressItemview row, inflating the row layout only when no
 * tagged view can be recycled.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.ui.widget.itemview.ReceiverAddressItemview;

public class ReceiverAddressAdapter extends ArrayListAdapter<AddressResult> {

	private LayoutInflater mInflater;
	
	public ReceiverAddressAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(mContext);
	}

	class ViewHolder {
		public View view;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		
		if (convertView == null || convertView.getTag() == null) {
			vHolder = new ViewHolder();
			// Inflating with the parent but not attaching lets the row take the list's layout
			// params; the layout root must be a ReceiverAddressItemview for the cast below.
			convertView = mInflater.inflate(R.layout.layout_receiver_itemview, parent, false);
			vHolder.view = convertView;
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		// Every row, new or recycled, is rebound to the address at its position.
		ReceiverAddressItemview rItemView = (ReceiverAddressItemview) convertView;
		rItemView.bindAddress(mList.get(position));
		return convertView;
	}

}
