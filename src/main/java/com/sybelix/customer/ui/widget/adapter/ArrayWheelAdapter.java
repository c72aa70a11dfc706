/*
 * Feeds a wheel picker with province names: the constructor keeps the given list, getItemsCount
 * reports its size and getItemText turns a position into that entry's address name.
 */
package com.sybelix.customer.ui.widget.adapter;

import android.content.Context;

import com.sybelix.customer.data.bean.table.AddressProvice;

import java.util.List;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	public static final String TAG = "ArrayWheelAdapter";
	
    /**
     * Kept by reference, so later changes to the caller's list show on the wheel; it must be
     * non-null.
     */
    private List<AddressProvice> mList;

    public ArrayWheelAdapter(Context context, List<AddressProvice> provinces) {
        super(context);
        mList = provinces;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range positions yield null rather than throwing.
        if (index >= 0 && index < mList.size()) {
            Object item = mList.get(index).getAddressName();
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
