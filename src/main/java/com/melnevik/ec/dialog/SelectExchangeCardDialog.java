/*
 * Lets the user pick one exchange card for an order, or a "no use" entry kept at the top, and
 * reports the choice on confirm. The caller passes the current card id to newInstance and fills
 * the list and listener with the chained setters before the view is built. initViews inserts the
 * no-use entry and highlights the row whose id matches the passed id. Taps on available cards then
 * update selectedCard. confirmSelection tells the listener whether a real card was chosen and
 * passes the card. onDestroy releases the list, the adapter and the listener.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.adapter.ExchangeCardSelectAdapter;
import com.melnevik.ec.data.entity.exchangeCard.OrderCardInfo;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 选择兑换卡
 */
public class SelectExchangeCardDialog extends BaseBottomSheetDialogFragment {
    RecyclerView recyclerView;
    private ExchangeCardSelectAdapter adapter;
    /**
     * Filled by setCardInfoList before initViews reads it. releaseResources sets it to null.
     */
    private List<OrderCardInfo> cardList = new ArrayList<>();
    private OrderCardInfo selectedCard;
    private CardSelectListener selectListener;
    /**
     * Id of the row to highlight first. "no_use_card" is the id that marks the no-use row.
     */
    private String selectedCardId;

    public static SelectExchangeCardDialog newInstance(String cardIdStr) {
        Bundle args = new Bundle();
        args.putString("cardId", cardIdStr);
        SelectExchangeCardDialog fragment = new SelectExchangeCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        // Without arguments the views are left unbound, so the dialog is meant to be created
        // through newInstance.
        if (getArguments() == null) {
            return;
        }
        // A missing or empty id falls back to "no_use_card", so the no-use row starts highlighted.
        selectedCardId = getArguments().getString("cardId", "no_use_card");
        if (TextUtils.isEmpty(selectedCardId)) {
            selectedCardId = "no_use_card";
        }
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ExchangeCardSelectAdapter();
        adapter.setOnItemClickListener((adapter, view12, position) -> {
            // Positions outside the list are ignored. Tapping an unavailable card keeps the
            // earlier selection.
            if (cardList != null && cardList.size() > position) {
                if (!cardList.get(position).isAvailable()) {
                    return;
                }
                selectCard(cardList.get(position), position);
            }
        });
        recyclerView.setAdapter(adapter);

        setViewClickListener(ResourceIds.iv_close, v -> dismissDialog());
        setViewClickListener(ResourceIds.btn_confirm, view1 -> confirmSelection());

        // The no-use row is added only when the first entry lacks its id, so building the view
        // again over the same list adds it once. For example, [A, B] becomes [no use, A, B], and
        // the next pass leaves it as it is.
        if (cardList.isEmpty() || !"no_use_card".equals(cardList.get(0).getCardInfoId())) {
            cardList = addNoUseOption(cardList);
        }
        adapter.setList(cardList);
        // The first row whose id matches is selected. If none matches, this loop highlights
        // nothing.
        for (int i = 0; i < cardList.size(); i++) {
            if (selectedCardId.equals(cardList.get(i).getCardInfoId())) {
                selectCard(cardList.get(i), i);
                break;
            }
        }
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_exchange_card;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    void dismissDialog() {
        dismissAllowingStateLoss();
    }

    //添加一个“不使用兑换卡”选项
    private List<OrderCardInfo> addNoUseOption(List<OrderCardInfo> cardList) {
        OrderCardInfo noUseCard = new OrderCardInfo();
        noUseCard.setTitle(getContext().getResources().getString(StringIds.no_use));
        noUseCard.setAvailable(true);
        noUseCard.setCardInfoId("no_use_card"); // 设置一个不可能的ID用于标识
        // Inserts in place at index 0, which shifts every card down by one, so adapter positions
        // still equal cardList indices.
        cardList.add(0, noUseCard);
        return cardList;
    }

    private void selectCard(OrderCardInfo card, int position) {
        selectedCard = card;
        adapter.setSelectedPosition(position);
    }

    void confirmSelection() {
        // With no listener or no selection, the dialog only closes.
        if (selectListener != null && selectedCard != null) {
            // The no-use row reports false, and any real card reports true.
            boolean isUsingCard = !"no_use_card".equals(selectedCard.getCardInfoId());
            selectListener.onCardSelected(isUsingCard, selectedCard);
        }
        dismissAllowingStateLoss();
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
        // 清空数据引用
        cardList = null;

        // 释放适配器引用
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
            adapter.setList(null);
            adapter.resetSelection();
            adapter = null;
        }

        // 释放监听器引用
        selectListener = null;
    }

    public interface CardSelectListener {
        /**
         * 卡片选择回调
         *
         * @param isUsingCard 是否使用兑换卡
         * @param selectedCard 选中的兑换卡信息，不使用兑换卡时为"不使用"选项
         */
        void onCardSelected(boolean isUsingCard, OrderCardInfo selectedCard);
    }

    /**
     * 设置卡片列表
     *
     * @param cardInfoList 卡片列表
     * @return 当前Dialog
     */
    public SelectExchangeCardDialog setCardInfoList(List<OrderCardInfo> cardInfoList) {
        Log.d("dev", "setCardInfoList: ");
        // Replaces the contents of the existing list, so it has to be called before onDestroy sets
        // cardList to null. addAll also throws if cardInfoList is null.
        this.cardList.clear();
        this.cardList.addAll(cardInfoList);
        return this;
    }

    /**
     * 设置选择监听器
     * @param listener 监听器
     */
    public SelectExchangeCardDialog setSelectListener(CardSelectListener listener) {
        this.selectListener = listener;
        return this;
    }


}
