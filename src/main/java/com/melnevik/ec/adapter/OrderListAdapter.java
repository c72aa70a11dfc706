/*
 * Binds each order row in a paged order list: header texts, a nested list of the order's goods,
 * the action buttons the order allows, and, for group-buy orders, a live countdown in the status
 * text. convert runs setupGoodsList, then bindActionButtons, then bindGroupStatus. The order
 * matters because updateJoinGroupButton does nothing while the invite button is gone, so the
 * buttons must be shown before the countdown enables or greys that button. Running timers are kept
 * both on the holder and in countDownTimers by layout position, and cancelAllTimers stops every
 * timer recorded there.
 */
package com.melnevik.ec.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melnevik.ec.adapter.holder.MyCountDownViewHolder;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderAction;
import com.melnevik.ec.data.entity.order.OrderListItemInfo;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.helper.StringFormatter;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class OrderListAdapter extends BaseQuickAdapter<OrderListItemInfo, MyCountDownViewHolder> implements LoadMoreModule {

    /**
     * Holds the inner adapter created by the latest setupGoodsList call; each row bind replaces it
     * with a new one.
     */
    private OrderListGoodsAdapter goodsAdapter;
    /**
     * Keys are layout positions at bind time. cancelAllTimers uses this map to reach every started
     * countdown, including ones on holders no longer on screen.
     */
    private final SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();
    private final BaseFragment fragment;

    public OrderListAdapter(List<OrderListItemInfo> datas, BaseFragment fragment) {
        super(LayoutRes.adapter_order_list, datas);
        this.fragment = fragment;
        // These ids are routed to the adapter's child-click listener; they are the same six
        // buttons that bindActionButtons shows or hides.
        addChildClickViewIds(
                ResourceIds.btn_order_view,
                ResourceIds.btn_order_cancel, ResourceIds.btn_order_delete,
                ResourceIds.btn_order_pay, ResourceIds.btn_order_confirm,
                ResourceIds.btn_invite_join_group);
    }

    /**
     * Builds a fresh goods adapter on every bind. The internal-buy flag, passed as hideOriPrice,
     * hides each product's original price. A tap on any product is forwarded as a tap on the whole
     * order row.
     */
    private void setupGoodsList(MyCountDownViewHolder holder, List<CommodityInfo> itemList, boolean hideOriPrice) {
        RecyclerView rvList = (RecyclerView) holder.getView(ResourceIds.rv_order_list);
        goodsAdapter = new OrderListGoodsAdapter(itemList);
        goodsAdapter.setOriginalPriceHidden(hideOriPrice);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position is read when the tap happens, not when the row is bound, so a
                // recycled holder reports its current row. For example, with one header, layout
                // position 3 becomes data index 2.
                OrderListAdapter.this.setOnItemClick(view, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        rvList.setAdapter(goodsAdapter);
    }

    /**
     * Holders are recycled, so the previous order's timer is cancelled first. Without this, an old
     * timer would keep writing another order's countdown into this row.
     */
    private void bindGroupStatus(MyCountDownViewHolder holder, OrderListItemInfo orderInfo) {
        int groupOrder = orderInfo.getGroupStatus();
        int pos = holder.getLayoutPosition();
        // 取消掉之前的倒计时
        CountDownTimer timer = holder.timer;
        if(timer != null) {
            timer.cancel();
        }
        if(countDownTimers.get(pos) != null) {
            countDownTimers.remove(pos);
        }
        // 普通订单（拼团状态不为 2）
        if(2 != groupOrder) {
            holder.setText(ResourceIds.tv_status, orderInfo.getStatusDesc());
            return;
        }
        // 拼团订单
        int id_status = ResourceIds.tv_status;
        holder.setText(id_status, getContext().getString(StringIds.order_icon_grouping));
        // The countdown arrives in seconds and CountDownTimer needs milliseconds. For example, 90
        // becomes 90000 ms, ticking every 1000 ms.
        long time = orderInfo.getCountdownTime() * 1000L;
        if(time > 0) {
            updateJoinGroupButton(holder, true);
            holder.timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long l) {
                    // Writing the remaining seconds back means a later rebind restarts from the
                    // current value, not the original one. Integer division truncates, so 89999 ms
                    // is stored as 89.
                    orderInfo.setCountdownTime(l/1000);
                    String s = StringFormatter.formatCountdown(l / 1000, StringIds.order_list_timer_format)
                            + getContext().getString(StringIds.order_icon_grouping);
                    holder.setText(id_status, s);
                }
                @Override
                public void onFinish() {
                    // Zeroing the time makes any later bind of this order take the expired branch
                    // instead of starting a new timer.
                    orderInfo.setCountdownTime(0L);
                    String s = getContext().getString(StringIds.order_list_timer_default)
                            + getContext().getString(StringIds.order_icon_grouping);
                    holder.setText(id_status, s);
                    updateJoinGroupButton(holder, false);
                }
            };
            holder.timer.start();
            // Stored under the position captured at bind time, which is the key cancelAllTimers
            // and later binds use.
            countDownTimers.put(pos, holder.timer);
        } else {
            // A countdown of zero or less shows the default text and disables the invite button
            // without starting a timer.
            updateJoinGroupButton(holder, false);
            String s = getContext().getString(StringIds.order_list_timer_default)
                    + getContext().getString(StringIds.order_icon_grouping);
            holder.setText(id_status, s);
        }
    }

    /**
     * Hides the container and every button first, because a reused holder may still show buttons
     * from another order. Each action code then reveals its button with the server-supplied label:
     * 1 cancel, 2 pay, 3 view, 4 confirm, 5 delete, 7 invite. Any other code shows nothing. A
     * repeated code relabels the same button.
     */
    private void bindActionButtons(MyCountDownViewHolder holder, OrderListItemInfo orderInfo) {
        int orderStatus = orderInfo.getOrderStatus();

        // 隐藏所有按钮
        holder.setGone(ResourceIds.view_action_btn_container, true);
        holder.setGone(ResourceIds.btn_order_view, true);
        holder.setGone(ResourceIds.btn_order_cancel, true);
        holder.setGone(ResourceIds.btn_order_delete, true);
        holder.setGone(ResourceIds.btn_order_pay, true);
        holder.setGone(ResourceIds.btn_order_confirm, true);
        holder.setGone(ResourceIds.btn_invite_join_group, true);

        List<OrderAction> orderActions = orderInfo.getOrderActionList();
        if (orderActions == null || orderActions.isEmpty()) {
            return;
        }

        // 显示按钮容器
        holder.setGone(ResourceIds.view_action_btn_container, false);
        // The container is already visible here, even if no code in the list matches a button.
        for (OrderAction orderAction : orderActions) {
            int id_btn;
            switch (orderAction.getActionCode()) {
                case 3:
                    id_btn = ResourceIds.btn_order_view;
                    holder.setGone(id_btn, false);
                    holder.setText(id_btn,orderAction.getActionText());
                    break;
                case 4:
                    id_btn = ResourceIds.btn_order_confirm;
                    holder.setGone(id_btn, false);
                    holder.setText(id_btn,orderAction.getActionText());
                    break;
                case 1:
                    id_btn = ResourceIds.btn_order_cancel;
                    holder.setGone(id_btn, false);
                    holder.setText(id_btn,orderAction.getActionText());
                    break;
                case 5:
                    id_btn = ResourceIds.btn_order_delete;
                    holder.setGone(id_btn, false);
                    holder.setText(id_btn,orderAction.getActionText());
                    break;
                case 2:
                    id_btn = ResourceIds.btn_order_pay;
                    holder.setGone(id_btn, false);
                    holder.setText(id_btn,orderAction.getActionText());
                    break;
                case 7:
                    id_btn = ResourceIds.btn_invite_join_group;
                    holder.setGone(id_btn, false);
                    holder.setText(id_btn,orderAction.getActionText());
                    break;
            }
        }
    }

    // 是否禁用拼团按钮(当拼团时间过期后禁用)
    private void updateJoinGroupButton(MyCountDownViewHolder holder, boolean enable) {
        // When the order has no invite action the button stays gone, and this returns without
        // touching it.
        TextView view = holder.getView(ResourceIds.btn_invite_join_group);
        if (view.getVisibility() == View.GONE) {
            return;
        }
        view.setEnabled(enable);
        // Enabled shows red text, and disabled shows dark grey.
        view.setTextColor(enable ? getContext().getResources()
                .getColor(ColorRes.red_normal) :
                getContext().getResources().getColor(ColorRes.dark_grey));
    }

    public void cancelAllTimers() {
        for (int i = 0; i < countDownTimers.size(); i++) {
            CountDownTimer timer = countDownTimers.valueAt(i);
            if(timer!=null) {
                timer.cancel();
            }
        }
        // Cancelled timers are also dropped from the map, so calling this twice is harmless.
        countDownTimers.clear();
    }



    @Override
    protected void convert(MyCountDownViewHolder holder, OrderListItemInfo orderInfo) {
        holder.setText(ResourceIds.tv_create_time,orderInfo.getCreateTime());
        // For group-buy orders this status text is replaced by bindGroupStatus later in the same
        // bind.
        holder.setText(ResourceIds.tv_status,orderInfo.getStatusDesc());
        // The total count is inserted into the order_total_size_str pattern, and the pay price
        // uses the format_f pattern on the next line.
        holder.setText(ResourceIds.tv_total_size,String.format(holder.itemView.getResources().getString(StringIds.order_total_size_str),orderInfo.getTotalCount()));
        holder.setText(ResourceIds.tv_actually_price,String.format(getContext().getString(StringIds.format_f),orderInfo.getPayPrice()));
        holder.setGone(ResourceIds.iv_company_buy, !orderInfo.isInternalBuyFlag());
        holder.setGone(ResourceIds.iv_company_buy, !orderInfo.isInternalBuyFlag());

        setupGoodsList(holder, orderInfo.getItemList(), orderInfo.isInternalBuyFlag());
        bindActionButtons(holder, orderInfo);
        bindGroupStatus(holder, orderInfo);
    }
}
