/*
 * Shows an order's delivery groups. Each row gets a station name, delivery info, the buyer's note,
 * and a nested goods list whose item taps open that commodity's detail page through the owning
 * fragment.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderDetailCommodityInfo;
import com.melnevik.ec.data.entity.order.OrderDetailDeliveryInfo;
import com.melnevik.ec.ui.fragment.buying.GoodsDetailFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class BuyingOrderDetailAdapter extends BaseQuickAdapter<OrderDetailDeliveryInfo, BaseViewHolder> {
    /**
     * The host fragment is used to push the goods detail page and is held for the adapter's
     * lifetime.
     */
    private final BaseFragment fragment;

    public BuyingOrderDetailAdapter(BaseFragment fragment) {
        super(LayoutRes.adapter_buying_order_detail);
        this.fragment = fragment;
    }

    private void setupGoodsList(BaseViewHolder holder, List<OrderDetailCommodityInfo> list) {
        // A new nested adapter is made at every bind, and its click listener captures this same
        // list, so click positions index the data being shown.
        BaseQuickAdapter<?, ?> adapter =
                new OrderDetailGoodsAdapter(list);

        adapter.setOnItemClickListener((goodsAdapter, v, position) -> this.onGoodsItemClick(list, goodsAdapter, v, position));

        RecyclerView rv_goods_list = holder.getView(ResourceIds.rv_order_list);
        rv_goods_list.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        rv_goods_list.setAdapter(adapter);
    }

    private void onGoodsItemClick(List<OrderDetailCommodityInfo> list,
                                  BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The inner position indexes the list directly, and each entry is used as a CommodityInfo
        // to get the id passed to the detail page.
        CommodityInfo commodityInfo = list.get(position);
        fragment.start(GoodsDetailFragment.newInstance(commodityInfo.getCommodityId()));
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailDeliveryInfo item) {
        // The station name is hidden when it is null or empty.
        if (TextUtils.isEmpty(item.getStationName())) {
            holder.setVisible(ResourceIds.tv_delivery_name, false);
        } else {
            holder.setVisible(ResourceIds.tv_delivery_name, true);
            holder.setText(ResourceIds.tv_delivery_name, item.getStationName());
        }

        String deliveryInfo;
        // With no delivery time only the delivery name is shown; otherwise the name and time fill
        // the order-detail format string.
        if (TextUtils.isEmpty(item.getDeliveryTime())) {
            deliveryInfo = item.getDeliveryName();
        } else {
            deliveryInfo = String.format(holder.itemView.getResources().getString(StringIds.order_detail_delivery_info),
                    item.getDeliveryName(), item.getDeliveryTime());
        }
        holder.setText(ResourceIds.tv_delivery_info, deliveryInfo);

        // A null or empty note falls back to the "none" string resource.
        if (!TextUtils.isEmpty(item.getBuyerMemo())) {
            holder.setText(ResourceIds.tv_leave_msg, item.getBuyerMemo());
        } else {
            holder.setText(ResourceIds.tv_leave_msg, holder.itemView.getResources().getString(StringIds.none));
        }

        // The goods list is rebuilt here at each bind, so a recycled row shows only this group's
        // goods.
        setupGoodsList(holder, item.getCommodityInfo());
    }
}
