/*
 * Builds a home list of card groups in which each row holds its own vertical RecyclerView of
 * cards. Every bind makes a new CompanyExchangeListAdapter for that row's card list and wires its
 * click handler. The handler opens the card detail page through the fragment given to the
 * constructor, passing the clicked card's activity id and internal buy activity id. Load-more
 * support comes from LoadMoreModule.
 */
package com.melnevik.ec.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.exchangeCard.CompanyHomeCardEntity;
import com.melnevik.ec.data.entity.inbuy.CardActivityListBean;
import com.melnevik.ec.ui.fragment.inbuy.CompanyCardDetailFragment;
import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 内购卡首页适配器
 */
public class CompanyCardHomeAdapter extends BaseQuickAdapter<CompanyHomeCardEntity, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Used only to start the detail page; when it is null, card clicks do nothing.
     */
    private final BaseFragment fragment;

    public CompanyCardHomeAdapter(BaseFragment fragment) {
        super(LayoutRes.adapter_company_card_home_item);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeCardEntity item) {
        CompanyExchangeListAdapter adapter = new CompanyExchangeListAdapter();
        RecyclerView rv = helper.getView(ResourceIds.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // The inner RecyclerView survives recycling, so without this check each rebind would add
        // another decoration built with 12dp and the gaps would grow.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new MyItemDecoration(0, QMUIDisplayHelper.dp2px(getContext(), 12),
                    0, 0, true));
        }
        adapter.setList(item.getCardList());
        // Keeps the inner list from scrolling on its own inside the outer list.
        rv.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((adapter1, view, position) -> onCardItemClick(adapter, adapter1, view, position));
    }

    private void onCardItemClick(CompanyExchangeListAdapter adapter, BaseQuickAdapter adapter1,
                                 View view, int position) {
        // Reads from the inner adapter captured at bind time; a position with no item returns
        // early.
        CardActivityListBean cardActivityListBean = adapter.getItem(position);
        if (cardActivityListBean == null) {
            return;
        }
        if (fragment != null) {
            fragment.start(CompanyCardDetailFragment.newInstance(cardActivityListBean.getActivityId(),
                    cardActivityListBean.getInternalBuyActivityId()));
        }

    }
}
