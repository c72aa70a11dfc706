/*
 * Builds one text row per coupon: title, the amount after a yuan sign, then the end date. The
 * colour follows a single flag given at construction, so every row in one list is either usable or
 * not.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sybelix.customer.data.bean.base.Coupon;

import java.util.List;

/**
 * Rows of the coupon page: title, amount and end date; unusable coupons in grey.
 */
public class CouponListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Coupon> mList;
    private final int mAvailableFlag;

    public CouponListAdapter(Context context, List<Coupon> list, int availableFlag) {
        mContext = context;
        mList = list;
        mAvailableFlag = availableFlag;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        Coupon c = mList.get(position);
        // A null end date shows as empty text.
        row.setText(c.getTitle() + "  ¥" + c.getAmount() + "  " + (c.getEndDate() == null ? "" : c.getEndDate()));
        // Flag 0 gives dark grey text; any other value gives light grey.
        row.setTextColor(mAvailableFlag == 0 ? Color.DKGRAY : Color.LTGRAY);
        // 16 density-independent pixels converted to pixels, for example 32 at density 2, which
        // gives a minimum row height of 96.
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, 0, pad, 0);
        row.setMinHeight(3 * pad);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        return row;
    }
}
