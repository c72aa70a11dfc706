/*
 * Shows invoice rows in a list, each holding a nested ListView of detail entries backed by an
 * InvoiceDetailAdapter. The row count is fixed at ten and getItem returns the position itself, so
 * no invoice data is read here. getView inflates and tags a ViewHolder when no recycled view is
 * given, then reads the holder back from the tag for every row.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;

/**
 * 发票管理适配类
 */
public class InvoiceAdapter extends BaseAdapter {

	private Context context;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文环境
	 */
	public InvoiceAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			ViewHolder vHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_listview_manage_invoice_item, null);
			vHolder.lvDetail = (ListView) convertView.findViewById(R.id.lvDetail);
			vHolder.tvDel = (TextView) convertView.findViewById(R.id.tvDel);
			vHolder.tvEdit = (TextView) convertView.findViewById(R.id.tvEdit);
			vHolder.tvInvoiceType = (TextView) convertView.findViewById(R.id.tvInvoiceType);
			vHolder.tvInvoiceStatus = (TextView) convertView.findViewById(R.id.tvInvoiceStatus);
			vHolder.cbInvoice = (CheckBox) convertView.findViewById(R.id.cbInvoice);
			vHolder.includeDivider = convertView.findViewById(R.id.includeDivider);
			convertView.setTag(vHolder);
		}
		
		ViewHolder vHolder = (ViewHolder) convertView.getTag();
		// A new detail adapter is created and attached on every call, recycled rows included, so
		// the nested list is rebuilt each time the row is shown.
		InvoiceDetailAdapter iDetailAdapter=new InvoiceDetailAdapter(context);
		vHolder.lvDetail.setAdapter(iDetailAdapter);
		
		// With a count of ten, only position 9 shows the divider; every other row hides it with
		// GONE, so the divider takes no space.
		if(position==getCount()-1){
			vHolder.includeDivider.setVisibility(View.VISIBLE);
		}else{
			vHolder.includeDivider.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	private class ViewHolder {
		TextView tvDel;
		TextView tvEdit;
		TextView tvInvoiceType;
		TextView tvInvoiceStatus;
		CheckBox cbInvoice;
		ListView lvDetail;
		View includeDivider;
	}
}
