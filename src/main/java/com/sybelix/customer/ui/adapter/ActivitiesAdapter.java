/*
 * Adapts a list of activities for a ListView. For every call, getView builds a fresh vertical row:
 * a banner sized from the width given at construction, above the theme text. When the activity has
 * a picture URL, it asks the shared image loader to replace the default banner.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.AcvitivyResult;
import com.sybelix.customer.system.global.OuerApplication;

import java.util.List;

/**
 * Rows of the activities page: each activity's banner picture, as wide as the screen, over its
 * theme.
 */
public class ActivitiesAdapter extends BaseAdapter {

    private final Context mContext;
    private List<AcvitivyResult> mList;
    private final int mWidth;

    public ActivitiesAdapter(Context context, List<AcvitivyResult> list, int width) {
        mContext = context;
        mList = list;
        mWidth = width;
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setvList(List<AcvitivyResult> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.banner_default);
        // The banner's height is half its width; for example, 1080 pixels wide gives 540 pixels
        // tall.
        row.addView(image, new LinearLayout.LayoutParams(mWidth, mWidth / 2));
        TextView theme = new TextView(mContext);
        row.addView(theme);
        AcvitivyResult item = mList.get(position);
        theme.setText(item.getActivityTheme());
        // Without a loader or an image URL, the default banner stays in place.
        if (OuerApplication.imageLoader != null && item.getImag1() != null) {
            OuerApplication.imageLoader.displayImage(item.getImag1(), image);
        }
        return row;
    }
}
