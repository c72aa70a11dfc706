package com.melnevik.ec.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Single callback for item clicks in a RecyclerView.
 */
public interface OnItemClickListener {
    /**
     * Item 点击回调
     * @param pos 被点击Item的位置
     * @param view 被点击的View
     * @param source 被点击Item的ViewHolder
     */
    void onItemClick(int pos, View view, RecyclerView.ViewHolder source);
}
