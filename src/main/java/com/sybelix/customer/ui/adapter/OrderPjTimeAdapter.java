/*
 * Binds a list of appraisal tags, held in the inherited mList, into rows of a tag list. Each row's
 * icon depends only on its position, its text comes from the tag's appraise content, and a
 * highlight background is drawn only for tags whose click flag is set.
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

/**
 * 评价标签
 */
public class OrderPjTimeAdapter extends ArrayListAdapter<ValutateOrderResult.Appraise> {

    public OrderPjTimeAdapter(Context context) {
        super(context);
    }

    /**
     * Caches the row's container, icon and label so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        LinearLayout timeView;
        ImageView timeIcon;
        TextView timeName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.itemview_order_pingjia_time, null);
            holder.timeView = (LinearLayout) convertView.findViewById(R.id.timeView);
            holder.timeIcon = (ImageView) convertView.findViewById(R.id.timeIcon);
            holder.timeName = (TextView) convertView.findViewById(R.id.timeName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ValutateOrderResult.Appraise info = this.mList.get(position);
        // The icon is chosen by row index, not by the tag: rows 0, 1 and 2 get their own
        // drawables, and every row from index 3 on, say index 5, falls to pj_four.
        switch (position) {
            case 0:
                holder.timeIcon.setImageResource(R.drawable.pj_one);
                break;
            case 1:
                holder.timeIcon.setImageResource(R.drawable.pj_two);
                break;
            case 2:
                holder.timeIcon.setImageResource(R.drawable.pj_three);
                break;
            default:
                holder.timeIcon.setImageResource(R.drawable.pj_four);
                break;
        }

        // Clearing first is needed because a recycled row may still show the previous tag's
        // highlight.
        holder.timeView.setBackgroundDrawable(null);
        //选中
        if (info.isClick()) {
            holder.timeView.setBackgroundResource(R.drawable.edt_pingj_zssd);
        }
        holder.timeName.setText(info.getAppraiseContent());
        return convertView;
    }
}
