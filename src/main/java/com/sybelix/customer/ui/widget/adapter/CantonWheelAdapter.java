/*
 * Wheel adapter that shows AddressCanton entries by address name, reporting a count of zero
 * whenever ListUtil.isEmpty says the list is empty.
 */
package com.sybelix.customer.ui.widget.adapter;

import android.content.Context;

import com.sybelix.customer.data.bean.table.AddressCanton;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.List;

public class CantonWheelAdapter<T> extends AbstractWheelTextAdapter {



    private List<AddressCanton> mList;

    public CantonWheelAdapter(Context context, List<AddressCanton> provinces) {
        super(context);
        mList = provinces;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Any position outside 0 to size minus 1 gives null; this method calls mList.size()
        // directly, so it needs a non-null list.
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
        return ListUtil.isEmpty( mList )?0:mList.size();
    }
}
