/*
 * Shows the amount due and lets the user pick one payment channel, then asks the server for
 * payment details and completes the payment through the chosen channel. Setup reads the request,
 * the amount and an in-buy flag from the arguments; when the flag is set, onLazyInitView asks the
 * server for an extra channel and shows its row. The reply to confirm is handled per payment type,
 * and the outcome, whether from an SDK callback, an event-bus PaymentEvent or at once, ends in
 * onPaySuccess or onPayFailed, which notify the callbacks from setCallbacks and dismiss. Closing
 * asks for confirmation first.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevik.ec.data.entity.order.PaymentInfo;
import com.melnevik.ec.data.entity.pay.ThirdPayChannel;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.data.entity.request.ThirdPayChannelReq;
import com.melnevik.ec.event.PaymentEvent;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IFailure;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.checkout.AnalyticsManager;
import app.checkout.AlipayManager;
import app.checkout.WeChatManager;

import app.api.ApiProvider;

import app.core.AppContext;

import app.helper.DialogHelper;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

/**
 * 支付 Dialog
 */
public class PaymentActivityDialog extends BaseBottomSheetDialogFragment {
    ImageView closeButton;
    Button confirmButton;
    TextView priceText;
    LinearLayout alipayLayout;
    LinearLayout wechatLayout;
    LinearLayout ystLayout;
    CheckBox alipayCheckBox;
    CheckBox wechatCheckBox;
    CheckBox ystCheckBox;
    TextView ystText;
    TextView ystAccountText;


    /**
     * Read from the arguments in initViews; requestPayment writes the chosen type and account into
     * this same object before each send.
     */
    PaymentReq payReq;

    /**
     * Stays null until a channel row is tapped, and requestPayment does nothing until then;
     * handlePaymentInfo relies on it being set.
     */
    private String payType;
    private ISuccess successCallback;
    private IFailure failureCallback;
    /**
     * Null unless the in-buy lookup returned a channel; while it is null the extra row cannot be
     * selected and no account is added to the request.
     */
    private ThirdPayChannel ystChannel;
    private double money;
    private boolean inBuy = false;

