/*
 * Fills list rows with points records, each showing the record's date, its message and its score
 * with a sign. Records come from the constructor or from setIntegrals, and a null or empty list
 * yields zero rows. getView inflates a row only when no recycled view is given; otherwise it reads
 * the ViewHolder back from the view's tag.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.IntegralResult;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {

	private Context context;
	private List<IntegralResult> integrals;

	public List<IntegralResult> getIntegrals() {
		return integrals;
	}

	public void setIntegrals(List<IntegralResult> integrals) {
		this.integrals = integrals;
	}

	public IntegralAdapter(Context context) {
		super();
		this.context = context;
	}

	public IntegralAdapter(Context context, List<IntegralResult> vList) {
		super();
		this.context = context;
		integrals = vList;
	}

	@Override
	public int getCount() {
		return ListUtil.isNotEmpty(integrals) ? integrals.size() : 0;
	}

	@Override
	public IntegralResult getItem(int position) {
		// Returns null only for a null or empty list; on a non-empty list an out-of-range position
		// throws.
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

			convertView = LayoutInflater.from(context).inflate(R.layout.layout_listview_integral_records_item, null);
			convertView.setTag(vHolder);

			vHolder.tvTime = (TextView) convertView.findViewById(R.id.integral_id_time);
			vHolder.tvFrom = (TextView) convertView.findViewById(R.id.integral_id_from);
			vHolder.tvType = (TextView) convertView.findViewById(R.id.integral_id_type);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		if (ListUtil.isNotEmpty(integrals)) {
			IntegralResult obj = integrals.get(position);
			if (obj != null) {

				// 设置积分记录时间
				vHolder.tvTime.setText(obj.getDate());

				vHolder.tvFrom.setText(obj.getMsg());

				// 设置积分记录类型
				if (StringUtil.isNotBlank(obj.getScore())) {
					// The sign comes from the parsed value: "5" becomes "+5", while "0" is neither
					// above nor below zero and gets no sign.
					String scorePreFix = "";
					try {
						if (Double.valueOf(obj.getScore()) > 0) {
							scorePreFix = "+";
						} else if (Double.valueOf(obj.getScore()) < 0) {
							scorePreFix = "-";
						}
					} catch (Exception e) {
						LogUtil.e(e.getMessage());
						scorePreFix = "";
					}

					// A score that already carries a sign keeps only its own text, so "+5" is not
					// shown as "++5" and "-3" shows as "-3" rather than "--3".
					if (obj.getScore().indexOf("-") > -1 || obj.getScore().indexOf("+") > -1) {
						scorePreFix = "";
					}

					vHolder.tvType.setText(scorePreFix + obj.getScore());
				}
			}
		}

		return convertView;
	}

	private class ViewHolder {
		TextView tvTime;
		TextView tvFrom;
		TextView tvType;
	}

}
