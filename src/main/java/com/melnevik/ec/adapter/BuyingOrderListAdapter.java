/*
 * Lists orders with load-more support. Each row shows the creation time, status, item count, paid
 * price, a nested goods list, and up to four action buttons driven by the order's action codes.
 * Taps on the nested goods count as taps on the whole order row, and the four buttons reach the
 * host as child clicks.
 */
package com.melnevik.ec.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderAction;
import com.melnevik.ec.data.entity.order.OrderListItemInfo;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class BuyingOrderListAdapter extends BaseQuickAdapter<OrderListItemInfo, BaseViewHolder> implements LoadMoreModule {


    public BuyingOrderListAdapter() {
        super(LayoutRes.adapter_buying_order_list);
        // Registering the buttons sends their taps to the host's child-click listener instead of
        // the row click.
        addChildClickViewIds(ResourceIds.btn_order_view, ResourceIds.btn_order_cancel, ResourceIds.btn_order_delete, ResourceIds.btn_order_confirm);
    }

    private void setupGoodsList(BaseViewHolder holder, List list) {

        RecyclerView rv_goods_list = holder.getView(ResourceIds.rv_order_list);
        // 订单记录中的商品
        BaseQuickAdapter<CommodityInfo, BaseViewHolder> adapter =
                new OrderListGoodsAdapter(list);

        // Any goods tap is forwarded as a click on the outer order row, using that row's position
        // at click time minus the header count, so the host's item listener sees the order, not
        // the commodity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnItemClick(view, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });

        rv_goods_list.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        rv_goods_list.setAdapter(adapter);
    }


    private void updateActionButtons(BaseViewHolder holder, OrderListItemInfo item) {
        // Everything is hidden first because rows are recycled; without this, buttons from a
        // previous order would stay visible.
        holder.setGone(ResourceIds.view_action_btn_container, true);

        holder.setGone(ResourceIds.btn_order_view, true);
        holder.setGone(ResourceIds.btn_order_cancel, true);
        holder.setGone(ResourceIds.btn_order_delete, true);
        holder.setGone(ResourceIds.btn_order_confirm, true);

        List<OrderAction> actions = item.getOrderActionList();
        // Null or empty actions leave the container and all buttons gone.
        if (actions == null || actions.isEmpty()) {
            return;
        }

        holder.setGone(ResourceIds.view_action_btn_container, false);

        for (OrderAction action : actions) {
            // Code 1 maps to cancel, 3 to view, 4 to confirm and 5 to delete, each button showing
            // the action's own text. Other codes are skipped, and when a code repeats the last
            // text wins.
            switch (action.getActionCode()) {
                case 1:
                    holder.setGone(ResourceIds.btn_order_cancel, false);
                    holder.setText(ResourceIds.btn_order_cancel, action.getActionText());
                    break;
                case 3:
                    holder.setGone(ResourceIds.btn_order_view, false);
                    holder.setText(ResourceIds.btn_order_view, action.getActionText());
                    break;
                case 4:
                    holder.setGone(ResourceIds.btn_order_confirm, false);
                    holder.setText(ResourceIds.btn_order_confirm, action.getActionText());
                    break;
                case 5:
                    holder.setGone(ResourceIds.btn_order_delete, false);
                    holder.setText(ResourceIds.btn_order_delete, action.getActionText());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListItemInfo item) {
        // 下单时间
        holder.setText(ResourceIds.tv_create_time, item.getCreateTime());
        // 订单状态
        holder.setText(ResourceIds.tv_status, item.getStatusDesc());
        // 商品数量
        holder.setText(ResourceIds.tv_total_size,
                String.format(getContext().getString(StringIds.order_total_size_str), item.getTotalCount()));
        // 实付款
        holder.setText(ResourceIds.tv_actually_price, String.format(getContext().getString(StringIds.format_f), item.getPayPrice()));

        // A new nested adapter is set at each bind, so a recycled row shows only this order's
        // goods.
        setupGoodsList(holder, item.getItemList());

        updateActionButtons(holder, item);
    }
}
