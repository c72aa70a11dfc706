/*
 * Gives order screens shared actions on an order number: cancel with a chosen reason, confirm
 * receipt, delete, and show logistics. Cancel, receive and delete each first show a dialog, and
 * only that dialog's confirm path sends the request. Each request shows a loading indicator and is
 * bound to this fragment with form(this). The caller's IComplete runs only on a successful reply,
 * so a failed request never calls it, and the server result itself is discarded.
 */
package com.melnevik.ec.ui.fragment.buying;

import androidx.databinding.ViewDataBinding;

import app.api.ApiProvider;
import app.res.StringIds;

import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.ec.data.entity.request.OrderCancelReq;
import com.melnevik.ec.dialog.CancelReasonDialog;
import com.melnevik.ec.dialog.CustomAlertDialog;
import com.melnevik.ec.dialog.LogisticsInfoDialog;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.rx.RxHttpCenter;

public abstract class BaseOrderFragment<T extends ViewDataBinding> extends BaseDataBindingFragment<T> {

    /**
     * The result is ignored; success alone triggers the callback. notifyReceived and notifyDeleted
     * do the same for their requests.
     */
    private static void notifyCancelled(IComplete complete, BaseResult result) {
        complete.onComplete();
    }

    /**
     * Sends the reason's code, with the request marked as a business order.
     */
    private void cancelOrder(String orderNo, IComplete complete, CancelReason reason) {
        OrderCancelReq req = new OrderCancelReq(reason.getCode());
        req.setBusinessOrder(true);
        RxHttpCenter.getInstance().observable(
                ApiProvider.getApi().cancelOrder(orderNo, req))
                .form(this)
                .showLoading()
                .success(result -> notifyCancelled(complete, result))
                .request();
    }

    private static void notifyReceived(IComplete complete, BaseResult result) {
        complete.onComplete();
    }

    private void receiveOrder(String orderNo, IComplete complete) {
        RxHttpCenter.getInstance().observable(
                ApiProvider.getApi().confirmOrder(orderNo))
                .form(this)
                .showLoading()
                .success(result -> notifyReceived(complete, result))
                .request();
    }

    private static void notifyDeleted(IComplete complete, BaseResult result) {
        complete.onComplete();
    }

    private void deleteOrder(String orderNo, IComplete complete) {
        RxHttpCenter.getInstance().observable(
                ApiProvider.getApi().deleteOrder(orderNo))
                .form(this)
                .showLoading()
                .success(result -> notifyDeleted(complete, result))
                .request();
    }

    /**
     * cancelOrder runs from the dialog's listener with the reason that was chosen there.
     */
    public void showCancelReasonDialog(String orderNo, IComplete complete) {
        CancelReasonDialog dialog = CancelReasonDialog.newInstance();
        dialog.setListener(reason -> cancelOrder(orderNo, complete, reason))
                .show(getChildFragmentManager(), CancelReasonDialog.class.getSimpleName());
    }

    /**
     * receiveOrder runs only from the positive button; no other action is set here.
     */
    public void confirmReceive(String orderNo, IComplete complete) {
        new CustomAlertDialog.Builder()
                .setMessage(getString(StringIds.check_order_received))
                .setPositive(getString(StringIds.confirm),
                        () -> receiveOrder(orderNo, complete))
                .build()
                .showDialog(getChildFragmentManager());
    }

    /**
     * Follows the same pattern as confirmReceive with the delete message; deleteOrder runs only
     * from the confirm button.
     */
    public void confirmDelete(String orderNo, IComplete complete) {
        new CustomAlertDialog.Builder()
                .setMessage(getString(StringIds.check_order_delete))
                .setPositive(getString(StringIds.confirm),
                        () -> deleteOrder(orderNo, complete))
                .build()
                .showDialog(getChildFragmentManager());
    }

    /**
     * Takes no IComplete because it only opens a dialog for the order number.
     */
    public void showLogistics(String orderNo) {
        LogisticsInfoDialog dialog = LogisticsInfoDialog.newInstance(orderNo);
        dialog.show(getChildFragmentManager(), LogisticsInfoDialog.class.getSimpleName());
    }
}
