/*
 * Shows menu entries as images only, each loaded with Glide from the element's image URL; the
 * element list is given at construction.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.DrinkContent;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class ContentMenuAdapter extends BaseQuickAdapter<DrinkContent.Element, BaseViewHolder> {
    public ContentMenuAdapter(List<DrinkContent.Element> data) {
        super(LayoutRes.adapter_content_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkContent.Element item) {
        // Unlike the other image adapters, no request options are applied here.
        Glide.with(getContext())
                .load(item.getImgUrl())
                .into(((ImageView) helper.getView(ResourceIds.image)));
    }
}
