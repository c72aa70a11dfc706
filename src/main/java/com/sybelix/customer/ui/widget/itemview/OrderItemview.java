/*
 * Renders one order as a list row and carries out the buyer actions on it. The view must be
 * inflated from XML first, because onFinishInflate builds the holder that bind relies on. bind
 * fills in the header, a payment countdown for unpaid orders, the buttons the order's flags allow,
 * and up to two product rows unless the order is expanded. The row keeps the adapter and the
 * shared order list it first received, so clicks and network callbacks can change that list and
 * redraw the adapter. Cancel and confirm-receipt each go through a confirmation dialog and then an
 * asynchronous request; on success, messages go to the order screens' handlers so they refresh.
 */
package com.sybelix.customer.ui.widget.itemview;

import com.sybelix.customer.utils.OuerUtil;
import net.tsz.afinal.db.service.impl.FreeProductDBServiceImpl;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.sybelix.customer.util.PayLauncher;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.FreeProduct;
import com.sybelix.customer.data.bean.base.OrderDetail;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.resp.QrshdzResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.OrderAdapter;
import com.sybelix.customer.ui.activity.MyOrderActivity;
import com.sybelix.customer.ui.activity.OrderDetailActivity;
import com.sybelix.customer.ui.activity.OrderPingjActivity;
import com.sybelix.customer.ui.activity.OrderStatusActivity;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.ui.fragment.OrderReceivedFragment;
import com.sybelix.customer.ui.fragment.OrderAllFragment;
import com.sybelix.customer.ui.fragment.OrderOnWayFragment;
import com.sybelix.customer.ui.fragment.OrderWaitPayFragment;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.NetworkUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("NewApi")
public class OrderItemview extends LinearLayout implements View.OnClickListener {
    /**
     * Built once in onFinishInflate and dereferenced by bind with no null check, so bind must not
     * run before inflation finishes.
     */
    private OrderViewHolder holder;
    /**
     * Read from preferences in init; when false, product images load only when the current network
     * is not mobile.
     */
    private boolean loadImages = true;
    private LayoutInflater inflater;
    private OrderInfo orderInfo;
    /**
     * Scratch fields reused for each product row inside bind's loop; after a bind they point at
     * the last row built.
     */
    private LinearLayout productView;
    private ProductViewHolder productHolder;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Used only to turn the remaining payment time into HH:mm:ss text.
     */
    private SimpleDateFormat countdownFormat;
    /**
     * Set only on the first bind; later binds with a different adapter leave it unchanged.
     */
    private OrderAdapter adapter;
    /**
     * Replaced only while it is null or empty, and entries are removed from it directly, so it
     * must be the same list the adapter draws.
     */
    private ArrayList<OrderInfo> orderList;
    private DecimalFormat priceFormat;
    private List<String> labels;
    /**
     * Sampled once at construction, so a network change after the row is created does not affect
     * its image loading.
     */
    private boolean isMobileNet;

    public OrderItemview(Context context) {
        super(context);
        init();
    }

