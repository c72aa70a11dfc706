/*
 * Shows orders from the ArrayListAdapter list. Each row is an OrderItemview that fills itself
 * through bind, and the row view is stored as its own tag so a recycled view is found again
 * through getTag.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.ui.widget.itemview.OrderItemview;

import java.util.ArrayList;

public class OrderAdapter extends ArrayListAdapter<OrderInfo> {
	private LayoutInflater mInflater;

	public OrderAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemview orderItemview = null;
		// A recycled view without a tag is treated like no view, and a fresh row is inflated.
		if (convertView == null || convertView.getTag() == null) {
			orderItemview = (OrderItemview) mInflater.inflate(
					R.layout.layout_listview_orders_item, parent, false);
			orderItemview.setTag(orderItemview);
		} else {
			orderItemview = (OrderItemview) convertView.getTag();
		}

		// Besides its own order, the row receives this adapter and the whole list.
		orderItemview.bind(mList.get(position), this, mList);

		return orderItemview;
	}

	/**
	 * Returns the backing list itself rather than a copy, so changes made through it change what
	 * the adapter shows.
	 */
	@Override
	public ArrayList<OrderInfo> getList() {
		return mList;
	}
}
