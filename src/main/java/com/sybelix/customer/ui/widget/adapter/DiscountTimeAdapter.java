/*
 * Builds the rows of a wheel that offers delivery time slots with their discounts. getItem reuses
 * a recycled row through a ViewHolder stored in the view's tag, then fills it. Position 0 shows an
 * hour read from the app preferences and has no discount line. Every other position shows the
 * slot's month-day, start and end time, plus a coloured discount line. The count is the full list
 * size, so the list's first entry takes position 0 but its own data is never shown.
 */
package com.sybelix.customer.ui.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.DiscountTimeResult;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.utils.OuerUtil;

import java.util.Calendar;
import java.util.List;

import net.tsz.afinal.utils.Utils;

public class DiscountTimeAdapter extends AbstractWheelAdapter{

	private List<DiscountTimeResult.deliverTimeList> distTimes;
	
	private Context context;
	
	public DiscountTimeAdapter(Context context, List<DiscountTimeResult.deliverTimeList> distTimes) {
		this.distTimes = distTimes;
		this.context = context;
	}
	
	@Override
	public int getItemsCount() {
		return distTimes.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// A row is inflated only when the wheel has none to recycle; the holder spares repeated
		// findViewById calls on reuse.
		if(convertView == null) {
			vHolder = new ViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_discount_time, null);
			vHolder.tvTime = (TextView) convertView.findViewById(R.id.discount_time_id_time);
			vHolder.tvDime = (TextView) convertView.findViewById(R.id.discount_time_id_dime);
			
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		
		// The first position uses the stored "intime" value, or 0 if it is unset, and clears the
		// discount text so a recycled row shows nothing stale.
		if(index == 0){
			int timeNow = OuerApplication.getInstance().getPreferences().getInt("intime", 0);
			vHolder.tvTime.setText(Utils.gethour(timeNow));
			vHolder.tvDime.setText(null);
		} else {
			StringBuilder sb = new StringBuilder();
			DiscountTimeResult.deliverTimeList dt = distTimes.get(index);
			// For an arrival date in yyyy-MM-dd form, substring(5) drops the year and its hyphen,
			// leaving month-day; a string shorter than five characters throws.
			String date = dt.getArrivalDate().substring(5);
			sb.append(date);
			
			Calendar c = Calendar.getInstance();
			
			Calendar cal = Calendar.getInstance();
			//获取现在时间
			int yearNow = cal.get(Calendar.YEAR);
			int monthNow = cal.get(Calendar.MONTH);
			int dateNow = cal.get(Calendar.DATE);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			
			c.setTime(OuerUtil.format(dt.getArrivalDate(), "yyyy-MM-dd"));
			
			long time = c.getTime().getTime();
			long ms = System.currentTimeMillis();
			
			sb.append(" "+dt.getStartTime());
			sb.append("-");
			sb.append(dt.getEndTime());
			
			vHolder.tvTime.setText(sb);
			// The discount line has three spans: a label, the discount formatted to two decimals,
			// and a unit string built from the same amount. They are coloured gray, red and gray
			// in that order.
			vHolder.tvDime.setText(
					OuerUtil.spanTextColor(
							new String[] { 
									context.getString(R.string.order_commit_dime), 
									OuerUtil.moneyFormat(Double.valueOf(dt.getDisCount()), "0.00"), 
									context.getString(R.string.order_commit_unit, OuerUtil.moneyFormat(Double.valueOf(dt.getDisCount()), "0.00")) 
									}, 
							new int[] { 
									R.color.common_normal_gray, 
									Color.RED, 
									R.color.common_normal_gray }));
		}
		
		return convertView;
	}

	static class ViewHolder{
		TextView tvTime;
		TextView tvDime;
	}
	
}
