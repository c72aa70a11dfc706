/*
 * Shows each banner entry as one image in iv_ad, loaded by Glide with rounded corners and a
 * fallback drawable.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.BannerData;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.core.AppContext;
import com.melnevik.ec.util.image.GlideRoundTransform;

public class HomeActivityAdapter extends BaseQuickAdapter<BannerData, BaseViewHolder> {

    /**
     * The 3dp corner radius is converted to pixels once, through the application context, when
     * this class initialises. Every row then shares the same transform. Disk caching is off.
     */
    private static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(DrawableIds.icon_nfsq)
            .error(DrawableIds.icon_nfsq)
            .transform(new GlideRoundTransform(QMUIDisplayHelper.dp2px(AppContext.get(), 3)))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public HomeActivityAdapter(List<BannerData> list) {
        super(LayoutRes.item_home_activity_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerData item) {
        // The image is set again on every bind, so a recycled row always shows its current banner
        // or the placeholder.
        Glide.with(getContext())
                .load(item.getImgUrl())
                .apply(imageOptions)
                .into((ImageView) helper.getView(ResourceIds.iv_ad));
    }
}
