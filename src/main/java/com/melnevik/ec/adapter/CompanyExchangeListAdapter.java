/*
 * Shows internal-buy cards, each with a cover image sized to nearly the full screen width, plus a
 * title, subtitle and formatted price. The size is worked out once in the constructor from the
 * display width and reused for every row.
 */
package com.melnevik.ec.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.inbuy.CardActivityListBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.core.AppContext;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 内购卡列表适配器
 */
public class CompanyExchangeListAdapter extends BaseQuickAdapter<CardActivityListBean, BaseViewHolder>
        implements LoadMoreModule {

    private int itemWidth;
    private int itemHeight;

    public CompanyExchangeListAdapter() {
        super(LayoutRes.adapter_exchange_card_company_home_item);

        // 48dp of total horizontal margin. On a 1080px-wide screen at density 3 this is 144px,
        // which gives itemWidth 936 and itemHeight 936 / 1.78 = 525 after truncation.
        int surroundDistance = QMUIDisplayHelper.dp2px(AppContext.getContext(), 48);
        itemWidth = AppContext.getContext().getResources().getDisplayMetrics().widthPixels - surroundDistance;
        itemHeight = (int) (itemWidth / 1.78);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardActivityListBean item) {
        ImageView iv = helper.getView(ResourceIds.iv_card);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        // Setting both sides before Glide loads gives every cover the same box, whatever the
        // image's own size.
        iv.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(item.getCoverPicUrl())
                .into(iv);
        helper.setText(ResourceIds.tv_card_name, item.getTitle());
        helper.setText(ResourceIds.tv_card_amount, item.getSubtitle());
        // Passes the formatter the price along with a 16sp size converted to pixels for the
        // current screen.
        helper.setText(ResourceIds.tv_card_value, StringFormatter.formatPrice(item.getInternalBuyPrice(),
                QMUIDisplayHelper.sp2px(getContext(), 16)));
    }
}
