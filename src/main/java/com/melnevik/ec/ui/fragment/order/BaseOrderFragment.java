/*
 * Shared order actions for the order screens. Each action either shows a dialog or sends a request
 * through ApiProvider. Cancel and delete finish by running a caller-supplied IComplete, while
 * confirming receipt and confirming the remind alert finish by calling the subclass's refresh.
 * Payment opens the payment dialog and, on success, moves on to a pay-success screen chosen by the
 * group-buy flag. Subclasses must implement refresh, because these callbacks depend on it.
 */
package com.melnevik.ec.ui.fragment.order;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.ec.data.entity.request.OrderCancelReq;
import com.melnevik.ec.dialog.CancelReasonDialog;
import com.melnevik.ec.dialog.LogisticsInfoDialog;
import com.melnevik.ec.ui.fragment.groupBuying.GroupBuyPaySuccessFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderSuccessFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.fragment.MySupportFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.callback.IComplete;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.res.StringIds;

import java.util.List;

/**
 * 订单Fragment基类,提供订单操作功能
 */
public abstract class BaseOrderFragment extends BaseBackFragment {

    /**
     * The dialog is added to the child fragment manager, tagged with its class name. Picking a
     * reason sends the cancel request with that reason's code, so nothing is sent if the dialog is
     * dismissed.
     */
    protected void showCancelReasonDialog(final String orderId, final IComplete onAfter) {
        DialogHelper.showDialogSafely(
                CancelReasonDialog.newInstance().setListener(cancelReason -> cancelOrderWithReason(orderId,onAfter, cancelReason))
                , getChildFragmentManager(), CancelReasonDialog.class.getSimpleName());
    }

    private void cancelOrderWithReason(String orderId, IComplete onAfter, CancelReason cancelReason) {
        OrderCancelReq orderCancelReq = new OrderCancelReq(cancelReason.getCode());
        // onAfter runs only when the cancel request succeeds; the returned result is not read.
        postRequestSimple(ApiProvider.getApi().cancelOrder(orderId,  orderCancelReq), (ISuccess<BaseResult>) result -> invokeCompleteAfterCancel(onAfter, result));
    }

    /**
     * A null onAfter is allowed and is skipped, so callers that need no follow-up can pass null.
     */
    private static void invokeCompleteAfterCancel(IComplete onAfter, BaseResult result) {
        if (onAfter != null) {
            onAfter.onComplete();
        }
    }

    /**
     * The confirm request is sent only after the user accepts the alert; on success
     * onReceiveSuccess reloads the screen through refresh.
     */
    protected void confirmReceipt(final String orderId) {
        DialogHelper.showSimpleCustomAlert(getFragmentManager(),
                getString(StringIds.check_order_received),
                getString(StringIds.confirm),
                () -> receiveOrder(orderId));
    }

    /**
     * Same alert-then-request pattern as confirmReceipt, but it ends with the caller's onAfter
     * instead of refresh.
     */
    protected void confirmDelete(final String orderId, final IComplete onAfter) {
        DialogHelper.showSimpleCustomAlert(getFragmentManager(), getString(StringIds.check_order_delete),
                getString(StringIds.confirm),
                () -> deleteOrder(orderId,onAfter));
    }

    protected void shareOrder(final String orderId) {
        // Uses requestSimple rather than postRequestSimple. The result's data goes to
        // showShareDialog, which expects a ShareData.
        requestSimple(ApiProvider.getApi().getGroupBuyShareInfo(orderId), (ISuccess<BaseResult>) this::showShareDialog);
    }

    /**
     * The fifth flag is always false here. On success the dialog's string value is passed on as
     * totalFee for the order success screen. The second callback is doNothing.
     */
    protected void payOrder(final String orderId, final double price, final boolean isGroupBuy, final boolean isInternalBuyFlag) {
        DialogHelper.showPaymentDialogWithFlags(
                getFragmentManager(),
                orderId,
                price,
                isGroupBuy,
                false,
                isInternalBuyFlag,
                (ISuccess<String>) payed -> startPaySuccess(isGroupBuy, orderId, payed),
                BaseOrderFragment::doNothing);
    }

    /**
     * Empty handler for the payment dialog's second callback, so that path leaves the current
     * screen as it is.
     */
    private static void doNothing(){}

