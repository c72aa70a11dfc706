/*
 * Shared base for goods-list adapters with load-more support. One routine binds every row: the
 * name with its tags, an optional spec line, the sale and marked prices, and the picture.
 * Subclasses supply only the sale price text and the tag list for their item type.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.StringIds;

public abstract class BaseMarkupGoodsAdapter<T extends CommodityInfo> extends BaseQuickAdapter<T, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * One set of image options is shared by every subclass: the same product bitmap serves as
     * placeholder and error image, pictures are centre-cropped, and nothing is written to Glide's
     * disk cache.
     */
    public static final RequestOptions glideOptions;

    static {
        glideOptions = new RequestOptions()
                .placeholder(DrawableIds.classify_bitmap_product)
                .error(DrawableIds.classify_bitmap_product)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public BaseMarkupGoodsAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    private void bindGoodsInfo(BaseViewHolder holder, T goodsInfo) {
        // A null item returns early and leaves the recycled row showing whatever it last held.
        if (goodsInfo == null) return;

        TagTextView tv_goods_name = (TagTextView) holder.getView(ResourceIds.tv_goods_name);
        tv_goods_name.setContentAndTag(goodsInfo.getCommodityName(), getGoodsTags(goodsInfo));
        // The spec line is shown only when a spec code exists, and the code is then filled into
        // the standard format string.
        holder.setVisible(ResourceIds.tv_goods_spec, goodsInfo.getSpecCode() != null);
        holder.setText(ResourceIds.tv_goods_spec, goodsInfo.getSpecCode() == null ? "" :
                StringFormatter.format(StringIds.format_standard, goodsInfo.getSpecCode()));

        holder.setText(ResourceIds.tv_sale_price, getSalePriceText(goodsInfo));
        holder.setText(ResourceIds.tv_marking_Price, goodsInfo.getMarkingPrice());

        Glide.with(holder.itemView)
                .load(goodsInfo.getCommodityMainImg())
                .apply(glideOptions)
                .into((ImageView) holder.getView(ResourceIds.img_goods_pic));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        bindGoodsInfo(helper, item);
    }

    /**
     * Both hooks are package-private, so subclasses must be in this package to override them.
     */
    abstract String getSalePriceText(T item);

    abstract List getGoodsTags(T item);

}