    public OrderItemview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderItemview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called by every constructor; the null checks make a repeated call keep the existing
     * formatters and loader.
     */
    private void init() {
        loadImages = OuerApplication.preferences.getEnabledImage();
        isMobileNet = NetworkUtil.currNetIsMob(getContext());
        if (countdownFormat == null) {
            countdownFormat = new SimpleDateFormat("HH:mm:ss");
            // The countdown formats a duration as if it were a Date, so GMT is used to keep the
            // device's zone offset from being added to the hours.
            countdownFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        if (priceFormat == null) {
            priceFormat = new DecimalFormat("0.00");
        }
        if (imageLoader == null) {
            imageLoader = OuerApplication.imageLoader;
        }
        if (displayOptions == null) {
            // The same small photo is shown while loading, for an empty URI and on failure.
            // RGB_565 uses 2 bytes per pixel instead of 4. resetViewBeforeLoading(false) leaves
            // the previous image in a recycled row until the new one arrives.
            displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.photo_small)
                    .showImageForEmptyUri(R.drawable.photo_small).showImageOnFail(R.drawable.photo_small)
                    .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).resetViewBeforeLoading(false)
                    .build();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up once per instance. The layout must contain every id used here, and
        // each clickable child is routed to onClick.
        if (holder == null) {
            holder = new OrderViewHolder();
            holder.moreView = (TextView) findViewById(R.id.tvClickMore);
            holder.timeView = (TextView) findViewById(R.id.orderTime);
            holder.statusIcon = (ImageView) findViewById(R.id.orderStatueTimeIcon);
            holder.statusView = (TextView) findViewById(R.id.orderStatue);
            holder.logisticsView = (TextView) findViewById(R.id.tvLogistics);
            holder.actualPayView = (TextView) findViewById(R.id.tvActualPay);
            holder.nowPayView = (TextView) findViewById(R.id.nowPayView);
            holder.evaluateView = (TextView) findViewById(R.id.tvEvaluate);
            holder.sureView = (TextView) findViewById(R.id.tvSure);
            holder.cancelView = (TextView) findViewById(R.id.tvCancel);
            holder.detailsLayout = (LinearLayout) findViewById(R.id.shopDetailsLl);
            holder.residueLayout = (LinearLayout) findViewById(R.id.llResidue);
            holder.cancelView.setOnClickListener(this);
            holder.residueLayout.setOnClickListener(this);
            holder.logisticsView.setOnClickListener(this);
            holder.sureView.setOnClickListener(this);
            holder.evaluateView.setOnClickListener(this);
            holder.nowPayView.setOnClickListener(this);

        }
    }

    /**
     * Called for each adapter position, possibly on a recycled row, so every visibility is reset
     * before being set from the new order. May remove the order from the shared list during the
     * call.
     */
    public void bind(final OrderInfo orderInfo, OrderAdapter adapter,
                     ArrayList<OrderInfo> list) {
        if (this.adapter == null) {
            this.adapter = adapter;
        }
        if (ListUtil.isEmpty(orderList)) {
            this.orderList = list;
        }
        this.orderInfo = orderInfo;
        // Shows the order's time string as provided, with no local formatting.
        holder.timeView.setText(this.orderInfo.getTimeStr());
        // Hidden first so that a recycled row that showed a countdown for its previous order does
        // not keep the icon.
        holder.statusIcon.setVisibility(View.GONE);
        // A row counts as unpaid if its status text equals a fixed label, or if payStatus is 0,
        // orderStatus is 0 and payType is 3. getOrderStatusStr must be non-null here.
        if (this.orderInfo.getOrderStatusStr().equals("待付款") || (this.orderInfo.getPayStatus() == 0 && this.orderInfo.getOrderStatus() == 0 && this.orderInfo.getPayType() == 3)) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            // The payment deadline is the order time plus OuerApplication.defaultMode hours; with
            // defaultMode 2 that adds 2 * 60 * 60 * 1000 = 7,200,000 ms. A moment past the
            // deadline yields a span of zero.
            long d3 = this.orderInfo.getTime() + OuerApplication.defaultMode * 60 * 60 * 1000;
            long d4 = System.currentTimeMillis();
            // Example: with defaultMode 2, an order placed 1.5 hours ago has 7,200,000 - 5,400,000
            // = 1,800,000 ms left, which formats as 00:30:00.
            long countdownTime = Math.max(d3 - d4, 0);
            Date date = new Date(countdownTime);
            String time = countdownFormat.format(date);
            // The row is dropped only when the span formats to exactly "00:00:00", meaning under
            // one second before the deadline or any time after it. It is removed from the shared list before
            // the adapter is notified, and then the order screen is asked to refresh.
            if (time.equals("00:00:00")) {
                //未付款的数据
                this.orderList.remove(this.orderInfo);
                this.adapter.notifyDataSetChanged();
                sendRefreshMessage();
            } else {
                // The status slot shows the countdown prefixed by a fixed label instead of the
                // status text.
                holder.statusView.setText("剩余" + time);
            }
        } else {
            holder.statusView.setText(this.orderInfo.getOrderStatusStr());
        }
        // The price text comes from the order's own preformatted string, not from priceFormat.
        holder.actualPayView.setText("¥ " + this.orderInfo.getPayPriceStr());
        // All five action buttons are hidden before the flags turn them back on, because a
        // recycled row may still show buttons from its previous order.
        holder.cancelView.setVisibility(View.GONE);
        holder.nowPayView.setVisibility(View.GONE);
        holder.logisticsView.setVisibility(View.GONE);
        holder.sureView.setVisibility(View.GONE);
        holder.evaluateView.setVisibility(View.GONE);
        if (this.orderInfo.isbCancel()) {
            holder.cancelView.setVisibility(View.VISIBLE);
        }
        if (this.orderInfo.isbDispatch()) {
            holder.logisticsView.setVisibility(View.VISIBLE);
        }
        if (this.orderInfo.isbPay()) {
            holder.nowPayView.setVisibility(View.VISIBLE);
        }
        if (this.orderInfo.isbConfirm()) {
            holder.sureView.setVisibility(View.VISIBLE);
        }
        if (this.orderInfo.isbEva()) {
            holder.evaluateView.setVisibility(View.VISIBLE);
        }
//		添加商品明细
        labels = new ArrayList<String>();