    /**
     * deliveryMode 0 opens item selection (OrderRefundFragment) directly. Mode 1 and every other
     * value first show a prompt, then open RefundApplyFragment with the given sub-order ids. For
     * example, mode 2 shows the different_delivery_refund text.
     */
    protected void applyRefund(String orderId, int orderType, int deliveryMode, List orderSubIds) {
        if (deliveryMode == 0) {
            start(OrderRefundFragment.newInstance(orderId, orderType));
        } else if (deliveryMode == 1) {
            DialogHelper.showCustomAlert(
                    getFragmentManager(),
                    getString(StringIds.dialog_prompt_title_str),
                    getString(StringIds.same_delivery_refund),
                    "",
                    "",
                    () -> startSameDeliveryRefund(orderId, orderSubIds, orderType),
                    null);
        } else {
            DialogHelper.showCustomAlert(
                    getFragmentManager(),
                    getString(StringIds.dialog_prompt_title_str),
                    getString(StringIds.different_delivery_refund),
                    "",
                    "",
                    () -> startDifferentDeliveryRefund(orderId, orderSubIds, orderType),
                    null);
        }
    }

    /**
     * Both start helpers open the same form with the same arguments; they differ only in which
     * prompt led to them.
     */
    private void startSameDeliveryRefund(String orderId, List orderSubIds, int orderType){
        start(RefundApplyFragment.newInstance(orderId, orderSubIds, orderType));
    }

    private void startDifferentDeliveryRefund(String orderId, List orderSubIds, int orderType){
        start(RefundApplyFragment.newInstance(orderId, orderSubIds, orderType));
    }

    protected void requestRemind(final String orderId) {
        // On success onRemindResult shows a non-cancelable alert, and confirming it reloads the
        // screen.
        postRequestSimple(ApiProvider.getApi().remindOrder(orderId), (ISuccess<BaseResult>) this::onRemindResult);
    }
    /**
     * Only shows the remind_tip2 alert, with no confirm action and no request.
     */
    protected void showRemindTipDialog(final String orderId) {
        DialogHelper.showNonCancelableAlert(getChildFragmentManager(),
                null,
                StringFormatter.getString(StringIds.definite),
                StringFormatter.getString(StringIds.remind_tip2),null);
    }
    protected void showLogisticsInfo(String orderId){
        DialogHelper.showDialogSafely(LogisticsInfoDialog.newInstance(orderId),getChildFragmentManager(),LogisticsInfoDialog.class.getSimpleName());
    }

    /**
     * Called after receipt is confirmed and after the remind alert is confirmed, so
     * implementations must reload their own data.
     */
    public abstract void refresh();


    private void startPaySuccess(boolean isGroupBuy, String orderId, String totalFee) {
        // An OrderListFragment (matched by simple class name) is a page inside a parent screen, so
        // the success screen is started from that parent. Any other subclass starts it itself. A
        // null parent means nothing is opened.
        final MySupportFragment parent = this.getClass().getSimpleName().equals(OrderListFragment.class.getSimpleName()) ? (BaseFragment) getParentFragment() : this;
        if (parent != null) {
            if (isGroupBuy) {
                // startWithPop opens the success screen and pops the screen it was started from.
                parent.startWithPop(GroupBuyPaySuccessFragment.newInstance(orderId));
            } else {
                parent.startWithPop(OrderSuccessFragment.newInstance(false, orderId, totalFee));
            }
        }
    }

    private void receiveOrder(final String orderId) {
        postRequestSimple(ApiProvider.getApi().confirmOrder(orderId),(ISuccess<BaseResult>) this::onReceiveSuccess);
    }

    private void onReceiveSuccess(BaseResult baseResult) {
        refresh();
    }

    private void deleteOrder(String orderId, IComplete onAfter){
        postRequestSimple(ApiProvider.getApi().deleteOrder(orderId), (ISuccess<BaseResult>) result -> invokeCompleteAfterDelete(onAfter, result));
    }

    private static void invokeCompleteAfterDelete(IComplete onAfter, BaseResult result) {
        if (onAfter != null) {
            onAfter.onComplete();
        }
    }

    private void showShareDialog(BaseResult baseResult) {
        // The data is cast to ShareData, so a result carrying another type throws
        // ClassCastException here.
        DialogHelper.showShareDialog(getFragmentManager(), (ShareData) baseResult.getData(), 2);
    }

    private void onRemindResult(BaseResult baseResult) {
        // The alert cannot be dismissed, so the user's confirm is the only way out, and that
        // confirm triggers refresh.
        DialogHelper.showNonCancelableAlert(getChildFragmentManager(),
                null,
                StringFormatter.getString(StringIds.definite),
                StringFormatter.getString(StringIds.remind_tip1),
                this::refreshAfterConfirm);
    }

    private void refreshAfterConfirm() {
        refresh();
    }

}
