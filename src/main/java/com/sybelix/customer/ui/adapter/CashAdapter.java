/*
 * Fills the rows of a list with cash entries. Each row shows a title, an amount with two decimals
 * prefixed by ￥, a subheading, and start and end dates cut to their first ten characters. The list
 * of Cash objects comes from the constructor or from setIntegrals. setIntegrals only swaps the
 * reference, so the list redraws only after notifyDataSetChanged is called. getCount and getItem
 * treat a null or empty list as zero rows, and getView reuses a recycled row by reading the
 * ViewHolder stored in its tag.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.Cash;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CashAdapter extends BaseAdapter  {

	private Context context;
	private List<Cash> integrals;

	/**
	 * Pattern 0.00 always gives two decimals, so 12.5 formats as 12.50 and 3 as 3.00.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.00");

	public List<Cash> getIntegrals() {
		return integrals;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setIntegrals(List<Cash> integrals) {
		this.integrals = integrals;
	}

	public CashAdapter(Context context) {
		super();
		this.context = context;
	}

	public CashAdapter(Context context, List<Cash> vList) {
		super();
		this.context = context;
		integrals = vList;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as no rows, so the list draws nothing instead of failing.
		return ListUtil.isNotEmpty(integrals) ? integrals.size() : 0;
	}

	@Override
	public Cash getItem(int position) {
		// Returns null only when the list is null or empty; a position past the end of a non-empty
		// list throws.
		return ListUtil.isNotEmpty(integrals) ? integrals.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.activity_cash_list_item, null);
			// The holder is tagged on the new row so that a recycled row can skip the findViewById
			// lookups below.
			convertView.setTag(vHolder);

			vHolder.llt = (LinearLayout) convertView.findViewById(R.id.cash_llt);
			vHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
			vHolder.tvAmount = (TextView) convertView.findViewById(R.id.amount);
			vHolder.tvSubheading = (TextView) convertView.findViewById(R.id.subheading);
			vHolder.tvStartDate = (TextView) convertView.findViewById(R.id.startDate);
			vHolder.tvEndDate = (TextView) convertView.findViewById(R.id.endDate);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		if (ListUtil.isNotEmpty(integrals)) {
			Cash obj = integrals.get(position);
			if (obj != null) {
				vHolder.tvTitle.setText(obj.getTitle());
				// An amount of 12.5 becomes ￥12.50.
				vHolder.tvAmount.setText("￥"+decimalFormat.format(obj.getAmount()));
				vHolder.tvSubheading.setText(obj.getSubheading());
				vHolder.tvStartDate.setText(substring(obj.getStartDate()));
				vHolder.tvEndDate.setText(substring(obj.getEndDate()));;
			}
		}

		return convertView;
	}

	/**
	 * 只取年月日
	 * @param date
	 * @return
	 */
	private String substring(String date) {
		// A string of ten or more characters keeps its first ten, so a timestamp with a time part
		// keeps only its leading date part; null or shorter input returns null, which TextView
		// shows as empty text.
		if(date != null && date.length() >= 10) {
			return date.substring(0, 10);
		}
		return null;
	}
	/**
	 * Holds the views found once per inflated row, so getView can refill them when the row is
	 * reused.
	 */
	class ViewHolder {
		LinearLayout llt;
		TextView tvTitle;
		TextView tvAmount;
		TextView tvSubheading;
		TextView tvStartDate;
		TextView tvEndDate;
	}



}
