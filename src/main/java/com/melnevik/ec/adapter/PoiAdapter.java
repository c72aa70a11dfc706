/*
 * Shows a plain list of points of interest, binding each one's name into a single text view.
 */
package com.melnevik.ec.adapter;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class PoiAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {
    public PoiAdapter(List<Poi> options) {
        super(LayoutRes.adapter_address_poi, options);
    }

    @Override
    protected void convert(BaseViewHolder holder, Poi item) {
        holder.setText(ResourceIds.text_view,item.getName());
    }
}
