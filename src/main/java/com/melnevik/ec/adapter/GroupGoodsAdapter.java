/*
 * Binds a commodity into a goods row: tagged name, optional spec line, sale and marking prices,
 * and a center-cropped main image. convert only delegates to bindGoods, which changes nothing for
 * a null item.
 */
package com.melnevik.ec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Desc:分类商品列表
 */
public class GroupGoodsAdapter extends BaseQuickAdapter<CommodityInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * The class-product drawable is used as placeholder and error image, and disk caching is off,
     * so images are fetched again on each bind.
     */
    private static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(DrawableIds.classify_bitmap_product)
            .error(DrawableIds.classify_bitmap_product)
            .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);


    public GroupGoodsAdapter(List<CommodityInfo> list) {
        super(LayoutRes.item_class_goods, list);
    }

    private void bindGoods(BaseViewHolder helper, CommodityInfo item) {

        // A null item returns before any view is set, so a recycled row keeps whatever it showed
        // last.
        if (item == null) {
            return;
        }

        ImageView imgPic = helper.getView(ResourceIds.img_goods_pic);
        TagTextView goodsName = helper.getView(ResourceIds.tv_goods_name);
        // 规格
        TextView tvStandard = helper.getView(ResourceIds.tv_goods_standard);
        goodsName.setContentAndTag(item.getCommodityName(), item.getTags());


        //型号
        String standard = getContext().getString(StringIds.standard) + item.getSpecCode();
        // The label text is built before this check but is shown only for a non-null spec. A null
        // spec makes the view INVISIBLE, which keeps its space so the row layout does not shift.
        if (item.getSpecCode() != null) {
            tvStandard.setText(standard);
            tvStandard.setVisibility(View.VISIBLE);
        } else {
            tvStandard.setVisibility(View.INVISIBLE);
        }

        //优惠价
        helper.setText(ResourceIds.tv_goods_offer_price, item.getSalePrice());
        // 标牌价
        helper.setText(ResourceIds.tv_goods_marking_Price, item.getMarkingPrice());

        // Glide is scoped to the image view's own context, not the adapter context.
        Glide.with(imgPic.getContext())
                .load(item.getCommodityMainImg())
                .apply(imageOptions)
                .into(imgPic);


    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityInfo item) {
        bindGoods(helper, item);

    }


}
