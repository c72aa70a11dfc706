/*
 * Turns each list entry, which must be a HashMap with String keys, into a ProductItemview that
 * binds the map and its position.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.widget.itemview.ProductItemview;

import java.util.HashMap;

public class ProductAdapter extends ArrayListAdapter<Object> {

	private LayoutInflater mInflater;
	
	public ProductAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(mContext);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemview pItemView;
		// The item view stores itself as its tag; a recycled view without a tag is discarded and a
		// fresh one inflated.
		if (convertView == null || convertView.getTag() == null) {
			pItemView = (ProductItemview) mInflater.inflate(R.layout.layout_product_itemview, parent, false);
			pItemView.setTag(pItemView);
		} else {
			pItemView = (ProductItemview) convertView.getTag();
		}
		// The unchecked cast throws ClassCastException if an entry is not a HashMap.
		HashMap<String, Object> hashMap = (HashMap<String, Object>) mList.get(position);
		pItemView.bindData(hashMap, position);
		return pItemView;
	}

}
