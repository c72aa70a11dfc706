/*
 * Shows suggestion rows as plain text views, reusing any recycled TextView. A row is red when its
 * position is the index set with resetIndex, or when its key equals the checked key given at
 * construction; otherwise it is dark grey.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;

import java.util.List;

/**
 * Address suggestions under the search box; the chosen row (resetIndex) is highlighted.
 */
public class BaiduAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SuggestionInfo> mList;
    private final String mChecked;
    /**
     * -1 matches no row, so until resetIndex is called only the checked key is highlighted.
     */
    private int mIndex = -1;

    public BaiduAdapter(Context context, List<SuggestionInfo> list, String checked) {
        mContext = context;
        mList = list;
        mChecked = checked;
    }

    public void resetIndex(int index, boolean notify) {
        mIndex = index;
        // Pass false when the caller refreshes the list itself anyway.
        if (notify) {
            notifyDataSetChanged();
        }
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
        SuggestionInfo info = mList.get(position);
        // Key and district are separated by two spaces; a null district leaves only the key.
        row.setText(info.key + (info.district != null ? "  " + info.district : ""));
        row.setTextColor(position == mIndex || (mChecked != null && mChecked.equals(info.key)) ? Color.RED : Color.DKGRAY);
        return row;
    }
}
