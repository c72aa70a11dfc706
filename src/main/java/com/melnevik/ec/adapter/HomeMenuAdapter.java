/*
 * Multi-item grid adapter for home menu entries that registers only item type 2, with the
 * item_home_menu_banner layout. Each entry shows a center-cropped icon and its title, and every
 * entry takes one grid span through its own span-size lookup.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.MenuData;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeMenuAdapter extends BaseMultiItemQuickAdapter<MenuData, BaseViewHolder> implements GridSpanSizeLookup {

    /**
     * The entrance drawable covers both loading and error, and disk caching is off.
     */
    private static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(DrawableIds.home_entrance_bitmap)
            .error(DrawableIds.home_entrance_bitmap)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public HomeMenuAdapter(List<MenuData> list) {
        super(list);
        // Only items whose type is 2 map to the menu layout.
        addItemType(2, LayoutRes.item_home_menu_banner);
        setGridSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuData item) {
        ImageView imgPic = helper.getView(ResourceIds.iv_menu);
        Glide.with(helper.itemView)
                .load(item.getImgUrl())
                .apply(imageOptions)
                .into(imgPic);

        helper.setText(ResourceIds.tv_menu, item.getTitle());
    }

    /**
     * Always one span, whatever the type or position.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int itemType, int position) {
        return 1;
    }
}