        // A null or empty product list takes the else branch, which hides the expand link and
        // clears old product rows.
        if (!ListUtil
                .isEmpty(this.orderInfo.getOrderProductList())) {
            int productSize = this.orderInfo.getOrderProductList().size();
            holder.residueLayout.setVisibility(View.VISIBLE);
            // Example: with 5 products and isAll false, the link reads the 3 remaining and the
            // loop draws 2. After llResidue sets isAll, the redraw hides the link and draws all 5.
            if (productSize <= 2) {
                holder.residueLayout.setVisibility(View.GONE);
            } else {
                holder.moreView.setText("显示剩余" + (productSize - 2) + "件");
                if (!this.orderInfo.isAll()) {
                    productSize = 2;
                } else {
                    holder.residueLayout.setVisibility(View.GONE);
                }
            }
            // Clears product rows left from a previous bind without requesting a layout pass; the
            // addView calls below request one.
            holder.detailsLayout.removeAllViewsInLayout();
            for (int i = 0; i < productSize; i++) {
                final OrderDetail orderDetail = (OrderDetail) this.orderInfo.getOrderProductList().get(i);
                // Inflated with no parent, so the XML root's layout params are not applied;
                // addView then gives the row default params.
                productView = (LinearLayout) inflater.inflate(R.layout.itemview_order_product, null);
                productHolder = new ProductViewHolder();
                productHolder.image = (ImageView) productView.findViewById(R.id.imgProduct);
                productHolder.nameView = (TextView) productView.findViewById(R.id.tvProductName);
                productHolder.priceView = (TextView) productView.findViewById(R.id.tvProductPrice);
                productHolder.detailView = (TextView) productView.findViewById(R.id.tvProductDetail);
                productHolder.numView = (TextView) productView.findViewById(R.id.tvProductNum);
                holder.detailsLayout.addView(productView);
                // Whenever this branch and the one below both skip displayImage, the image view
                // keeps whatever it already shows.
                if (loadImages) {
                    imageLoader.displayImage(orderDetail.getProductImg(),
                            productHolder.image, displayOptions);
                } else {
                    if (!isMobileNet) {
                        imageLoader.displayImage(orderDetail.getProductImg(),
                                productHolder.image, displayOptions);
                    }
                }
                productHolder.nameView.setText(orderDetail.getProductName());
                // The line price is the unit price times the pack size, preferring the promotional
                // price when it is positive. Example: promote price 3.5 and pack size 4 prints
                // 14.00.
                if (orderDetail.getPromotePrice() > 0) {
                    productHolder.priceView.setText(priceFormat.format(orderDetail.getPromotePrice() * orderDetail.getPackSize()));
                } else {
                    productHolder.priceView.setText(priceFormat.format(orderDetail.getProductPrice() * orderDetail.getPackSize()));
                }
                if (TextUtils.isEmpty(orderDetail.getProductFormat())) {
                    // INVISIBLE rather than GONE keeps the row height the same whether or not a
                    // spec is present.
                    productHolder.detailView.setVisibility(View.INVISIBLE);
                } else {
                    productHolder.detailView.setVisibility(View.VISIBLE);
                    productHolder.detailView.setText("规格：" + orderDetail.getProductFormat());
                }
                // The count shown is the number divided by the pack size; for example, number 12
                // with pack size 4 shows x 3. A pack size of zero would make this division
                // invalid.
                productHolder.numView.setText("x " + orderDetail.getNumber() / orderDetail.getPackSize());
            }
        } else {
            holder.residueLayout.setVisibility(View.GONE);
            holder.detailsLayout.removeAllViews();
        }
    }

    /**
     * Cached child views of the order row, filled once in onFinishInflate.
     */
    static class OrderViewHolder {
        ImageView statusIcon;
        TextView moreView, timeView, statusView, logisticsView, actualPayView,
                nowPayView,
                evaluateView, sureView, cancelView;
        LinearLayout detailsLayout, residueLayout;
    }

    /**
     * Child views of a single product row, rebuilt for each product in bind.
     */
    static class ProductViewHolder {
        ImageView image;
        TextView nameView, priceView, detailView, numView;
    }

    /**
     * Each branch acts on the orderInfo and adapter from the most recent bind.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llResidue:
                // The expanded flag lives on the order itself, so it survives row recycling and is
                // read back by bind on the adapter redraw.
                orderInfo.setAll(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvCancel:
                // The request starts only when the dialog's sure callback fires; cancel does
                // nothing.
                CenterDialog dialog = new CenterDialog(getContext(),
                        R.style.dialog, 4);
                dialog.setListener(new CenterDialog.CenterListener() {

                    @Override
                    public void sure() {
                        cancelOrder();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
            case R.id.tvLogistics:
                Intent it = new Intent(getContext(), OrderStatusActivity.class);
                // Both navigation branches pass the whole order under the key orderInfo, which
                // putExtra accepts only if OrderInfo is Serializable or Parcelable.
                it.putExtra("orderInfo", orderInfo);
                UiSkipUtil.INSCANCE.showActivity(getContext(), it);
                break;
            case R.id.tvEvaluate:
                Intent it1 = new Intent(getContext(), OrderPingjActivity.class);
                it1.putExtra("orderInfo", orderInfo);
                UiSkipUtil.INSCANCE.showActivity(getContext(), it1);
                break;
            case R.id.tvSure:
                // Same pattern as cancel: the dialog's sure callback starts confirmReceive, and
                // its cancel is a no-op.
                CenterDialog dialog2 = new CenterDialog(getContext(),
                        R.style.dialog, 5);
                dialog2.setListener(new CenterDialog.CenterListener() {

                    @Override
                    public void sure() {
                        confirmReceive();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog2.show();
                break;
            case R.id.nowPayView:
                PayLauncher pl = PayLauncher.getInstance();
                // getContext() is cast to Activity, so the row must be inflated with an Activity
                // context. The payment result is delivered to MyOrderActivity's handler.
                pl.pay((Activity) getContext(), MyOrderActivity.handler, orderInfo.getOrderId());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the cancel request with the user's token and order id. The listener shows a waiting
     * dialog on start and closes it in each of the three outcome callbacks.
     */
    private void cancelOrder() {
        final WaitingDialog loadingDialog = new WaitingDialog(getContext(),
                R.string.common_loading);
        OuerApplication.ouerFuture.cancelOrder(OuerApplication.user.getToken(),
                orderInfo.getOrderId(), new OuerFutureListener(getContext()) {

                    @Override
                    public void onStart(AgnettyResult attachment) {
                        super.onStart(attachment);
                        loadingDialog.show();
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        loadingDialog.cancel();
                        // A null response, or one that is not successful, ends with the dialog
                        // closed and nothing else changed. The order is not removed from the local
                        // list here, so the row disappears only through the refresh messages.
                        QrshdzResp resp = (QrshdzResp) result.getAttach();
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                //订单取消成功刷新页面
                                sendRefreshMessage();
                                OuerUtil
                                        .sendMsg(OrderWaitPayFragment.mHandler);
                                OuerUtil
                                        .sendMsg(OrderAllFragment.mHandler);
                                //取消订单时删除赠品
                                List<OrderDetail> ods = orderInfo.getOrderProductList();
                                List<FreeProduct> fps = FreeProductDBServiceImpl
                                        .getInstance().getAllFreeProduct();
                                if (ListUtil.isNotEmpty(fps)) {
                                    for (int i = 0; i < ods.size(); i++) {
                                        for (int j = 0; j < fps.size(); j++) {
                                            if (fps.get(j).getPid()
                                                    .equals(ods.get(i).getProductId() + "")) {
                                                FreeProductDBServiceImpl
                                                        .getInstance()
                                                        .deleteBypid(
                                                                fps.get(j).getPid());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(AgnettyResult attachment) {
                        super.onException(attachment);
                        loadingDialog.cancel();
                        // OuerException messages are shown as they are; any other exception shows
                        // a generic server-error string.
                        Exception exception = attachment.getException();
                        if (exception instanceof OuerException) {
                            ToastUtil.getInstance(getContext()).toast(
                                    exception.getMessage());
                        } else {
                            ToastUtil.getInstance(getContext()).toast(
                                    R.string.common_server_bug);
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult attachment) {
                        super.onNetUnavaiable(attachment);
                        loadingDialog.cancel();
                        ToastUtil.getInstance(getContext()).toast(
                                R.string.common_net_bad);
                    }

                });
    }

    /**
     * Sends the confirm-receipt request, with the same dialog and error handling as cancelOrder
     * but a different success path.
     */
    private void confirmReceive() {
        final WaitingDialog loadingDialog = new WaitingDialog(getContext(),
                R.string.common_loading);

        OuerApplication.ouerFuture.comfirmRecieveOrder(
                OuerApplication.user.getToken(), orderInfo.getOrderId(),
                new OuerFutureListener(getContext()) {

                    @Override
                    public void onStart(AgnettyResult attachment) {
                        super.onStart(attachment);
                        loadingDialog.show();
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        loadingDialog.cancel();
                        QrshdzResp resp = (QrshdzResp) result.getAttach();
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                // The order leaves the shared list before the adapter redraws, so
                                // this row is gone by the time the detail screen opens. The detail
                                // intent uses the key order_info, unlike the orderInfo key in
                                // onClick.
                                orderList.remove(orderInfo);
                                adapter.notifyDataSetChanged();
                                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                                intent.putExtra("order_info", orderInfo);
                                UiSkipUtil.INSCANCE.showActivity(getContext(), intent);
                                // The received, on-way and all-orders lists are each told to
                                // reload, since the order moves between those tabs.
                                OuerUtil.sendMsg(OrderReceivedFragment.mHandler);
                                OuerUtil.sendMsg(OrderOnWayFragment.mHandler);
                                OuerUtil.sendMsg(OrderAllFragment.mHandler);
                                sendRefreshMessage();
                            }
                        }
                    }

                    @Override
                    public void onException(AgnettyResult attachment) {
                        super.onException(attachment);
                        loadingDialog.cancel();
                        Exception exception = attachment.getException();
                        if (exception instanceof OuerException) {
                            ToastUtil.getInstance(getContext()).toast(
                                    exception.getMessage());
                        } else {
                            ToastUtil.getInstance(getContext()).toast(
                                    R.string.common_server_bug);
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult attachment) {
                        super.onNetUnavaiable(attachment);
                        loadingDialog.cancel();
                        ToastUtil.getInstance(getContext()).toast(
                                R.string.common_net_bad);
                    }

                });
    }

    /**
     * Builds a message with what set to 1 and passes it to MyOrderActivity's handler through
     * ActivityUtil. Used when a countdown expires in bind and after a successful cancel or
     * confirm.
     */
    private void sendRefreshMessage() {
        Message message = new Message();
        message.what = 1;
        ActivityUtil.sendMessage(MyOrderActivity.handler,
                message);
    }
}
