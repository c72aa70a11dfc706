/*
 * Shows cart goods that can no longer be bought: the name with tags, internal buy price, spec, an
 * optional stock tip, the image and the saved amount. The marking price is always hidden. Images
 * load without disk caching or animation and fall back to the product bitmap on error.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.yststore.ui.tag.TagTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 失效商品适配器
 */
public class CompanyShoppingCartDisableAdapter extends BaseQuickAdapter<CommodityInfoBean, BaseViewHolder> {

    /**
     * Shared by all rows; DiskCacheStrategy.NONE fetches each image again instead of reading it
     * from the disk cache.
     */
    private static final RequestOptions requestOptions = new RequestOptions()
            .error(DrawableIds.home_bitmap_product)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public CompanyShoppingCartDisableAdapter(List<CommodityInfoBean> data) {
        super(LayoutRes.adapter_shopping_cart_disable, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityInfoBean item) {
        TagTextView tvName = helper.getView(ResourceIds.tv_goods_name);
        tvName.setContentAndTag(item.getCommodityName(), item.getTags());
        helper.setText(ResourceIds.tv_sale_price, item.getInternalBuyPrice());

        helper.setGone(ResourceIds.tv_marking_price, true);
        // A null spec code prints as the text null after the label, because %s formats null that
        // way.
        helper.setText(ResourceIds.tv_norms, String.format(Locale.CHINA, "规格：%s", item.getSpecCode()));
        // The tip view is shown only when there is tip text, so an empty or null tip leaves no
        // blank line.
        if (TextUtils.isEmpty(item.getStockTip())) {
            helper.setGone(ResourceIds.tv_toast, true);
        } else {
            helper.setGone(ResourceIds.tv_toast, false);
            helper.setText(ResourceIds.tv_toast, item.getStockTip());
        }
        ImageView imageView = helper.getView(ResourceIds.iv_goods_pic);
        Glide.with(helper.itemView).load(item.getCommodityMainImg()).apply(requestOptions).into(imageView);

        NumberPicker np = helper.getView(ResourceIds.number_picker);
        // Here the picker only displays the stored amount.
        np.setText(item.getAmount());
    }
}