    /**
     * 查询第三方支付渠道
     */
    private void queryYstChannel() {
        // Only dialogs created with inBuy set look up the extra channel; for others ystChannel
        // stays null.
        if (!inBuy) {
            return;
        }

        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getYstPayChannel(new ThirdPayChannelReq(money, payReq.getOrderId())))
                .form(this)
                .success(this::onYstChannelLoaded)
                .error(PaymentActivityDialog::ignoreError)
                .request();

    }

    /**
     * When a channel comes back, shows its row with the channel name and its balance formatted
     * into the string resource; otherwise hides the row.
     */
    private void onYstChannelLoaded(BaseResult result) {
        ystChannel = (ThirdPayChannel) result.getData();

        if (ystChannel != null) {
            ystLayout.setVisibility(View.VISIBLE);
            ystText.setText(ystChannel.getPayTypeName());
            ystAccountText.setText(String.format(getContext().getString(StringIds.yst_account_balance), ystChannel.getBalance()));
        } else {
            ystLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A failed lookup leaves ystChannel null, so the dialog just offers the other channels.
     */
    private static void ignoreError(Throwable throwable) {
        // ignore
    }

    //##############################################################################
    //#                                  付款                                      #
    //##############################################################################
    private void requestPayment() {

        Log.d("dev", "getPaymentInfo payReq: " + payReq.toString() + " , mPayType: " + payType);

        // With no channel picked yet, the confirm tap does nothing and shows no message.
        if (TextUtils.isEmpty(payType)) {
            return;
        }
        payReq.setPayType(payType);
        if (ystChannel != null) {
            payReq.setYstAccount(ystChannel.getAccount());
        }


        // The confirm button is disabled from subscription until complete or error, which keeps a
        // second tap from sending a duplicate pay request in the meantime.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().pay(payReq))
                .form(this)
                .start(this::onPaymentStart)
                .success(this::onPaymentInfo)
                .complete(this::onPaymentComplete)
                .error(this::onPaymentError)
                .request();

    }

    private void onPaymentStart(Disposable disposable) {
        setConfirmEnabled(false);
    }

    /**
     * A null payload is dropped in handlePaymentInfo, leaving the dialog open with the button
     * re-enabled by the complete handler.
     */
    private void onPaymentInfo(BaseResult result) {
        handlePaymentInfo((PaymentInfo) result.getData());
    }

    private void onPaymentError(Throwable throwable) {
        setConfirmEnabled(true);
    }

    private void onPaymentComplete() {
        setConfirmEnabled(true);
    }


    //##############################################################################
    //#                                  点击事件                                   #
    //##############################################################################
    private void onCloseClick(Object obj) {
        // Closing never dismisses directly; it opens a confirmation whose buttons either retry the
        // payment or report failure.
        showCancelDialog();
        AnalyticsManager.getInstance().logEventWithLabel("PP", 0, "btn"); // 点击取消
    }

    /**
     * Each selector sets its own box and clears the other two, so the boxes stay mutually
     * exclusive and payType matches the checked one.
     */
    private void onAlipaySelected(Object obj) throws Exception {
        RxCompoundButton.checked(alipayCheckBox).accept(true);
        RxCompoundButton.checked(wechatCheckBox).accept(false);
        RxCompoundButton.checked(ystCheckBox).accept(false);

        payType = "ALIPAY_APP";
        AnalyticsManager.getInstance().logEventWithLabel("PP", 0, "option");
    }

    private void onWechatSelected(Object object) throws Exception {
        RxCompoundButton.checked(alipayCheckBox).accept(false);
        RxCompoundButton.checked(wechatCheckBox).accept(true);
        RxCompoundButton.checked(ystCheckBox).accept(false);

        payType = "WX_APP";
        AnalyticsManager.getInstance().logEventWithLabel("PP", 0, "option");
    }

    private void onYstSelected(Object object) throws Exception {
        if (ystChannel == null) {
            return;
        }

        RxCompoundButton.checked(alipayCheckBox).accept(false);
        RxCompoundButton.checked(wechatCheckBox).accept(false);
        RxCompoundButton.checked(ystCheckBox).accept(true);

        // This row's pay type comes from the server channel rather than a fixed string, so unless
        // it equals one of the two fixed types it ends in the immediate-success branch of
        // handlePaymentInfo.
        payType = ystChannel.getPayType();
        AnalyticsManager.getInstance().logEventWithLabel("PP", 1, "option");
    }

    private void onConfirmClick(Object obj) {
        requestPayment();
        AnalyticsManager.getInstance().logEventWithLabel("PP", 1, "btn");
    }

    /**
     * Plain creation never sets the in-buy flag, so the extra channel lookup is skipped.
     */
    public static PaymentActivityDialog newInstance(PaymentReq req, double money) {
        return newInstanceInBuy(req, money, false);
    }

    public static PaymentActivityDialog newInstanceInBuy(PaymentReq req, double money, boolean inBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payReq", req);
        // The amount is stored under the key "mobey", which initViews reads back, so both sides
        // must use the same key.
        bundle.putDouble("mobey", money);
        bundle.putBoolean("isInBuy", inBuy);

        PaymentActivityDialog dialog = new PaymentActivityDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Routes the five views to their handlers; the three channel rows only change the selection,
     * and only confirm sends a request.
     */
    private void bindClicks() {
        addDisposable(
                RxView.clicks(closeButton)
                        .subscribe(this::onCloseClick)
        );

        addDisposable(
                RxView.clicks(alipayLayout)
                        .subscribe(this::onAlipaySelected)
        );

        addDisposable(
                RxView.clicks(wechatLayout)
                        .subscribe(this::onWechatSelected)
        );

        addDisposable(
                RxView.clicks(ystLayout)
                        .subscribe(this::onYstSelected)
        );

        addDisposable(
                RxView.clicks(confirmButton)
                        .subscribe(this::onConfirmClick)
        );

    }

    /**
     * Both callbacks are optional; a missing one means that outcome is not reported, but the
     * dialog still dismisses.
     */
    public void setCallbacks(ISuccess successCallback, IFailure failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }


    private void onPayFailed() {
        if (failureCallback != null) {
            failureCallback.onFailure();
        }
        dismissAllowingStateLoss();
    }

    private void onPaySuccess() {
        if (successCallback != null) {
            successCallback.onSuccess(payType);
        }
        dismissAllowingStateLoss();
    }

    /**
     * payType is non-null here because requestPayment returns before sending when it is empty.
     * WX_APP hands off to WeChatManager and waits for a PaymentEvent; ALIPAY_APP waits for a
     * status string in onPayResult; any other type counts as paid as soon as the server returns
     * details.
     */
    private void handlePaymentInfo(PaymentInfo paymentInfo) {
        if (paymentInfo == null) {
            return;
        }

        if (payType.equals("WX_APP")) {
            WeChatManager.getInstance().pay(paymentInfo);
        } else if (payType.equals("ALIPAY_APP")) {
            AlipayManager.getInstance().pay(
                    paymentInfo.getPayParam(),
                    this,
                    (ISuccess<String>) this::onPayResult
            );
        } else {
            onPaySuccess();
        }
    }

    private void onPayResult(String resultStatus) {
        // Status strings other than the three listed leave the dialog open with no callback.
        switch (resultStatus) {
            case "9000": //支付成功
                onPaySuccess();
                break;
            case "6001": //支付取消
            case "4000": //支付失败
                onPayFailed();
                break;
        }
    }

    private void setConfirmEnabled(boolean flag) {
        // The button may not be bound yet when a request callback fires, so a null button is
        // skipped.
        if (confirmButton == null) {
            return;
        }

        confirmButton.setEnabled(flag);
    }

    private void showCancelDialog() {
        DialogHelper.showCustomAlert(
                getFragmentManager(),
                getString(StringIds.confirm_cancel_payment),
                getString(StringIds.complete_payment),
                getString(StringIds.continue_to_pay),
                getString(StringIds.give_up),
                this::onRetryPay,
                this::onGiveUpPay
        );
    }

    private void onRetryPay() {
        // Retry reruns the same request with the current payType, so it still does nothing while
        // no channel is selected.
        requestPayment();
        AnalyticsManager.getInstance().logEventWithLabel("PP", 3, "btn");
    }

    private void onGiveUpPay() {
        onPayFailed();
        AnalyticsManager.getInstance().logEventWithLabel("PP", 2, "btn");
    }


    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        // Registration is scoped to the current activity and is paired with the unregister in
        // onDestroyView, which uses the same lookup.
        EventBusActivityScope.getDefault(AppContext.getCurrentActivity()).register(this);

        // 初始化控件
        closeButton = (ImageView) findView(ResourceIds.iv_close);
        confirmButton = (Button) findView(ResourceIds.btn_confirm);
        priceText = (TextView) findView(ResourceIds.tv_price);
        alipayLayout = (LinearLayout) findView(ResourceIds.ll_alipay);
        wechatLayout = (LinearLayout) findView(ResourceIds.ll_wechat);
        ystLayout = (LinearLayout) findView(ResourceIds.ll_yst);
        alipayCheckBox = (CheckBox) findView(ResourceIds.cb_alipay);
        wechatCheckBox = (CheckBox) findView(ResourceIds.cb_wechat);
        ystCheckBox = (CheckBox) findView(ResourceIds.cb_yst);
        ystText = (TextView) findView(ResourceIds.tv_yst);
        ystAccountText = (TextView) findView(ResourceIds.tv_yst_account);

        Bundle bundle = getArguments();
        if (bundle != null) {
            money = bundle.getDouble("mobey");
            inBuy = bundle.getBoolean("isInBuy", false);
            // Shows the amount with two decimals, for example 12.5 becomes 12.50; Locale.CHINA
            // keeps a dot as the decimal separator.
            priceText.setText(String.format(Locale.CHINA, "%.2f", bundle.getDouble("mobey", 0)));
            payReq = (PaymentReq) bundle.getSerializable("payReq");
        }
        // Clicks are bound only after payReq and the flags are read from the arguments.
        this.bindClicks();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The lookup runs on lazy init, after initViews has bound the row it fills.
        queryYstChannel();
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_payment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(AppContext.getCurrentActivity()).unregister(this);
        // With the callbacks cleared, a payment result that arrives after the view is destroyed
        // only dismisses.
        successCallback = null;
        failureCallback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentEvent event) {
        Log.d(BaseRxDialogFragment.TAG, "支付结果 payType:" + event.getPayType() + " result Code: " + event.getResultCode());
        switch (event.getResultCode()) {
            case 0:
                onPaySuccess();
                break;
            case -1:
            case -2:
                onPayFailed();
                break;
        }
    }
}
