/*
 * Shows exchange cards with a cover image sized to the screen width, a title, a subtitle and a
 * formatted sale price, in a list that supports load-more.
 */
package com.melnevik.ec.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardItemInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.core.AppContext;
import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class BuyExchangeListAdapter extends BaseQuickAdapter<ExchangeCardItemInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Both sizes are computed once in the constructor and reused for every row.
     */
    private int imageWidth;
    private int imageHeight;

    public BuyExchangeListAdapter(boolean isHome) {
        super(isHome ? LayoutRes.adapter_exchange_card_home_item : LayoutRes.adapter_exchange_card_item);
        // Subtracts 48 dp for the home layout and 72 dp otherwise. For example, on a 1080 px
        // screen at density 3, 72 dp is 216 px, so the width is 864 and the height is 864 / 1.78,
        // truncated to 485.
        int extra = QMUIDisplayHelper.dp2px(AppContext.getAppContext(), isHome?48:72);
        imageWidth = AppContext.getAppContext().getResources().getDisplayMetrics().widthPixels - extra;
        imageHeight = (int) (imageWidth / 1.78);

        Log.v("imageViewSize","imageView  height:"+imageHeight+"    imageView  width:"+imageWidth);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExchangeCardItemInfo item) {
        ImageView iv_image = holder.getView(ResourceIds.iv_card);

        // The params are overwritten at each bind so a recycled view gets the precomputed size
        // before Glide loads into it.
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        layoutParams.height = imageHeight;
        layoutParams.width = imageWidth;
        iv_image.setLayoutParams(layoutParams);

        Glide
                .with(getContext())
                .load(item.getCoverPicUrl())
                .into(iv_image);
        holder.setText(ResourceIds.tv_card_name, item.getTitle());
        holder.setText(ResourceIds.tv_card_amount, item.getSubtitle());
        // The price text is formatted with a 16 sp size converted to pixels for the current
        // context.
        holder.setText(ResourceIds.tv_card_value, StringFormatter.formatPrice(item.getSalePrice(), QMUIDisplayHelper.sp2px(getContext(), 16)));


    }
}
