/*
 * Shows image files, one adapter_photo item per File, with Glide loading each file into img_pic.
 * img_close is registered as a child-click view, so taps on it reach any item-child click listener
 * the owner sets.
 */
package com.melnevik.yststore.ui.pic;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.yststore.ui.R;

import java.io.File;

public class PicAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public PicAdapter() {
        super(R.layout.adapter_photo);
        addChildClickViewIds(R.id.img_close);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, File s) {
        Glide.with(holder.itemView)
                .load(s)
                .into((ImageView) holder.getView(R.id.img_pic));
    }
}
