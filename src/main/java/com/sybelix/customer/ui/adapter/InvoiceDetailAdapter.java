/*
 * Reports zero rows, so a list using it never asks for a view or an item; getView and getItem only
 * return what they are given, or null.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Detail lines under an invoice row; the invoice list hands it none, so it shows no rows.
 */
public class InvoiceDetailAdapter extends BaseAdapter {

    private final Context mContext;

    public InvoiceDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Fixed at zero, because the adapter holds no data.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
