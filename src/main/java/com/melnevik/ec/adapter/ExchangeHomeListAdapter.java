/*
 * Shows exchange-card groups, each a titled row holding a nested vertical list of cards. convert
 * builds a new inner adapter on every bind and wires its item clicks to openExchangeDetail.
 * openExchangeDetail opens the detail fragment through the host fragment, passing the tapped
 * card's activity id and the address last given to setAddress.
 */
package com.melnevik.ec.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardHomeItem;
import com.melnevik.ec.ui.fragment.exchangeCard.ExchangeCardDetailFragment;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.ResourceIds;
import app.res.LayoutRes;

public class ExchangeHomeListAdapter extends
        BaseQuickAdapter<ExchangeCardHomeItem, BaseViewHolder> implements LoadMoreModule {
    private final BaseBackFragment fragment;
    /**
     * Stays null until setAddress is called. It is passed unchanged to each detail screen opened
     * afterwards.
     */
    private Address address;

    public ExchangeHomeListAdapter(BaseBackFragment fragment) {
        super(LayoutRes.adapter_exchange_card_home_list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeCardHomeItem item) {
        helper.setText(ResourceIds.tv_name, item.getTagName());
        BuyExchangeListAdapter buyExchangeListAdapter = new BuyExchangeListAdapter(true);
        RecyclerView recyclerView = helper.getView(ResourceIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(buyExchangeListAdapter);
        // The row view is reused, so the decoration is added only on the first bind. Otherwise
        // each bind would add another 15 dp spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MyItemDecoration(0,
                    QMUIDisplayHelper.dp2px(getContext(), 15), 0, 0, true));
        }
        buyExchangeListAdapter.setList(item.getCardList());
        // Nested scrolling is turned off so the inner list moves with the outer one instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        buyExchangeListAdapter.setOnItemClickListener((adapter, view, position) ->
                openExchangeDetail(buyExchangeListAdapter, adapter, view, position));
    }

    private void openExchangeDetail(BuyExchangeListAdapter buyExchangeListAdapter,
                                    BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both the tapped card and the host fragment must be non-null before navigating; otherwise
        // the tap does nothing.
        if (buyExchangeListAdapter.getItem(position) != null && fragment != null) {
            fragment.start(ExchangeCardDetailFragment.newInstance(buyExchangeListAdapter.getItem(position).getActivityId(), address));
        }
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
