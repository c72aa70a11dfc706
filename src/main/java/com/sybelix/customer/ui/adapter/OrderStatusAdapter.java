/*
 * Renders an order's status history as a vertical timeline, one row per OrderStatusDetail in the
 * order given. Rows show the status text and its modify date; the top row's circle is enabled and
 * the bottom row hides its connector line.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.OrderStatusDetail;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.List;

public class OrderStatusAdapter extends BaseAdapter {

    private List<OrderStatusDetail> mDetails;

    private Context context;

    public OrderStatusAdapter(Context context, List<OrderStatusDetail> mDetails) {
        this.context = context;
        this.mDetails = mDetails;
    }

    class ViewHolder {
        ImageView imgCircle;
        TextView tvLine;
        TextView tvWhere;
        TextView tvTime;
    }

    @Override
    public int getCount() {
        // Reports zero rows when ListUtil.isEmpty judges the list empty, so no row then reads
        // mDetails.
        return ListUtil.isEmpty(mDetails) ? 0 : mDetails.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_listview_order_status_item, null);
            vHolder.imgCircle = (ImageView) convertView.findViewById(R.id.status_id_circle);
            vHolder.tvLine = (TextView) convertView.findViewById(R.id.status_id_line);
            vHolder.tvWhere = (TextView) convertView.findViewById(R.id.status_id_where);
            vHolder.tvTime = (TextView) convertView.findViewById(R.id.status_id_time);
            convertView.setTag(vHolder);
        }

        // Read back from the tag in both cases, whether the row was just inflated or recycled.
        ViewHolder vHolder = (ViewHolder) convertView.getTag();
        OrderStatusDetail osDetail = mDetails.get(position);

        //最上面一个 circle
        if (position == 0) {
            vHolder.imgCircle.setEnabled(true);
        } else {
            vHolder.imgCircle.setEnabled(false);
        }
        //最下面一条虚线不显示
        if (position == mDetails.size() - 1) {
            vHolder.tvLine.setVisibility(View.INVISIBLE);
        } else {
            vHolder.tvLine.setVisibility(View.VISIBLE);
        }
        vHolder.tvWhere.setText(osDetail.getInformation());

        vHolder.tvTime.setText(osDetail.getModifyDate());

        return convertView;
    }
}
