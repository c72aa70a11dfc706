/*
 * Shows an order's delivery status and record history. onCreate reads the OrderInfo extra, shows
 * its status text and requests the transport records for that order id. When the reply has a
 * non-empty record list, the courier name and phone are shown (or hidden when blank) and the
 * records fill a list. Otherwise only the empty-state text is shown. A failed request shows a
 * toast and leaves the screen as laid out.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.base.OrderStatus;
import com.sybelix.customer.data.bean.base.OrderStatusDetail;
import com.sybelix.customer.data.bean.resp.OrderStatusResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.OrderStatusAdapter;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.sybelix.customer.ui.widget.ListViewForScollView;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态界面
 */
public class OrderStatusActivity extends BaseActivity3 {
    /**
     * List of transport records that the reply fills.
     */
    private ListViewForScollView recordsList; // 配送记录
    private OrderInfo orderInfo;
    private TextView statusView; // 订单状态
    private TextView passManView; // 送水员
    private TextView passManPhoneView; // 送水员电话
    private AgnettyFuture statusFuture;
    private OrderStatusAdapter transportAdapter;
    /**
     * Replaced by the reply's list; the adapter is built around it.
     */
    private List<OrderStatusDetail> statusDetails = new ArrayList<OrderStatusDetail>();
    private TextView emptyView;

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.status_title);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_status);
    }

    @Override
    protected void initViews() {

        recordsList = (ListViewForScollView) findViewById(R.id.status_id_records);
        statusView = (TextView) findViewById(R.id.status_id_status);
        passManView = (TextView) findViewById(R.id.status_id_pass_man);
        passManPhoneView = (TextView) findViewById(R.id.status_id_pass_man_phone);
        emptyView = (TextView) findViewById(R.id.emptyTxt);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an order id the screen keeps its layout and sends no request.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        if (null == orderInfo || TextUtils.isEmpty(orderInfo.getOrderId())) {
            return;
        }
        // statusView must already be bound by initViews when this runs.
        statusView.setText(orderInfo.getOrderStatusStr());

        loadOrderStatus(orderInfo.getOrderId(), OuerApplication.user.getToken());

    }

    private void loadOrderStatus(String orderId, String token) {
        // The request takes token before order id, the reverse of this method's parameters.
        statusFuture = OuerApplication.ouerFuture.getOrderStatus(token, orderId, new OuerFutureListener(OrderStatusActivity.this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                OrderStatusResp resp = (OrderStatusResp) result.getAttach();
                // Courier details are shown only when the record list is non-empty; a reply with
                // courier data but no records shows only the empty text.
                if (null != resp && null != resp.getData() && !ListUtil.isEmpty(resp.getData().getOrderTransportInfoList())) {
                    OrderStatus orderStatus = resp.getData();
                    if (TextUtils.isEmpty(orderStatus.getEmpName())) {
                        // INVISIBLE keeps the label's space, so the layout does not shift when the
                        // courier is unknown.
                        passManView.setVisibility(View.INVISIBLE);
                    } else {
                        passManView.setVisibility(View.VISIBLE);
                        passManView.setText("送水员：" + orderStatus.getEmpName());
                    }
                    if (TextUtils.isEmpty(orderStatus.getEmpPhone())) {
                        passManPhoneView.setVisibility(View.INVISIBLE);
                    } else {
                        passManPhoneView.setVisibility(View.VISIBLE);
                        passManPhoneView.setText("联系电话：" + orderStatus.getEmpPhone());
                    }
                    statusDetails = orderStatus.getOrderTransportInfoList();
                    // A new adapter is built on each reply, not updated in place.
                    transportAdapter = new OrderStatusAdapter(OrderStatusActivity.this, statusDetails);
                    recordsList.setAdapter(transportAdapter);

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                Exception e = result.getException();
                // An OuerException's message is shown as is; other failures show a generic server
                // error text.
                if (e instanceof OuerException) {
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderStatusActivity.this).toast(e.getMessage());
                } else {
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderStatusActivity.this).toast(R.string.common_server_bug);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                com.sybelix.customer.utils.ToastUtil.getInstance(OrderStatusActivity.this).toast(R.string.common_net_bad);
            }
        });

        // Registers the request with the base activity.
        addFuture(statusFuture);
    }
}
