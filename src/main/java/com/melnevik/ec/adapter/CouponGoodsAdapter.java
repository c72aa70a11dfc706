/*
 * Binds commodity entries to grid cells that show an image, a tagged name, the sale and marked
 * prices, and an optional spec line. It supports paging through LoadMoreModule. It is also its own
 * span-size lookup, registered in the constructor, so every cell takes exactly one span.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;
import app.res.StringIds;

import com.bumptech.glide.request.RequestOptions;

public class CouponGoodsAdapter extends BaseQuickAdapter<CommodityInfo, BaseViewHolder>
        implements GridSpanSizeLookup, LoadMoreModule {
    /**
     * Shared by every instance. The same drawable is shown while loading and on failure, images
     * are centre-cropped, and nothing is written to the disk cache.
     */
    private static final RequestOptions glideOptions = new RequestOptions()
            .placeholder(DrawableIds.home_bitmap_product)
            .error(DrawableIds.home_bitmap_product)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public CouponGoodsAdapter() {
        super(LayoutRes.item_goods);
        setGridSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityInfo item) {
        ImageView goodsImg = helper.getView(ResourceIds.iv_goods);
        // Loading into the same ImageView replaces any earlier request for it, so a recycled cell
        // does not keep showing the previous item's image.
        Glide.with(helper.itemView)
                .load(item.getCommodityMainImg())
                .apply(glideOptions)
                .into(goodsImg);

        TagTextView tagTextView = helper.getView(ResourceIds.tv_goods);
        tagTextView.setContentAndTag(item.getCommodityName(), item.getTags());

        helper.setText(ResourceIds.tv_sale_price, item.getSalePrice());

        helper.setText(ResourceIds.tv_original_price, item.getMarkingPrice());

        // TextUtils.isEmpty treats null and "" alike. A spec code such as "S1" is appended to the
        // localized standard prefix; otherwise the spec line is hidden.
        if (!TextUtils.isEmpty(item.getSpecCode())) {
            String specCode = helper.itemView.getResources().getString(StringIds.standard) + item.getSpecCode();
            helper.setText(ResourceIds.tv_spec_code, specCode)
                    .setGone(ResourceIds.tv_spec_code, false);
        } else {
            helper.setGone(ResourceIds.tv_spec_code, true);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position, int childCount) {
        return 1;
    }
}
