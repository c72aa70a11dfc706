/*
 * Lists internal-buy goods, each with a centre-cropped image, a name with tags, the internal buy
 * price and an optional spec line.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.inbuy.CommodityListBean;
import com.melnevik.yststore.ui.tag.TagTextView;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 内购商品列表适配器
 */
public class CompanyGoodsListAdapter extends BaseQuickAdapter<CommodityListBean, BaseViewHolder> {

    /**
     * Shared by all rows; the same product bitmap shows while loading and when loading fails.
     */
    private static final RequestOptions requestOptions = new RequestOptions()
            .placeholder(DrawableIds.home_bitmap_product).error(DrawableIds.home_bitmap_product)
            .centerCrop();

    public CompanyGoodsListAdapter() {
        super(LayoutRes.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean item) {

        ImageView imageView = helper.getView(ResourceIds.iv_goods);

        // Loading into the same ImageView replaces any earlier request on it, so a recycled row
        // does not keep the previous item's picture.
        Glide.with(helper.itemView)
                .load(item.getImgUrl())
                .apply(requestOptions)
                .into(imageView);

        TagTextView name = helper.getView(ResourceIds.tv_goods);
        name.setContentAndTag(item.getCommodityName(), item.getTags());

        helper.setText(ResourceIds.tv_sale_price, item.getInternalBuyPrice());

        // The spec line appears only for a non-empty spec code, shown after the localized standard
        // label. Otherwise the view is set to gone so it takes no space.
        if (!TextUtils.isEmpty(item.getSpecCode())) {
            //规格
            String specText = helper.itemView.getResources().getString(StringIds.standard) + item.getSpecCode();
            helper.setText(ResourceIds.tv_spec_code, specText);
            helper.setGone(ResourceIds.tv_spec_code, false);
        } else {
            helper.setGone(ResourceIds.tv_spec_code, true);
        }
    }
}
