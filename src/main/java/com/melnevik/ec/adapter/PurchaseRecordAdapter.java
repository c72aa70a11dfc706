/*
 * Shows exchange-card purchase records with order number, status, pay time, title, price and city.
 * It includes a copy button for the order ID and a refund label or refund button chosen by order
 * status. The refund and invoice buttons go to the host's child-click listener, while copying is
 * handled inside the adapter.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.exchangeCard.PurchaseRecordInfo;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class PurchaseRecordAdapter extends BaseQuickAdapter<PurchaseRecordInfo, BaseViewHolder> implements LoadMoreModule {

    private final int kindFirst = 1;
    /**
     * Order status 2 is the only value compared in bindRefundViews.
     */
    private final int kindSecond = 2;

    public PurchaseRecordAdapter() {
        super(LayoutRes.adapter_purchase_record);
        addChildClickViewIds(
                ResourceIds.btn_refund, ResourceIds.btn_invoice
        );
    }

    private void copyOrderId(String orderId) {
        // A null or empty ID copies nothing and shows no toast.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        StringFormatter.copyToClipboard(orderId);
        ToastUtils.showShort(StringIds.copy_success);
    }

    private void bindRefundViews(BaseViewHolder holder, PurchaseRecordInfo recordInfo) {
        // 退款文本标签
        int id_refund = ResourceIds.tv_refund;
        // 退款按钮
        int id_btn_refund = ResourceIds.btn_refund;

        // Exactly one of the two is visible: status 2 shows the refund label with the refunded
        // money, and any other status shows the refund button.
        holder.setGone(id_refund, recordInfo.getOrderStatus() != kindSecond);
        holder.setGone(id_btn_refund, recordInfo.getOrderStatus() == kindSecond);
        // 已退款
        if (recordInfo.getOrderStatus() == kindSecond) {
            String refund = StringFormatter.formatString(StringIds.refund_v1,
                    recordInfo.getRefundMoney());
            holder.setText(id_refund, refund);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchaseRecordInfo recordInfo) {
        // 订单号
        holder.setText(ResourceIds.tv_order_no, StringFormatter.formatString(StringIds.order_no,
                recordInfo.getOrderId()));
        // 订单状态、支付日期
        holder.setText(ResourceIds.tv_order_status,recordInfo.getOrderStatusDesc());
        holder.setText(ResourceIds.tv_date,StringFormatter.formatString(StringIds.pay_time, recordInfo.getPayTime()));
        // 标题
        holder.setText(ResourceIds.tv_title,recordInfo.getTitle());
        // 价格
        holder.setText(ResourceIds.tv_price,StringFormatter.formatString(StringIds.price_v1, recordInfo.getPayMoney()));
        // 使用城市
        holder.setText(ResourceIds.tv_city,StringFormatter.formatString(StringIds.use_city, recordInfo.getCityName()));
        // 复制按钮
        holder.getView(ResourceIds.tv_copy).setOnClickListener(view -> {
            // The listener is set again on every bind, so a recycled row copies the ID of the
            // record it currently shows.
            copyOrderNo(recordInfo,view);
        });
        // 企业购
        holder.setGone(ResourceIds.iv_company_buy, !recordInfo.isInternalBuyFlag());
        bindRefundViews(holder, recordInfo);

    }

    private void copyOrderNo(PurchaseRecordInfo recordInfo, View v) {
        copyOrderId(recordInfo.getOrderId());
    }
}
