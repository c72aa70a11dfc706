/*
 * Lists content group entries, each with a title, a centre-cropped cover image and a video badge,
 * and supports load more through LoadMoreModule.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.ContentGroupItem;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class ContentGroupAdapter extends BaseQuickAdapter<ContentGroupItem, BaseViewHolder> implements LoadMoreModule{

    /**
     * Shared by all rows; the placeholder shows until the cover loads.
     */
    private static final RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(DrawableIds.icon_nfsq_7);

    public ContentGroupAdapter() {
        super(LayoutRes.adapter_content_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentGroupItem item) {
        helper.setText(ResourceIds.tv_title, item.getTitle());
        // The badge shows only when the open type is exactly FULL_SCREEN_VIDEO. A null open type
        // hides it, because equals is called on the constant. setVisible uses INVISIBLE, so the
        // hidden badge keeps its space.
        helper.setVisible(ResourceIds.iv_video, "FULL_SCREEN_VIDEO".equals(item.getOpenType()));
        Glide.with(getContext())
                .load(item.getMainImg())
                .apply(requestOptions)
                .into(((ImageView) helper.getView(ResourceIds.iv_pic)));
    }
}
