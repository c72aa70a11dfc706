/*
 * A base adapter backed by an ArrayList held by reference: count, items and ids all read that
 * list, and subclasses supply getView.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over an ArrayList the page hands it with setList; subclasses make the rows.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected LayoutInflater mInflater;

    protected ArrayList<T> mList = new ArrayList<T>();

    public ArrayListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(ArrayList<T> list) {
        // Null becomes a new empty list, so getCount never fails. No refresh is triggered, and
        // changes made later to the passed list show after the next notifyDataSetChanged.
        mList = list != null ? list : new ArrayList<T>();
    }

    public ArrayList<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
