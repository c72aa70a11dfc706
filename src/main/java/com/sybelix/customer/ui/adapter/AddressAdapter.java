/*
 * Binds address-book entries to rows inflated from customer_address_manager_item, reusing a
 * recycled row only when it is an AddressManagerItemview. Each new adapter overwrites the static
 * instance, so getInstance returns the most recent one, or null before any exists.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.ui.widget.itemview.AddressManagerItemview;

/**
 * Rows of the address book. The last one made is reachable through getInstance, so a row can
 * change the list and refresh it.
 */
public class AddressAdapter extends ArrayListAdapter<ReceiveAddressDetail> {

    private static AddressAdapter sInstance;

    public AddressAdapter(Context context) {
        super(context);
        sInstance = this;
    }

    public static AddressAdapter getInstance() {
        return sInstance;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!(convertView instanceof AddressManagerItemview)) {
            // The layout's root must be an AddressManagerItemview, because the next line casts to
            // it.
            convertView = mInflater.inflate(R.layout.customer_address_manager_item, parent, false);
        }
        ((AddressManagerItemview) convertView).bindData(mList.get(position));
        return convertView;
    }
}
