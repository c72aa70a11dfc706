/*
 * Binds group-buy home items into a load-more list. Each row gets the product image and name, the
 * buyer head portraits with a sales count, the price block and a grouping-count label. The price
 * block chooses between three layouts: prices hidden, a single tier with an optional
 * struck-through marking price, or two tiers with the second tier enlarged. Goods info and head
 * portraits come from the commodity info, while prices and the grouping count also read the rule
 * level info, which may be null.
 */
package com.melnevik.ec.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyGoodsInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyHomeItemData;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyLevelInfo;
import com.melnevik.ec.ui.view.HeadPortraitView;

import app.helper.StringFormatter;

import com.melnevik.ec.R;

import com.melnevik.ec.constant.GlideOptionsConst;

import java.util.List;

public class GroupBuyHomeAdapter
        extends BaseQuickAdapter<GroupBuyHomeItemData, BaseViewHolder>
        implements LoadMoreModule {

    public GroupBuyHomeAdapter() {
        super(R.layout.adapter_group_buy_home_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyHomeItemData data) {
        bindGoodsInfo(data.getCommodityInfo(), holder);
        bindHeadPortraits(data.getCommodityInfo(), holder);
        bindPrice(data, holder);
        bindGroupingCount(data.getRuleLevelInfo(), holder);
    }

    private void bindPrice(GroupBuyHomeItemData data, BaseViewHolder holder) {
        GroupBuyLevelInfo ruleLevelInfo = data.getRuleLevelInfo();
        CommodityInfo commodityInfo = data.getCommodityInfo();
        //团购价格
        if (ruleLevelInfo == null ||
                StringUtils.isEmpty(ruleLevelInfo.getLevelCount1()) || StringUtils.isEmpty(ruleLevelInfo.getLevelPrice1())) {
            holder.setGone(R.id.tv_group_buy_price_1, true);
            holder.setGone(R.id.tv_group_buy_price_2, true);
            holder.setGone(R.id.tv_marking_price, true);
        } else {
            holder.setGone(R.id.tv_group_buy_price_1, false);

            // 18sp converted to pixels for the current display, used to enlarge the emphasised
            // price text.
            int windowsPrice1Size2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getContext().getResources().getDisplayMetrics());
            //如果只有一档价格
            if (StringUtils.isEmpty(ruleLevelInfo.getLevelCount2()) || StringUtils.isEmpty(ruleLevelInfo.getLevelPrice2())) {
                holder.setGone(R.id.tv_group_buy_price_2, true);
                String price1 = String.format(
                        getContext().getString(R.string.format_group_buy_lv1_price),
                        ruleLevelInfo.getLevelCount1(),
                        ruleLevelInfo.getLevelPrice1());
                holder.setText(R.id.tv_group_buy_price_1, StringFormatter.formatWithSize(price1, windowsPrice1Size2));
                // 可以显示划线价
                if (!TextUtils.isEmpty(commodityInfo.getMarkingPrice())) {
                    // Example: with rmb "¥" and marking price "99", the text is "¥99".
                    String markingPrice = getContext().getResources().getString(R.string.rmb) + commodityInfo.getMarkingPrice();
                    holder.setText(R.id.tv_marking_price, markingPrice);
                    holder.setGone(R.id.tv_marking_price, false);
                } else {
                    holder.setGone(R.id.tv_marking_price, true);
                }
                TextView tvMarkingPrice = holder.getView(R.id.tv_marking_price);
                // The strike-through and anti-alias flags are set on every single-tier bind, even
                // when the marking price is hidden.
                tvMarkingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中间横线
            } else {
                // With two tiers the marking price is always hidden. Tier 2 goes in the enlarged
                // first line and tier 1 in the plain second line.
                holder.setGone(R.id.tv_marking_price, true);
                holder.setGone(R.id.tv_group_buy_price_2, false);

                String price1 = String.format(getContext().getString(R.string.format_group_buy_lv2_price), ruleLevelInfo.getLevelCount2(), ruleLevelInfo.getLevelPrice2());
                String price2 = String.format(getContext().getString(R.string.format_group_buy_lv1_price), ruleLevelInfo.getLevelCount1(), ruleLevelInfo.getLevelPrice1());

                holder.setText(R.id.tv_group_buy_price_1, StringFormatter.formatWithSize(price1, windowsPrice1Size2));
                holder.setText(R.id.tv_group_buy_price_2, price2);
            }
        }
    }

    /**
     * Loads the image with the shared list-item Glide options.
     */
    private void bindGoodsInfo(GroupBuyGoodsInfo goodsInfo, BaseViewHolder holder) {
        ImageView iconView = holder.getView(R.id.iv_img);
        Glide.with(getContext())
                .load(goodsInfo.getCommodityImg())
                .apply(GlideOptionsConst.LIST_ITEM_OPTIONS)
                .into(iconView);
        holder.setText(R.id.tv_name, goodsInfo.getCommodityName());
    }

    /**
     * Shows the first tier's count whenever a rule exists, even when the price block was hidden
     * because a first-tier field is empty.
     */
    private void bindGroupingCount(GroupBuyLevelInfo ruleLevelInfo, BaseViewHolder holder) {
        if (ruleLevelInfo == null) {
            holder.setGone(R.id.tv_grouping_count, true);
        } else {
            holder.setGone(R.id.tv_grouping_count, false);
            holder.setText(R.id.tv_grouping_count, String.format(getContext().getString(R.string.format_grouping_count), ruleLevelInfo.getLevelCount1()));
        }
    }

    private void bindHeadPortraits(GroupBuyGoodsInfo goodsInfo, BaseViewHolder holder) {
        HeadPortraitView headPortraitView = holder.getView(R.id.hp_view);
        List<String> headImgList = goodsInfo.getHeadImgList();
        // A null or empty avatar list hides both the portraits and the sales count.
        if (CollectionUtils.isEmpty(headImgList)) {
            headPortraitView.setVisibility(View.GONE);
            holder.setGone(R.id.tv_group_buy_count, true);
        } else {
            headPortraitView.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_group_buy_count, false);

            headPortraitView.setHeadIconList(headImgList);
            // The count text is written only when the sale total is non-empty; otherwise the view
            // keeps its current text.
            if (!StringUtils.isEmpty(goodsInfo.getSaleTotalAmount())) {
                holder.setText(R.id.tv_group_buy_count, String.format(getContext().getString(R.string.format_group_buy_count), goodsInfo.getSaleTotalAmount()));
            }
        }
    }

}
