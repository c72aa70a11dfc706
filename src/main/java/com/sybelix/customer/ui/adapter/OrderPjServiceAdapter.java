/*
 * Shows appraisal options, one per row, with a face icon chosen by position and a highlighted
 * background for options flagged as clicked. Items come from the ArrayListAdapter list mList, and
 * the view holder is stored as the row tag for reuse.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.ValutateOrderResult;

public class OrderPjServiceAdapter extends ArrayListAdapter<ValutateOrderResult.Appraise> {

	public OrderPjServiceAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.itemview_order_pingjia_time,null);
			holder.timeView = (LinearLayout) convertView.findViewById(R.id.timeView);
			holder.timeIcon = (ImageView) convertView.findViewById(R.id.timeIcon);
			holder.timeName = (TextView) convertView.findViewById(R.id.timeName);
			convertView.setTag(holder);
			
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ValutateOrderResult.Appraise info = mList.get(position);
		// Row 0 gets face_one, row 1 gets face_two, and every later row gets face_three.
		switch (position) {
		case 0:
			holder.timeIcon.setImageResource(R.drawable.face_one);
			break;
		case 1:
			holder.timeIcon.setImageResource(R.drawable.face_two);
			break;
		default:
			holder.timeIcon.setImageResource(R.drawable.face_three);
			break;
		}
		// The background is cleared first, so a reused row that was highlighted does not stay
		// highlighted when its new item is not clicked.
		holder.timeView.setBackgroundDrawable(null);
		
		if(info.isClick()) {
			holder.timeView.setBackgroundResource(R.drawable.edt_pingj_zssd);
		}
		
		holder.timeName.setText(info.getAppraiseContent());
		 
		return convertView;
	}

	static class ViewHolder {
		LinearLayout timeView;
		ImageView timeIcon;
		TextView timeName;
	}
}
