/*
 * Multi-item grid adapter for home-page goods that registers only item type 1, with the item_goods
 * layout. Each row gets the product image, tagged name, sale and original prices, and an optional
 * spec line. The adapter is its own span-size lookup and gives every item one grid span.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.GoodsData;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class HomeGoodsAdapter extends BaseMultiItemQuickAdapter<GoodsData, BaseViewHolder> implements GridSpanSizeLookup {
    /**
     * Sets no disk-cache strategy, unlike the other adapters here, so Glide's default caching
     * applies.
     */
    private static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(DrawableIds.home_bitmap_product)
            .error(DrawableIds.home_bitmap_product)
            .centerCrop();

    public HomeGoodsAdapter(List<GoodsData> list) {
        super(list);
        // Type 1 is the only type registered. Each item's type selects its layout, and only type 1
        // maps to item_goods.
        addItemType(1, LayoutRes.item_goods);
        setGridSpanSizeLookup(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsData item) {
        ImageView imgPic = helper.getView(ResourceIds.iv_goods);
        // Scoping the load to the item view ties the request to that row's view.
        Glide.with(helper.itemView)
                .load(item.getImgUrl())
                .apply(imageOptions)
                .into(imgPic);


        TagTextView tvName = (TagTextView) helper.getView(ResourceIds.tv_goods);
        tvName.setContentAndTag(item.getCommodityName(), item.getTags());
        helper.setText(ResourceIds.tv_sale_price, item.getSalePrice());
        helper.setText(ResourceIds.tv_original_price, item.getMarkingPrice());

        // TextUtils.isEmpty treats both null and "" as no spec, and the line is then GONE, so it
        // frees its space.
        if (!TextUtils.isEmpty(item.getSpecCode())) {
            final String standard = helper.itemView.getResources().getString(StringIds.standard)
                    + item.getSpecCode();
            helper.setText(ResourceIds.tv_spec_code, standard);
            // Setting it visible again is needed because the holder may have been hidden by an
            // earlier item with no spec.
            helper.setGone(ResourceIds.tv_spec_code, false);
        } else {
            helper.setGone(ResourceIds.tv_spec_code, true);
        }
    }

    /**
     * Returns one span for every type and position, so the grid's span count alone sets the number
     * of columns.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int itemType, int position) {
        return 1;
    }
}
