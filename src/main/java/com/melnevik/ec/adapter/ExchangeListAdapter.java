/*
 * Binds exchange-card entries into rows of a load-more list, where a single status code held by
 * the adapter drives the look of every row. convert first fills the item's texts and prices, then
 * uses the status and the exchange counts to decide whether the explain and give buttons show.
 * After that, bindStatusViews sets text colours, the status badge and the go-use button, and
 * setupGiftAddress picks the gift-address button label. The status is read on every bind, so
 * setStatus must run before rows are bound for them to reflect it; it starts as "N".
 */
package com.melnevik.ec.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.melnevik.ec.data.entity.exchangeCard.MyExchangeCardInfo;

import app.helper.StringFormatter;

import com.melnevik.ec.R;

import app.core.AppContext;

import com.melnevik.ec.constant.CardUseTypeConst;

public class ExchangeListAdapter extends BaseQuickAdapter<MyExchangeCardInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows rather than stored per item; compared against the codes "N", "U", "C",
     * "E", "I" and "R".
     */
    private String status = "N";

    public ExchangeListAdapter() {
        super(R.layout.adapter_exchange_list);
        // Registers these buttons so that taps reach the adapter's child-click listener;
        // tv_explain is not listed here because convert wires its own listener.
        addChildClickViewIds(R.id.btn_explain_detail, R.id.btn_go_use, R.id.btn_give, R.id.btn_card_gift);
    }

    /**
     * Only card type 1 counts as an entity card, which blanks the price, shows the entity icon and
     * blocks giving.
     */
    private boolean isEntityCardType(int cardType) {
        return cardType == 1;
    }

    /**
     * Uses the text view's selected state as the expanded flag: each tap flips it and shows
     * tv_explain_detail only while it is selected.
     */
    private static void toggleExplainDetail(TextView expandTextView, BaseViewHolder holder, View button) {
        // Reports the tap to the GrowingIO autotrack injector before the toggle runs, because a
        // lambda listener is not tracked on its own.
        ViewClickInjector.viewOnClick(null, button);
        boolean nextSelected = !expandTextView.isSelected();
        expandTextView.setSelected(nextSelected);
        holder.setGone(R.id.tv_explain_detail, !nextSelected);
    }

    /**
     * A row without an entity gift always hides the address area; otherwise the status and the
     * address flag decide.
     */
    private void setupGiftAddress(BaseViewHolder holder, MyExchangeCardInfo info) {
        if (info.getHavingEntityGift() == 0) {
            holder.setGone(R.id.view_gift_address, true);
        } else {
            // Status "N" always shows the area. Status "U" shows it only when the address flag is
            // known (true or false), and any other status hides it.
            if ("N".equals(status) || ("U".equals(status) && info.isHavingAddress() != null)) {
                holder.setGone(R.id.view_gift_address, false);
                // Boolean.TRUE.equals handles a null flag, so under "N" an unknown address gets
                // the input label instead of the view label.
                if (Boolean.TRUE.equals(info.isHavingAddress())) {
                    holder.setText(R.id.btn_card_gift, AppContext.getContext().getResources().getString(R.string.gift_address_view));
                } else {
                    holder.setText(R.id.btn_card_gift, AppContext.getContext().getResources().getString(R.string.gift_address_input));
                }
            } else {
                holder.setGone(R.id.view_gift_address, true);
            }
        }
    }

    /**
     * The gift icon is set for every status. Any status outside the six codes matches no branch
     * and changes nothing else.
     */
    private void bindStatusViews(BaseViewHolder holder, MyExchangeCardInfo info) {
        holder.setGone(R.id.iv_gift, !info.isGift());
        // Under "N" the remaining count and go-use button show and no status badge is drawn. Under
        // "I" the count, badge and button are all hidden.
        if (status.equals("N")) {
            holder.setGone(R.id.tv_surplus_num, false);
            holder.setGone(R.id.iv_status, true);
            holder.setGone(R.id.btn_go_use, false);
            holder.setGone(R.id.tv_give_info, true);
            setTextColors(holder, R.color.black_1);
        } else if (status.equals("U")) {
            holder.setGone(R.id.btn_go_use, true);
            holder.setGone(R.id.tv_give_info, true);
            setTextColors(holder, R.color.black_1);
            setStatusBackground(holder, R.drawable.bg_exchange_used);
        } else if (status.equals("C")) {
            holder.setGone(R.id.btn_go_use, true);
            holder.setGone(R.id.tv_give_info, true);
            setTextColors(holder, R.color.gray_4);
            setStatusBackground(holder, R.drawable.bg_exchange_voided);
        } else if (status.equals("E")) {
            holder.setGone(R.id.btn_go_use, true);
            holder.setGone(R.id.tv_give_info, true);
            setTextColors(holder, R.color.gray_4);
            setStatusBackground(holder, R.drawable.bg_exchange_expired);
        } else if (status.equals("I")) {
            holder.setGone(R.id.tv_surplus_num, true);
            holder.setGone(R.id.iv_status, true);
            holder.setGone(R.id.btn_go_use, true);
            holder.setGone(R.id.tv_give_info, true);
            setTextColors(holder, R.color.black_1);
        } else if (status.equals("R")) {
            holder.setGone(R.id.btn_go_use, true);
            // Only status "R" shows the give-info line, filled with the receiver's WeChat
            // nickname.
            holder.setGone(R.id.tv_give_info, false);
            holder.setText(R.id.tv_give_info, StringFormatter.format(R.string.give_info, info.getReceiveWxNickname()));
            setTextColors(holder, R.color.black_1);
            setStatusBackground(holder, R.drawable.bg_exchange_gived);
        }
    }

    /**
     * The remaining-count text and the status image share a slot: showing a badge always hides the
     * count.
     */
    private void setStatusBackground(BaseViewHolder holder, int drawableRes) {
        holder.setGone(R.id.tv_surplus_num, true);
        holder.setGone(R.id.iv_status, false);
        holder.setBackgroundResource(R.id.iv_status, drawableRes);
    }

    /**
     * Name and city always share one colour: black_1 for "N", "U", "I" and "R", and gray_4 for "C"
     * and "E".
     */
    private void setTextColors(BaseViewHolder holder, int colorRes) {
        holder.setTextColor(R.id.tv_name, AppContext.getContext().getResources().getColor(colorRes));
        holder.setTextColor(R.id.tv_city, AppContext.getContext().getResources().getColor(colorRes));
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExchangeCardInfo item) {
        helper.setText(R.id.tv_card_id, item.getCardInfoId());

        helper.setText(R.id.tv_name, item.getTitle()); // 设置标题
        helper.setText(R.id.tv_surplus_num, StringFormatter.format(R.string.surplus_num, item.getTotalRemainExchangeAmount())); // 设置剩余换购数量

        // A card usable in the whole country shows "-" instead of a city name.
        if (item.getUseCityType() == CardUseTypeConst.ALL_COUNTRY) {
            helper.setText(R.id.tv_city, StringFormatter.format(R.string.use_city, "-")); // 设置使用城市
        } else {
            helper.setText(R.id.tv_city, StringFormatter.format(R.string.use_city, item.getCityName())); // 设置使用城市
        }
        // Entity cards show "-" as the face value and show the entity icon; other cards show the
        // sale price.
        if (isEntityCardType(item.getCardType())) {
            helper.setText(R.id.tv_value, StringFormatter.format(R.string.card_value_price, "-")); // 设置卡面价格
            helper.setGone(R.id.iv_entity_card, false); // 实体卡图标
        } else {
            helper.setText(R.id.tv_value, StringFormatter.format(R.string.card_value_price, item.getSalePrice())); // 设置卡面价格
            helper.setGone(R.id.iv_entity_card, true); // 实体卡图标
        }

        helper.setText(R.id.tv_change_num, StringFormatter.format(R.string.change_num, item.getTotalExchangeAmount())); // 设置换购总数量
        helper.setText(R.id.tv_date, StringFormatter.format(R.string.term_of_validity_date, item.getStartTime(), item.getEndTime())); // 设置有效期
        helper.setText(R.id.tv_explain_detail, item.getDesc()); // 设置说明详情

        TextView tvExplain = helper.getView(R.id.tv_explain);
        // Set on every bind, so a recycled row's old listener is replaced and the lambda always
        // captures the current holder.
        tvExplain.setOnClickListener(button -> toggleExplainDetail(tvExplain, helper, button));

        // 说明详情按钮可见状态
        boolean canExplain = !status.equals("R") && !status.equals("I") && item.getTotalRemainExchangeAmount() != item.getTotalExchangeAmount();
        // Example: remaining 3 of 5 under "N" shows the button; remaining 5 of 5 hides it, as do
        // "R" and "I" whatever the counts.
        helper.setGone(R.id.btn_explain_detail, !canExplain);

        // 赠送按钮可用状态
        if (item.getHavingEntityGift() == 1) {
            helper.setGone(R.id.btn_give, true); // 是赠品，不可赠送
        } else {
            // Example: status "I", remaining 5 of 5, not a gift and card type 2 allows giving;
            // remaining 4 of 5 or card type 1 hides the button.
            boolean isGiveEnable = (status.equals("N") || status.equals("I")) && item.getTotalRemainExchangeAmount() == item.getTotalExchangeAmount() && !item.isGift() && !isEntityCardType(item.getCardType());
            helper.setGone(R.id.btn_give, !isGiveEnable);
        }

        // 设置卡片背景、赠品icon、以及其他按钮的可见性
        bindStatusViews(helper, item);

        // 设置赠品地址查看、填写按钮
        setupGiftAddress(helper, item);
    }

    /**
     * Only stores the code. Rows already on screen keep their old look until they are bound again.
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
