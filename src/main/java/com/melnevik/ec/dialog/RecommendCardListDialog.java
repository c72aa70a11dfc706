/*
 * Shows a full-width dialog listing the cards recommended for exchange, followed by any physical
 * gifts, with a validity line when the activity provides one. newInstance stores the
 * RecommendCardListResp in the arguments and onCreate reads it back. initViews then sets up the
 * list with a divider, fills the validity text and passes buildCardList's result to the adapter.
 * buildCardList turns each gift into a row of the same bean type as the cards. onStart widens the
 * window once the dialog exists.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.adapter.RecommendCardListAdapter;
import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;
import com.melnevik.ec.data.entity.order.CardSkuInfoListBean;
import com.melnevik.ec.data.entity.order.RecommendCardListResp;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * @describe 推荐兑换卡列表弹窗
 */
public class RecommendCardListDialog extends BaseRxDialogFragment {

    RecyclerView recyclerView;
    TextView dateText;
    private RecommendCardListAdapter adapter;
    /**
     * Read in onCreate. initViews and buildCardList use it without a null check, so the dialog has
     * to be created through newInstance with a non-null response.
     */
    private RecommendCardListResp cardListResp;

    public static RecommendCardListDialog newInstance(RecommendCardListResp cardListResp) {
        Bundle args = new Bundle();
        args.putSerializable("RecommendCardListResp", cardListResp);
        RecommendCardListDialog fragment = new RecommendCardListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        dateText = (TextView) findView(ResourceIds.tv_date);
        adapter = new RecommendCardListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration divider = new DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL);
        // 设置分割线资源
        divider.setDrawable(activity.getResources().getDrawable(DrawableIds.bg_divider_gray_l12_r12));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // The date line is set only when a valid time is present. Otherwise dateText keeps
        // whatever the layout gives it.
        if (cardListResp.getCardActivityInfo() != null
                && !TextUtils.isEmpty(cardListResp.getCardActivityInfo().getValidTime())) {
            // The valid-time string fills %s unchanged. For example, "7" puts 7 into the days slot
            // of the text.
            dateText.setText(String.format("有效期：购买当日起%s天内有效", cardListResp.getCardActivityInfo().getValidTime()));
        }
        adapter.setList(buildCardList(cardListResp));

        setViewClickListener(ResourceIds.iv_close, v -> dismissDialog());
    }

    /** The window takes the screen's width, so the list of goods is not wrapped to a sliver. */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_recommend_card_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cardListResp = (RecommendCardListResp) getArguments().getSerializable("RecommendCardListResp");
        }
    }

    /**
     * 合并礼品卡和实体商品数据
     */
    private List<CardSkuInfoListBean> buildCardList(RecommendCardListResp cardListResp) {
        // Copies the card rows so that appending gifts leaves the response's own list untouched.
        // The ArrayList constructor throws NullPointerException if getCardSkuInfoList returns
        // null.
        List<CardSkuInfoListBean> list = new ArrayList<>(cardListResp.getCardSkuInfoList());
        // Only a flag of 1 appends gifts, and any other value shows cards alone. For example, 3
        // cards and 2 gifts with flag 1 give 5 rows, cards first.
        if (cardListResp.getHavingEntityGift() == 1) {
            for (CardGiftInfo item : cardListResp.getCardEntityGifts()) {
                // Null gift entries are skipped, so they add no empty rows.
                if (item == null) {
                    continue;
                }
                CardSkuInfoListBean bean = new CardSkuInfoListBean();
                bean.setSkuMainImg(item.getGiftImageUrl());
                bean.setSkuName(item.getGiftName());
                bean.setExchangeAmount(item.getExchangeAmount());
                // Marks the row as a gift, which sets it apart from the card rows copied above.
                bean.setGift(true);
                list.add(bean);
            }
        }
        return list;
    }

    public void dismissDialog() {
        // Unlike dismiss, this also works after the host's state has been saved.
        dismissAllowingStateLoss();
    }
}
